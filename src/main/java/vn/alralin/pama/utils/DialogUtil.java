/*
 * Builds a KProgressHUD for the given activity, with cancelling turned off.
 */
package vn.alralin.pama.utils;

import android.app.Activity;

import com.kaopiz.kprogresshud.KProgressHUD;

public class DialogUtil {
    public static KProgressHUD createProgressDialog(Activity activity) {
        return KProgressHUD.create(activity).setCancellable(false);
    }
}
