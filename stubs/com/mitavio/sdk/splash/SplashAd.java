/*
 * Stand-in for the MitaVio mediation SDK's splash ad (com.mitavio.sdk.splash.SplashAd). No ad network is
 * called: while OmAds.adsReady holds, a load succeeds and a show reports showed then dismissed;
 * otherwise load and show report failures.
 */
package com.mitavio.sdk.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.mitavio.sdk.OmAds;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class SplashAd {
    private static final Map<String, SplashAdListener> LISTENERS = new ConcurrentHashMap<>();
    private static final Map<String, Long> TIMEOUTS = new ConcurrentHashMap<>();
    private static final Set<String> LOADED = new CopyOnWriteArraySet<>();

    public static void setSplashAdListener(String placementId, SplashAdListener listener) {
        if (placementId != null && listener != null) {
            LISTENERS.put(placementId, listener);
        }
    }

    public static void setLoadTimeout(String placementId, long timeoutMillis) {
        if (placementId != null) {
            TIMEOUTS.put(placementId, timeoutMillis);
        }
    }

    public static void loadAd(String placementId) {
        final SplashAdListener l = LISTENERS.get(placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (OmAds.adsReady) {
                LOADED.add(placementId);
                if (l != null) {
                    l.onSplashAdLoad(placementId);
                }
            } else if (l != null) {
                l.onSplashAdFailed(placementId, "Splash not ready");
            }
        });
    }

    public static boolean isReady(String placementId) {
        return placementId != null && LOADED.contains(placementId);
    }

    public static void showAd(Activity activity, String placementId, ViewGroup container) {
        final SplashAdListener l = LISTENERS.get(placementId);
        if (l == null) {
            return;
        }
        if (!LOADED.remove(placementId)) {
            l.onSplashAdShowFailed(placementId, "Splash not ready");
            return;
        }
        l.onSplashAdShowed(placementId);
        l.onSplashAdDismissed(placementId);
    }
}
