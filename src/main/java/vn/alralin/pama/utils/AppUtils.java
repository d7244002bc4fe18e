/*
 * Static Android helpers for the stored login's token, the soft keyboard, toasts and dp-to-pixel
 * conversion; none of them keeps any state between calls.
 */
package vn.alralin.pama.utils;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import vn.alralin.pama.caches.DbManager;

public class AppUtils {

    /** The stored login's token. */
    public static String getToken(Context context) {
        return DbManager.newInstance(context).getCurrentLoginUser().token;
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to hand to InputMethodManager, so the
        // keyboard is left as it is.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showCustomToast(Context context, String message, int duration) {
        // Only a duration of 1 gives LENGTH_LONG; every other value, 0 included, gives
        // LENGTH_SHORT.
        Toast.makeText(context, message, duration == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static int dpToPx(Context context, int dp) {
        // Multiplies by the display density and rounds, so 10 dp at density 2.0 gives 20 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
