/* Stand-in for the MitaVio mediation SDK's native ad listener (com.mitavio.sdk.nativead.NativeAdListener). */
package com.mitavio.sdk.nativead;

public interface NativeAdListener {
    void onAdReady(AdInfo adInfo);

    void onAdFailed(String msg);

    void onAdClicked();

    void onNativeAdShowed();

    void onNativeAdClosed();
}
