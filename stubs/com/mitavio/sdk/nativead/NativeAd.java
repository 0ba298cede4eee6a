/*
 * Stand-in for the MitaVio mediation SDK's native ad (com.mitavio.sdk.nativead.NativeAd). No ad network
 * is called: while OmAds.adsReady holds after init, a load hands over an empty view; otherwise it
 * reports a failure.
 */
package com.mitavio.sdk.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.mitavio.sdk.OmAds;

public class NativeAd {
    private Activity activity;
    private final String placementId;
    private NativeAdListener listener;

    public NativeAd(Activity activity, String placementId, NativeAdListener listener) {
        this.activity = activity;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        final NativeAdListener l = listener;
        final Activity a = activity;
        if (l == null || a == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (OmAds.isInit() && OmAds.adsReady) {
                l.onAdReady(new AdInfo(new View(a)));
            } else {
                l.onAdFailed("Native " + placementId + " not ready");
            }
        });
    }

    public void destroy() {
        listener = null;
        activity = null;
    }
}
