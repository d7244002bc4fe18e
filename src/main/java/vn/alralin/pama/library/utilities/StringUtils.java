/*
 * Extracts the last slash-separated segment of a path, or returns an empty string for null or
 * empty input.
 */
package vn.alralin.pama.library.utilities;

public class StringUtils {
    public static String getLastPathSegment(String content) {
        String result = "";
        if (content == null || content.length() == 0)
            return result;
        // split drops trailing empty parts, so "a/b/" gives "b", while "/" gives no parts and the
        // result stays empty.
        String[] array = content.split("/");
        if (array.length > 0)
            result = array[array.length - 1];
        return result;
    }
}
