/*
 * Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig), which is
 * not served. No config server is reached: a fetch fails and nothing is activated. The defaults resource
 * is taken but not read, so getString gives the empty string of a key with no value.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        return new Task<>(true);
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return new Task<>(false);
    }

    public Task<Boolean> activate() {
        return new Task<>(true);
    }

    public String getString(String key) {
        return "";
    }
}
