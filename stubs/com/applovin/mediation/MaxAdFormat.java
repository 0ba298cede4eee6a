/* Stand-in for AppLovin MAX's ad format (com.applovin.mediation.MaxAdFormat). */
package com.applovin.mediation;

import android.content.Context;

import com.applovin.sdk.AppLovinSdkUtils;

public class MaxAdFormat {
    /**
     * Only BANNER is defined in this stub; the SDK's class also defines MREC, LEADER, INTERSTITIAL
     * and REWARDED.
     */
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER", 50);

    private final String displayName;
    private final int heightDp;

    private MaxAdFormat(String displayName, int heightDp) {
        this.displayName = displayName;
        this.heightDp = heightDp;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** Sizes in dp; the width is the screen's, the height the format's. */
    public AppLovinSdkUtils.Size getAdaptiveSize(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int screenWidthDp = Math.round(context.getResources().getDisplayMetrics().widthPixels / density);
        return new AppLovinSdkUtils.Size(screenWidthDp, heightDp);
    }
}
