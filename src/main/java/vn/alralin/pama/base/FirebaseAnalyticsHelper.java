/*
 * Wraps one FirebaseAnalytics instance to log screen selections and to tag events with the
 * logged-in user.
 */
package vn.alralin.pama.base;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseAnalyticsHelper {

    private final FirebaseAnalytics mFirebaseAnalytics;
    private static FirebaseAnalyticsHelper helper;

    /**
     * Creates the shared helper on first call; later calls return it and ignore their context
     * argument.
     */
    public static synchronized FirebaseAnalyticsHelper newInstance(Context context) {
        if (helper == null) {
            helper = new FirebaseAnalyticsHelper(context);
        }
        return helper;
    }

    public FirebaseAnalyticsHelper(Context context) {
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public void logEvent(String fragmentName) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, fragmentName);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /**
     * The numeric id becomes the analytics user id as a string, and the name is stored as the
     * "user_login" property.
     */
    public void setUser(int id, String name) {
        mFirebaseAnalytics.setUserId(String.valueOf(id));
        mFirebaseAnalytics.setUserProperty("user_login", name);
    }
}
