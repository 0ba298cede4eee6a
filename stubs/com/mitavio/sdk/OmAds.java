/*
 * Stand-in for the MitaVio mediation SDK's entry point (com.mitavio.sdk.OmAds), which is not served.
 * It calls no ad network: init succeeds for any non-empty app key, and interstitials and rewarded
 * videos are ready once it has initialised, unless the setting below says otherwise.
 */
package com.mitavio.sdk;

import android.app.Activity;

import com.mitavio.sdk.core.OmManager;
import com.mitavio.sdk.utils.AdtUtil;
import com.mitavio.sdk.utils.error.Error;

public class OmAds {
    /** Whether ads are ready after init: system property "standin.ads.ready" (default true); a test may set it. */
    public static volatile boolean adsReady = !"false".equals(System.getProperty("standin.ads.ready"));
    /** Whether a rewarded video plays to its end (rewarded) or is closed early: "standin.ads.video.completes" (default true). */
    public static volatile boolean videoCompletes = !"false".equals(System.getProperty("standin.ads.video.completes"));

    public static void init(Activity activity, InitConfiguration configuration, InitCallback callback) {
        if (configuration == null || configuration.getAppKey() == null || configuration.getAppKey().isEmpty()) {
            if (callback != null) {
                callback.onError(new Error(111, "Init Failed: appKey is empty"));
            }
            return;
        }
        AdtUtil.getInstance().init(activity);
        OmManager.getInstance().init(configuration);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public static boolean isInit() {
        return OmManager.getInstance().isInit();
    }

    public static void setLogEnable(boolean enable) {
        com.mitavio.sdk.utils.AdLog.getSingleton().setDebug(enable);
    }

    /** No ad network fills the stand-in's ads, so no impression data is ever reported. */
    public static void addImpressionDataListener(ImpressionDataListener listener) {
    }
}
