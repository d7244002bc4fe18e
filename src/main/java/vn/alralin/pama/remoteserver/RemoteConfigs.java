package vn.alralin.pama.remoteserver;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Holds the app's Remote Config and reads its keys.
 */
public class RemoteConfigs {
    /** The latest version code published for this app; R.xml.default_config holds its default. */
    public static final String KEY_VERSION = "version";

    private static RemoteConfigs instance;
    private FirebaseRemoteConfig config;

    public static synchronized RemoteConfigs getInstance() {
        if (instance == null) instance = new RemoteConfigs();
        return instance;
    }

    public void setConfig(FirebaseRemoteConfig config) {
        this.config = config;
    }

    public FirebaseRemoteConfig getConfig() {
        return config;
    }

    public String getVersion() {
        return config == null ? "" : config.getString(KEY_VERSION);
    }
}
