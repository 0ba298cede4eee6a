/*
 * Persists user and attribution identifiers in one private SharedPreferences file, reached through
 * the application context held by AdtUtil. Every accessor first calls getSharedPreferences, which
 * is null until that context exists. In that case getters return the empty string, or 0 for
 * install dates, and setters drop the value without error. Constants name most entries, but
 * saveUserProperty, getUserProperty and the install-date methods take the key from the caller, so
 * all keys share one namespace.
 */
package com.mitavio.sdk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 数据存储
 */
public class MitaVioPrefers {

    private static final String USER_PROPERTY_FILE = "Thinking_user_property";
    private static final String USER_GP_GAID = "KK_USER_GP_GAID";
    private static final String GPS_ADID_NETWORK = "KK_GPS_ADID_NETWORK";
    private static final String OAID_NETWORK = "KK_OAID_NETWORK";
    private static final String USER_IDFA = "USER_IDFA";
    private static final String TRACK_NETWORK = "TRACK_NETWORK";
    private static final String THINK_USER_ID = "think_user_id";

    //re yun
    private static final String  RE_YUN_SPREAD_URL = "RE_YUN_SPREAD_URL";
    private static final String  RE_YUN_SERVICE_EVENT_VALUE = "service_event_value";
    private static final String  RE_YUN_SERVICE_EVENT_NAME = "service_event_name";



    /**
     * Fetches the preferences anew on each call; accessors call it twice, once for the null check
     * and once for the read or write.
     */
    public static SharedPreferences getSharedPreferences() {
        if (AdtUtil.getInstance().getApplicationContext() == null) {
            return null;
        }
        return AdtUtil.getInstance().getApplicationContext().getSharedPreferences(USER_PROPERTY_FILE, Context.MODE_PRIVATE);
    }

    /**
     * restore user data
     */

    public static String getUserIDFA() {
        // An empty result means either that no IDFA was saved or that no context exists yet; the
        // two cases are not told apart.
        return getSharedPreferences() != null ? getSharedPreferences().getString(USER_IDFA, "") : "";
    }

    public static void setUserIDFA(String idfa) {
        if (getSharedPreferences() == null) {
            return;
        }
        // The id is written as given, so an empty string replaces a stored one; apply updates
        // memory at once and writes to disk in the background.
        getSharedPreferences().edit().putString(USER_IDFA, idfa).apply();
    }

    public static String getGpsAdId() {
        return getSharedPreferences() != null ? getSharedPreferences().getString(GPS_ADID_NETWORK, "") : "";
    }

    public static void setGpsAdId(String gpsadid) {

        // A null or empty id is ignored, so a blank value never overwrites a stored advertising
        // id.
        if (TextUtils.isEmpty(gpsadid)) {
            return;
        }
        if (getSharedPreferences() == null) {
            return;
        }
        getSharedPreferences().edit().putString(GPS_ADID_NETWORK, gpsadid).apply();
    }

    public static String getUserGAID() {
        return getSharedPreferences() != null ? getSharedPreferences().getString(USER_GP_GAID, "") : "";
    }

    public static void setUserGAID(String GpAdId) {
        if (getSharedPreferences() == null) {
            return;
        }
        getSharedPreferences().edit().putString(USER_GP_GAID, GpAdId).apply();
    }


    /**
     * The editor is created and applied in the same chain, so no edit is left uncommitted.
     */
    @SuppressLint("CommitPrefEdits")
    public static void saveUserProperty(String key, String value) {
        if (getSharedPreferences() == null) {
            return;
        }
        // Keys are free-form, so a caller key equal to a constant above, such as USER_IDFA,
        // overwrites that entry.
        getSharedPreferences().edit().putString(key, value).apply();
    }

    public static String getUserProperty(String key) {
        return getSharedPreferences() != null ? getSharedPreferences().getString(key, "") : "";
    }

    public static String getUserOAID() {
        return getSharedPreferences() != null ? getSharedPreferences().getString(OAID_NETWORK, "") : "";
    }

    public static void setUserOAID(String uuid) {
        // Same empty-input guard as setGpsAdId: a null or empty OAID leaves the stored one
        // untouched.
        if (TextUtils.isEmpty(uuid)) {
            return;
        }
        if (getSharedPreferences() == null) {
            return;
        }
        getSharedPreferences().edit().putString(OAID_NETWORK, uuid).apply();
    }

    public static String getTrackNetwork() {
        return getSharedPreferences() != null ? getSharedPreferences().getString(TRACK_NETWORK, "") : "";
    }

    public static void setTrackNetwork(String trackNetwork) {
        if (getSharedPreferences() == null) {
            return;
        }
        getSharedPreferences().edit().putString(TRACK_NETWORK, trackNetwork).apply();
    }

    /**
     * save user first open
     *
     * @return timestamp
     */
    public static long getFirstInstallDate(String key) {
        // Returns 0 for a key never set or when no context exists, so callers can treat 0 as
        // meaning no recorded timestamp.
        return getSharedPreferences() != null ? getSharedPreferences().getLong(key, 0) : 0;
    }

    /**
     * Writes unconditionally, so a second call with the same key replaces the first time; to keep
     * the first value, check getFirstInstallDate for 0 beforehand.
     */
    public static void setFirstInstallDate(String key, long value) {
        if (getSharedPreferences() == null) {
            return;
        }
        getSharedPreferences().edit().putLong(key, value).apply();
    }

    /**
     * Think data sdk
     */
    public static String getThinkUserId() {
        return getSharedPreferences() != null ? getSharedPreferences().getString(THINK_USER_ID, "") : "";
    }

    /**
     * Unlike the id setters guarded by TextUtils.isEmpty, this stores empty values as given.
     */
    public static void setThinkUserId(String user_id) {
        if (getSharedPreferences() == null) {
            return;
        }
        getSharedPreferences().edit().putString(THINK_USER_ID, user_id).apply();
    }


    public static String getReYunSpreadUrl() {
        return getSharedPreferences() != null ? getSharedPreferences().getString(RE_YUN_SPREAD_URL, "") : "";
    }

    public static void setReYunSpreadUrl(String spreadUrl) {
        if (getSharedPreferences() == null) {
            return;
        }
        getSharedPreferences().edit().putString(RE_YUN_SPREAD_URL, spreadUrl).apply();
    }


    public static String getReYunEventValue() {
        return getSharedPreferences() != null ? getSharedPreferences().getString(RE_YUN_SERVICE_EVENT_VALUE, "") : "";
    }

    public static void setReYunEventValue(String eventValue) {
        if (getSharedPreferences() == null) {
            return;
        }
        getSharedPreferences().edit().putString(RE_YUN_SERVICE_EVENT_VALUE, eventValue).apply();
    }


    public static String getReYunEventName() {
        return getSharedPreferences() != null ? getSharedPreferences().getString(RE_YUN_SERVICE_EVENT_NAME, "") : "";
    }

    public static void setReYunEventName(String eventName) {
        if (getSharedPreferences() == null) {
            return;
        }
        getSharedPreferences().edit().putString(RE_YUN_SERVICE_EVENT_NAME, eventName).apply();
    }

}
