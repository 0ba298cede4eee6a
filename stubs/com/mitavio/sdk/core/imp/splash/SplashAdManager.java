/* Stand-in for the MitaVio mediation SDK's splash manager (com.mitavio.sdk.core.imp.splash.SplashAdManager): it records the placements set up from the saved config. */
package com.mitavio.sdk.core.imp.splash;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class SplashAdManager {
    private static final SplashAdManager INSTANCE = new SplashAdManager();
    private final Set<String> placements = new CopyOnWriteArraySet<>();

    public static SplashAdManager getInstance() {
        return INSTANCE;
    }

    public void initSplashAd(String placementId) {
        placements.add(placementId);
    }
}
