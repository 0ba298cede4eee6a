/* Stand-in for the MitaVio mediation SDK's adapter interstitial callback (com.mitavio.sdk.mediation.InterstitialAdCallback). */
package com.mitavio.sdk.mediation;

public interface InterstitialAdCallback {
    void onInterstitialAdInitSuccess();

    void onInterstitialAdInitFailed(AdapterError error);

    void onInterstitialAdLoadSuccess();

    void onInterstitialAdLoadFailed(AdapterError error);

    void onInterstitialAdShowSuccess();

    void onInterstitialAdShowFailed(AdapterError error);

    void onInterstitialAdClick();

    void onInterstitialAdClosed();
}
