/*
 * Stand-in for the MitaVio mediation SDK's rewarded video (com.mitavio.sdk.video.RewardedVideoAd).
 * No ad network is called: it is ready once the SDK has initialised while OmAds.adsReady holds. A show
 * reports, on the main thread, showed and started, then ended and rewarded when OmAds.videoCompletes
 * holds (else the video is closed early), then closed; when not ready, a show failure.
 */
package com.mitavio.sdk.video;

import android.os.Handler;
import android.os.Looper;

import com.mitavio.sdk.OmAds;
import com.mitavio.sdk.utils.error.Error;
import com.mitavio.sdk.utils.model.Scene;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RewardedVideoAd {
    private static volatile RewardedVideoListener listener;
    private static final Map<String, String> EXT_IDS = new ConcurrentHashMap<>();

    public static void setAdListener(RewardedVideoListener adListener) {
        listener = adListener;
        if (adListener != null && isReady()) {
            new Handler(Looper.getMainLooper()).post(() -> adListener.onRewardedVideoAvailabilityChanged(true));
        }
    }

    public static boolean isReady() {
        return OmAds.isInit() && OmAds.adsReady;
    }

    public static void setExtId(String sceneName, String extId) {
        if (sceneName != null && extId != null) {
            EXT_IDS.put(sceneName, extId);
        }
    }

    public static void showAd() {
        showAd("");
    }

    public static void showAd(String sceneName) {
        final RewardedVideoListener l = listener;
        if (l == null) {
            return;
        }
        final Scene scene = new Scene(sceneName);
        final boolean completes = OmAds.videoCompletes;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!isReady()) {
                l.onRewardedVideoAdShowFailed(scene, new Error(241, "RewardedVideo not ready"));
                return;
            }
            l.onRewardedVideoAdShowed(scene);
            l.onRewardedVideoAdStarted(scene);
            if (completes) {
                l.onRewardedVideoAdEnded(scene);
                l.onRewardedVideoAdRewarded(scene);
            }
            l.onRewardedVideoAdClosed(scene);
        });
    }
}
