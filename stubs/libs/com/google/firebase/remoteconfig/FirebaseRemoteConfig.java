// A stand-in for Firebase Remote Config's FirebaseRemoteConfig. There is no config server here, so a fetch brings
// nothing and every key reads as its static default: false and "" (the app sets no defaults of its own).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    /** Completes at once: nothing is fetched, so the active values stay the defaults. */
    public void fetchAndActivate() {
    }

    public boolean getBoolean(String key) {
        return false;
    }

    public String getString(String key) {
        return "";
    }
}
