/*
 * Writes debug and error lines to logcat under one tag.
 */
package com.dranonix;

import android.util.Log;

/**
 * Logcat output of the analytics and ads components; log() writes only in debug mode.
 */
public class Logger {
    private static final String TAG = "dranonix";
    /**
     * False until setDebug(true), so log() is silent by default, while error() always writes.
     */
    private static boolean debug;

    public static void setDebug(boolean debug) {
        Logger.debug = debug;
    }

    public static void log(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }

    public static void error(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }
}
