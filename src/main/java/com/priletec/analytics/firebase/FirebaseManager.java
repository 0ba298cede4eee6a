/*
 * Wraps Firebase Analytics and Remote Config behind one lazily created shared instance.
 * onFetchData runs on a new thread. On the first call of a day it rewrites the stored date, sets
 * five daily flags back to true and zeroes the stored total revenue. It then fetches Remote Config
 * and, once the values are activated, copies five thresholds from a JSON string into fields that
 * the getters return. The log methods send events or user properties and swallow any exception
 * they hit.
 */
package com.priletec.analytics.firebase;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.priletec.analytics.Analytics;
import com.priletec.analytics.AnalyticsPrefers;
import com.priletec.analytics.DeviceUtil;
import com.priletec.analytics.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONObject;

public class FirebaseManager {

    /**
     * Set on the first instance() call and reused after that; it is public, and reads of it are
     * null until instance() has run.
     */
    public static FirebaseManager instance;
    FirebaseAnalytics mFirebaseAnalytics;
    FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * The five thresholds stay 0 until a Remote Config fetch and parse succeed, so getters called
     * earlier return 0.
     */
    private double top10 = 0;
    private double top20 = 0;
    private double top30 = 0;
    private double top40 = 0;
    private double top50 = 0;

    public double getTop10() {
        return top10;
    }

    public double getTop20() {
        return top20;
    }

    public double getTop30() {
        return top30;
    }

    public double getTop40() {
        return top40;
    }

    public double getTop50() {
        return top50;
    }

    public static FirebaseManager instance() {
        if (instance == null) {
            instance = new FirebaseManager();
        }
        return instance;
    }


    /**
     * Built on first use from DeviceUtil's application, then cached for every later log call.
     */
    private FirebaseAnalytics getFirebaseAnalytics() {
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(DeviceUtil.getApplication());
        }
        return mFirebaseAnalytics;
    }

    private FirebaseRemoteConfig getFirebaseRemoteConfig() {
        if (mFirebaseRemoteConfig == null) {
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        }
        return mFirebaseRemoteConfig;
    }


    public void onFetchData() {
        (new Thread(() -> {
            FirebaseCache.getInstance().init();
            String firebaseDate = AnalyticsPrefers.getFirebaseDate(DeviceUtil.getApplication());
            // An empty stored date (first run) or a date from an earlier day takes the else
            // branch. On the same day the block is empty and only the fetch below runs.
            if (!TextUtils.isEmpty(firebaseDate) && DeviceUtil.isTheSameDay(new Date(), firebaseDate)) {

            }else {
                // First launch of a new day: reset the daily revenue flags
                @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Stores the full timestamp, and isTheSameDay is handed this string on later runs.
                AnalyticsPrefers.setFirebaseDate(DeviceUtil.getApplication(), simpleDateFormat.format(new Date()));
                AnalyticsPrefers.setTop10Date(DeviceUtil.getApplication(), true);
                AnalyticsPrefers.setTop20Date(DeviceUtil.getApplication(), true);
                AnalyticsPrefers.setTop30Date(DeviceUtil.getApplication(), true);
                AnalyticsPrefers.setTop40Date(DeviceUtil.getApplication(), true);
                AnalyticsPrefers.setTop50Date(DeviceUtil.getApplication(), true);
                AnalyticsPrefers.setTotalRevenue(DeviceUtil.getApplication(), "0");
            }
            // The bundled XML defaults back any key the fetch does not return.
            getFirebaseRemoteConfig().setDefaultsAsync(R.xml.firebase_remote_config);
            // A minimum fetch interval of 0 seconds asks the server on every call instead of
            // reusing cached values.
            getFirebaseRemoteConfig().fetch(0L)
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            // The values are read once activate() has finished, so getString
                            // returns the newly activated value.
                            getFirebaseRemoteConfig().activate().addOnCompleteListener(activateTask -> {
                            String str = getFirebaseRemoteConfig().getString("admob_taiji");
                            JSONObject result = Analytics.instance().convertJsonStringToJsonObject(str);
                            try {
                                Log.e("firebase", "result " + result);
                                // getDouble throws on a missing or non-numeric key, and a null
                                // result throws here too. The catch keeps whatever was assigned so
                                // far: if Top30 is missing, top10 and top20 take new values while
                                // top30 to top50 keep their previous ones.
                                top10 = result.getDouble("Top10");
                                top20 = result.getDouble("Top20");
                                top30 = result.getDouble("Top30");
                                top40 = result.getDouble("Top40");
                                top50 = result.getDouble("Top50");
                                Log.e("firebase", "revenueValue == " + top10 +
                                        "_" + top20 + "_" + top30 + "_" + top40 + "_" + top50);
                            } catch (Exception ignored) {
                            }
                            });
                        }
                    });
        })).start();
    }

    /**
     * value is sent as given, with the currency fixed to USD.
     */
    public void logAdsEvent(double value, String adNetwork,String adFormat) {
        try {
            Bundle params = new Bundle();
            params.putDouble("value", value);
            params.putString("currency", "USD");
            params.putString("adNetwork", adNetwork);
            params.putString("adFormat", adFormat);
            getFirebaseAnalytics().logEvent("Ad_Impression_Revenue", params);
        } catch (Exception ignored) {
        }
    }

    public void logEvent(String eventName) {
        try {
            getFirebaseAnalytics().logEvent(eventName, null);
        } catch (Exception ignored) {
        }
    }

    public void logUserProperty(String key, String value) {
        try {
            getFirebaseAnalytics().setUserProperty(key, value);
        } catch (Exception ignored) {
        }
    }

    /**
     * An empty value logs the event with no parameters. Otherwise value is read as a JSON object
     * whose fields become string parameters.
     */
    public void logFirebaseEvent(String key, String value) {
        try {
            if (TextUtils.isEmpty(value)) {
                getFirebaseAnalytics().logEvent(key, null);
            } else {
                Bundle bundle = convertJsonToBundle(value);
                getFirebaseAnalytics().logEvent(key, bundle);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns null only for a null or empty value. A string that is not a JSON object yields an
     * empty Bundle, so the caller still logs the event. Each value is stored in string form:
     * {"level":3,"win":true} gives level="3" and win="true", and a nested object becomes its JSON
     * text.
     */
    private Bundle convertJsonToBundle(String value) {
        Bundle bundle = null;
        try {
            if (value != null && !TextUtils.isEmpty(value)) {
                JSONObject jsonObject = null;
                jsonObject = new JSONObject(value);
                bundle = new Bundle();
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    bundle.putString(key, String.valueOf(jsonObject.get(key)));
                }
            }
        } catch (Exception exception) {
            return new Bundle();
        }
        return bundle;
    }


}
