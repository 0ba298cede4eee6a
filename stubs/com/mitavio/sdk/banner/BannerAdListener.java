/* Stand-in for the MitaVio mediation SDK's banner listener (com.mitavio.sdk.banner.BannerAdListener). */
package com.mitavio.sdk.banner;

import android.view.View;

public interface BannerAdListener {
    void onAdReady(View view);

    void onAdFailed(String error);

    void onAdClicked();

    void onAdShowed();
}
