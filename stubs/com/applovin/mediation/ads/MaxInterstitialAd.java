/* Stand-in for AppLovin MAX's interstitial (com.applovin.mediation.ads.MaxInterstitialAd); see MaxFullscreenAd. */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

/**
 * This stub never keeps the activity; the real interstitial uses the activity passed here when its
 * argument-less showAd presents the ad.
 */
public class MaxInterstitialAd extends MaxFullscreenAd {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }
}
