/* Stand-in for the MitaVio mediation SDK's splash listener (com.mitavio.sdk.splash.SplashAdListener). */
package com.mitavio.sdk.splash;

public interface SplashAdListener {
    void onSplashAdLoad(String placementId);

    void onSplashAdFailed(String placementId, String error);

    void onSplashAdClicked(String placementId);

    void onSplashAdShowed(String placementId);

    void onSplashAdShowFailed(String placementId, String error);

    void onSplashAdTick(String placementId, long millisUntilFinished);

    void onSplashAdDismissed(String placementId);
}
