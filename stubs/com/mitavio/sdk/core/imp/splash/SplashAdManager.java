/* Stand-in for the MitaVio mediation SDK's splash manager (com.mitavio.sdk.core.imp.splash.SplashAdManager): the stand-in's SplashAd needs no setup. */
package com.mitavio.sdk.core.imp.splash;

public class SplashAdManager {
    private static final SplashAdManager INSTANCE = new SplashAdManager();

    public static SplashAdManager getInstance() {
        return INSTANCE;
    }

    public void initSplashAd(String placementId) {
    }
}
