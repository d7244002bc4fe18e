/*
 * Sorts the active network into one of three constants: none, Wi-Fi or mobile. It reads them from
 * ConnectivityManager's NetworkInfo.
 */
package vn.alralin.pama.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    public static final int TYPE_NOT_CONNECTED = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_MOBILE = 2;

    /** 0 when offline. */
    public static int getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A missing active network, or one that is not yet connected, counts as offline.
        if (info == null || !info.isConnected()) return TYPE_NOT_CONNECTED;
        // Every connected type other than Wi-Fi, Ethernet included, is reported as TYPE_MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? TYPE_WIFI : TYPE_MOBILE;
    }
}
