/*
 * Sends every message to logcat at error level under one fixed tag.
 */
package com.priletec.analytics;

import android.util.Log;

/**
 * Logcat output of the analytics component.
 */
public class AsdLog {
    private static final String TAG = "analytics";

    public static void LogE(String msg) {
        Log.e(TAG, msg);
    }
}
