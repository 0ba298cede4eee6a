/*
 * Forwards a bare event name, with no parameters, to one of three analytics back ends; the method
 * and overload called choose which one, and no call reaches more than one.
 */
package com.obtetro.sandboxdemo.tools;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.priletec.analytics.Analytics;
import com.priletec.analytics.firebase.FirebaseManager;

import org.json.JSONObject;

/**
 * Event reports of activity/BaseActivity, handed to the app's three analytics services: Firebase,
 * AppsFlyer and ThinkingData.
 */
public class Analytics2 {

    public static void logEvent(Context context, String eventName) {
        FirebaseManager.instance().logEvent(eventName);
    }

    /**
     * Only this overload takes the context, which the AppsFlyer SDK needs in order to log.
     */
    public static void sendEvent(String eventName, Context context) {
        AppsFlyerLib.getInstance().logEvent(context, eventName, null);
    }

    public static void sendEvent(String eventName) {
        Analytics.instance().logThinkingDataEvent(eventName, (JSONObject) null);
    }
}
