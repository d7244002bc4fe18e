/*
 * Thin wrappers over android.util.Log; String.valueOf logs a null message or throwable as the text
 * "null".
 */
package vn.alralin.pama.utils;

import android.util.Log;

public class DebugLog {
    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void e(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }
}
