/*
 * Reads and writes strings and longs in one private preferences file, with named accessors for the
 * attribution and channel values.
 */
package com.dranonix;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The analytics component's stored values, in one private preferences file of the application.
 */
public class PrefStore {
    private static final String FILE_NAME = "dranonix_prefs";
    private static final String KEY_ATTRIBUTION = "attribution";
    /** AnalyticsTracker stores the channel user property under this key. */
    private static final String KEY_CHANNEL = "tb_channel";

    /**
     * Android caches the instance per file name, so calling this every time is cheap.
     */
    public static SharedPreferences getPreferences() {
        return AppHolder.get().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // A missing key gives an empty string, so an unset value and a stored empty value look the
        // same.
        return getPreferences().getString(key, "");
    }

    public static void putString(String key, String value) {
        // apply updates memory at once and writes the file in the background.
        getPreferences().edit().putString(key, value).apply();
    }

    public static long getLong(String key) {
        // A missing key gives 0.
        return getPreferences().getLong(key, 0L);
    }

    public static void putLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    public static String getAttribution() {
        return getString(KEY_ATTRIBUTION);
    }

    public static void saveAttribution(String attribution) {
        putString(KEY_ATTRIBUTION, attribution);
    }

    public static String getAppChannel() {
        return getString(KEY_CHANNEL);
    }
}
