/* Stand-in for the MitaVio mediation SDK's logger (com.mitavio.sdk.utils.AdLog): it writes to logcat. */
package com.mitavio.sdk.utils;

import android.util.Log;

public class AdLog {
    private static final AdLog INSTANCE = new AdLog();
    private static final String TAG = "OmAds";
    private volatile boolean debug;

    public static AdLog getSingleton() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void LogE(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public void LogE(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public void LogD(String tag, String msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
