package vn.alralin.pama.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    private static final Pattern UNICODE_ESCAPE = Pattern.compile("\\\\u(\\p{XDigit}{4})");

    /**
     * Turns the \\uXXXX escapes of a string that WebView.evaluateJavascript returned (it escapes
     * e.g. '<' as \\u003C) back into their characters.
     */
    public static String removeUTFCharacters(String data) {
        Matcher m = UNICODE_ESCAPE.matcher(data);
        StringBuffer buf = new StringBuffer(data.length());
        while (m.find()) {
            String ch = String.valueOf((char) Integer.parseInt(m.group(1), 16));
            m.appendReplacement(buf, Matcher.quoteReplacement(ch));
        }
        m.appendTail(buf);
        return buf.toString();
    }
}
