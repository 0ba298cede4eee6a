/* Stand-in for the MitaVio mediation SDK's native ad info (com.mitavio.sdk.nativead.AdInfo). */
package com.mitavio.sdk.nativead;

import android.view.View;

public class AdInfo {
    private final View adView;

    public AdInfo(View adView) {
        this.adView = adView;
    }

    public View getAdView() {
        return adView;
    }
}
