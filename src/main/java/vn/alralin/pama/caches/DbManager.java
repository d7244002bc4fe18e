/*
 * Persists session and app settings in one private SharedPreferences file through a process-wide
 * singleton. newInstance must run first, because its constructor opens the file into the static
 * pref that every getter and setter reads. The logged-in user and the chosen server are stored as
 * Gson JSON strings and parsed again on each read, while flags and plain strings are stored
 * directly. Each setter writes with commit, and onLogOut resets the session by calling two of
 * those setters.
 */
package vn.alralin.pama.caches;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Locale;

import vn.alralin.pama.base.Constants;
import vn.alralin.pama.models.PMUser;

public class DbManager {

    private static final String PREFERENCE_NAME = "PM-Pref_data";
    /**
     * Each key names one stored value; renaming a key leaves any value saved under the old key
     * unread.
     */
    private final static String KEY_CURRENT_LOGIN_USER = "pm_current_login_user";
    private final static String KEY_USERNAME = "username_login";
    private final static String KEY_PASSWORD = "password_login";
    private final static String KEY_CURRENT_SERVER = "pm_current_server";
    private final static String KEY_CURRENT_LANGUAGE = "pm_current_language";

    private final static String KEY_USER_TOKEN = "pm_user_token";
    private final static String KEY_LOGIN_STATE = "pm_login_state";
    private final static String KEY_CHECK_NEW_INSTALL_APP = "pama_new_install_app";
    private static final String KEY_LOGOUT = "alralin_pm_logout";
    private final static String KEY_CHECK_SCREEN_VERIFY = "pm_check_verify";

    private final Context mContext;
    /**
     * Static, so it is shared by all callers; it stays null until the first newInstance call runs
     * the constructor.
     */
    private static SharedPreferences pref;
    private static DbManager mDbManager;

    /**
     * constructor
     *
     * @param context context used to open the preferences
     */
    private DbManager(Context context) {
        mContext = context;
        pref = mContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns the single instance and creates it on the first call; synchronized so two threads
     * cannot both build one. Later context arguments are ignored, because the instance keeps the
     * preferences opened from the first context.
     */
    public static synchronized DbManager newInstance(Context context) {
        if (mDbManager == null) {
            mDbManager = new DbManager(context);
        }
        return mDbManager;
    }

    /**
     * This function gives you the stored Device Token
     *
     * @return String Device Token
     */
    public String getDeviceToken() {
        // Reads a literal key that is not among the constants above and that nothing in this class
        // writes, so it returns an empty string until something else stores it.
        return pref.getString("ah_firebase", "");
    }

    public void setCurrentLoginUser(PMUser oUser) {
        Gson gson = new Gson();
        SharedPreferences.Editor editor = pref.edit();
        // Stores the whole user as JSON, which getCurrentLoginUser parses back with the same Gson
        // mapping.
        editor.putString(KEY_CURRENT_LOGIN_USER, gson.toJson(oUser));
        // commit writes synchronously and returns only once the value is saved.
        editor.commit();
    }

    public void setLoginInfo(String username, String password) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEY_USERNAME, username);
        editor.putString(KEY_PASSWORD, password);
        editor.commit();
    }

    public String getUsernameLogin() {
        return pref.getString(KEY_USERNAME, "");
    }

    public String getPasswordLogin() {
        return pref.getString(KEY_PASSWORD, "");
    }

    public void setCurrentServer(Constants.ServerType oServer) {
        Gson gson = new Gson();
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEY_CURRENT_SERVER, gson.toJson(oServer));
        editor.commit();
    }

    public void setNewInstall(boolean isNewInstallApp) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(KEY_CHECK_NEW_INSTALL_APP, isNewInstallApp);
        editor.commit();
    }

    public boolean isNewInstall() {
        // Defaults to true, so the app counts as newly installed until setNewInstall(false) has
        // been stored.
        return pref.getBoolean(KEY_CHECK_NEW_INSTALL_APP, true);
    }

    public void setCurrentLanguage(String iPM07lang) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEY_CURRENT_LANGUAGE, iPM07lang);
        editor.commit();
    }

    public PMUser getCurrentLoginUser() {
        PMUser defaultPMUser = new PMUser();
        Gson gson = new Gson();
        // When no user is saved, the fallback is the JSON of an empty PMUser, so the parse below
        // yields an empty user rather than null.
        String json = pref.getString(KEY_CURRENT_LOGIN_USER, gson.toJson(defaultPMUser));
        // A stored empty string is not parsed; it is turned into a fresh PMUser instead.
        if (json.length() == 0) {
            return new PMUser();
        }
        return gson.fromJson(json, PMUser.class);
    }

    public Constants.ServerType getCurrentServer() {
        Constants.ServerType defaultServer = new Constants.ServerType(1, "Development server", "http://dev-mobile-api.example/mobile/api/",
                "http://dev-dashboard-api.example/dashboard/api/",
                true,
                "http://dev-frontend-web.example",
                "http://dev-tap.example/");
        Gson gson = new Gson();
        // Falls back to the JSON of defaultServer when no server has been saved, so a first run
        // uses that server.
        String json = pref.getString(KEY_CURRENT_SERVER, gson.toJson(defaultServer));
        if (json.length() == 0) {
            return defaultServer;
        }
        Constants.ServerType oServer = gson.fromJson(json, Constants.ServerType.class);
        return oServer;
    }

    public void setLoginState(boolean bState) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(KEY_LOGIN_STATE, bState);
        editor.commit();
    }

    public String getCurrentLanguage() {
        Locale contextLocale = Locale.getDefault();
        String languageCode = contextLocale.getLanguage();
        // Returns the stored code, or "vi" when none has been saved.
        return pref.getString(KEY_CURRENT_LANGUAGE, "vi");
    }

    public String getLanguageRequest() {
        String languageCode = getCurrentLanguage();
        // Turns the stored code into a region tag: "vi" becomes "vi-VN", and any other code, such
        // as "en", becomes "en-SG".
        if (languageCode.equals("vi")) {
            return languageCode + "-VN";
        }
        return languageCode + "-SG";
    }

    public void setVerifyState(boolean bState) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(KEY_CHECK_SCREEN_VERIFY, bState);
        editor.commit();
    }

    public boolean isVerifyState() {
        return pref.getBoolean(KEY_CHECK_SCREEN_VERIFY, false);
    }

    public boolean isLoginState() {
        return pref.getBoolean(KEY_LOGIN_STATE, false);
    }

    public void onLogOut() {
        // After this call, isLoginState returns false and getCurrentLoginUser returns an empty
        // user.
        setLoginState(false);
        setCurrentLoginUser(new PMUser());
    }
}
