/*
 * Public facade over NativeAdLoaderCore: the constructor builds one core from the ad unit id, and
 * each method passes its arguments straight to that core, so any call order or threading rules
 * come from the core.
 */
package ads.nativead;

import android.content.Context;

import com.mitavio.sdk.nativead.NativeAdView;

import mediation.NativeAdLoaderCore;

import java.util.Map;

public final class NativeAdLoader {
    private NativeAdLoaderCore loader;

    public NativeAdLoader(Context context, String adUnitId) {
        loader = new NativeAdLoaderCore(adUnitId);
    }

    public void loadAd() {
        loader.loadAd();
    }

    public void trackEvent(String eventAction, Map args) {
        loader.trackEvent(eventAction, args);
    }

    public void bindView(NativeAdView nativeAdView) {
        loader.bindView(nativeAdView);
    }

    public void setListener(NativeAdListener listener) {
        loader.setListener(listener);
    }
}
