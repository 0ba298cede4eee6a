/*
 * Shared part of the AppLovin MAX full-screen ad stand-ins (MaxInterstitialAd, MaxRewardedAd). No ad
 * network is reached, so a load reports no fill on the main thread and the ad never becomes ready; a
 * show of an ad that is not ready reports a display failure.
 */
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

abstract class MaxFullscreenAd {
    private final String adUnitId;
    MaxAdListener listener;

    MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Nothing is shown, so no revenue is ever paid. */
    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
    }

    public boolean isReady() {
        return false;
    }

    public void loadAd() {
        final MaxAdListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onAdLoadFailed(adUnitId, new MaxError(MaxError.NO_FILL, "No fill")));
        }
    }

    public void showAd() {
        final MaxAdListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onAdDisplayFailed(null, new MaxError(-23, "Ad not ready")));
        }
    }
}
