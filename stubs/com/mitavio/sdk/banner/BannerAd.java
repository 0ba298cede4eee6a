/*
 * Stand-in for the MitaVio mediation SDK's banner (com.mitavio.sdk.banner.BannerAd). No ad network is
 * called: while OmAds.adsReady holds after init, a load hands over an empty view and reports it shown;
 * otherwise it reports a failure.
 */
package com.mitavio.sdk.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.mitavio.sdk.OmAds;

public class BannerAd {
    private Activity activity;
    private final String placementId;
    private BannerAdListener listener;

    public BannerAd(Activity activity, String placementId, BannerAdListener listener) {
        this.activity = activity;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        final BannerAdListener l = listener;
        final Activity a = activity;
        if (l == null || a == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (OmAds.isInit() && OmAds.adsReady) {
                l.onAdReady(new View(a));
                l.onAdShowed();
            } else {
                l.onAdFailed("Banner " + placementId + " not ready");
            }
        });
    }

    public void destroy() {
        listener = null;
        activity = null;
    }
}
