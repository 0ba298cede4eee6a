/*
 * Callback contract for native ads, each method tagged with the position id: content ready, two
 * kinds of failure, and clicks.
 */
package ads.nativead;

import errors.NativeAdError;

public interface NativeAdListener {
    void onNativeAdReady(String positionId, NativeAdInfo adInfo);

    void onNativeAdShowFailed(String positionId, NativeAdError error);

    void onNativeAdFailed(String positionId, NativeAdError error);

    void onNativeAdClicked(String positionId);
}
