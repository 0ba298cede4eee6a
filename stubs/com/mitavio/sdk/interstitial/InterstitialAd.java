/*
 * Stand-in for the MitaVio mediation SDK's interstitial (com.mitavio.sdk.interstitial.InterstitialAd).
 * No ad network is called: it is ready once the SDK has initialised while OmAds.adsReady holds, and a
 * show reports, on the main thread, showed then closed (or a show failure when not ready).
 */
package com.mitavio.sdk.interstitial;

import android.os.Handler;
import android.os.Looper;

import com.mitavio.sdk.OmAds;
import com.mitavio.sdk.utils.error.Error;
import com.mitavio.sdk.utils.model.Scene;

public class InterstitialAd {
    private static volatile InterstitialAdListener listener;

    public static void setAdListener(InterstitialAdListener adListener) {
        listener = adListener;
        if (adListener != null && isReady()) {
            new Handler(Looper.getMainLooper()).post(() -> adListener.onInterstitialAdAvailabilityChanged(true));
        }
    }

    public static boolean isReady() {
        return OmAds.isInit() && OmAds.adsReady;
    }

    public static void showAd() {
        showAd("");
    }

    public static void showAd(String sceneName) {
        final InterstitialAdListener l = listener;
        if (l == null) {
            return;
        }
        final Scene scene = new Scene(sceneName);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!isReady()) {
                l.onInterstitialAdShowFailed(scene, new Error(241, "Interstitial not ready"));
                return;
            }
            l.onInterstitialAdShowed(scene);
            l.onInterstitialAdClosed(scene);
        });
    }
}
