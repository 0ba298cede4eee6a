/*
 * Wraps an AppLovin MAX banner in the CustomBannerEvent contract. loadAd validates the params,
 * then initializes the shared MAX SDK through ALMaxSingleTon, and only after that does loadBanner
 * create or reuse a single MaxAdView. The view calls back into this class as its ad and revenue
 * listener, and those callbacks forward results, errors and clicks to the inherited onIns methods
 * unless destroy has set isDestroyed. Revenue events also fill the shared banner scene data and
 * trigger the show report, and the privacy setters pass each flag on to AppLovinPrivacySettings.
 */
package com.mitavio.sdk.mobileads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdkUtils;
import com.mitavio.sdk.ImpressionManager;
import com.mitavio.sdk.mediation.AdapterErrorBuilder;
import com.mitavio.sdk.mediation.CustomBannerEvent;
import com.mitavio.sdk.utils.AdLog;
import com.mitavio.sdk.utils.AdScenesManager;

import java.util.Map;

public class ALMaxBanner extends CustomBannerEvent implements MaxAdViewAdListener, MaxAdRevenueListener {

    private static final String TAG = "OM-ALMaxBanner";
    private MaxAdView mMaxAdView;

    @Override
    public int getMediation() {
        return 44;
    }

    @Override
    public void loadAd(Activity activity, Map<String, String> params) throws Throwable {
        // The base load runs before validation; when check rejects the activity or params, the
        // method returns without starting SDK initialization.
        super.loadAd(activity, params);
        if (!check(activity, params)) {
            return;
        }
        try {
            // The singleton fails the callback at once when this key is empty, so a missing AppKey
            // surfaces through onFailed below.
            String appKey = params.get("AppKey");
            // The callback runs immediately if MAX is already initialized; otherwise it is queued
            // and run when the shared initialization finishes.
            ALMaxSingleTon.getInstance().init(activity, appKey, new ALMaxSingleTon.InitCallback() {
                @Override
                public void onSuccess() {
                    loadBanner(activity);
                }

                @Override
                public void onFailed(String error) {
                    onInsError(AdapterErrorBuilder.buildLoadError("Banner", mAdapterName, error));
                }
            });
        } catch (Exception e) {
            // Synchronous exceptions while starting initialization are reported the same way as an
            // onFailed result.
            onInsError(AdapterErrorBuilder.buildLoadError("Banner", mAdapterName, e.getMessage()));
        }
    }

    /**
     * The first call builds and configures the view; later calls only reload the same view, so
     * listeners and layout are set once per view.
     */
    private void loadBanner(Activity activity) {
        if (mMaxAdView != null) {
            mMaxAdView.loadAd();
        } else {
            mMaxAdView = new MaxAdView(mInstancesKey, activity);
            mMaxAdView.setListener(this);
            mMaxAdView.setRevenueListener(this);

            // Stretch to the width of the screen
            AppLovinSdkUtils.isTablet(activity);
            int widthPx = ViewGroup.LayoutParams.MATCH_PARENT;

            // The adaptive banner height comes in dp and is converted to pixels on the next line,
            // because LayoutParams take pixels; the width fills the parent.
            int heightDp = MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight();
            heightDp =  AppLovinSdkUtils.dpToPx(activity, heightDp);
            mMaxAdView.setLayoutParams(new FrameLayout.LayoutParams(widthPx, heightDp));
            // White background for the banner view
            mMaxAdView.setBackgroundColor(Color.WHITE);

            mMaxAdView.loadAd();
        }
    }


    @Override
    public void destroy(Activity activity) {
        // Dropping the reference means a later loadBanner would build a fresh view; isDestroyed
        // makes every listener callback below return early.
        if (mMaxAdView != null) {
            mMaxAdView.destroy();
            mMaxAdView = null;
        }
        isDestroyed = true;
    }

    @Override
    public void setGDPRConsent(Context context, boolean hasConsent) {
        super.setGDPRConsent(context, hasConsent);
        if (context != null) {
            AppLovinPrivacySettings.setHasUserConsent(hasConsent, context);
        }
    }

    @Override
    public void setUSPrivacyLimit(Context context, boolean hasLimit) {
        super.setUSPrivacyLimit(context, hasLimit);
        if (context != null) {
            AppLovinPrivacySettings.setDoNotSell(hasLimit, context);
        }
    }

    @Override
    public void setUserAge(Context context, int age) {
        super.setUserAge(context, age);
        // Ages under 16 count as restricted: 15 gives true, 16 gives false.
        setAgeRestricted(context, age < 16);
    }

    @Override
    public void setAgeRestricted(Context context, boolean ageRestricted) {
        super.setAgeRestricted(context, ageRestricted);
        if (context != null) {
            AppLovinPrivacySettings.setIsAgeRestrictedUser(ageRestricted, context);
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {

        if (isDestroyed) {
            return;
        }
        if (null != mMaxAdView) {
            // The view itself is handed to onInsReady, so the caller receives the same MaxAdView
            // that loaded the ad.
            onInsReady(mMaxAdView);
        }else {
            AdLog.getSingleton().LogE(TAG, "banner 加载成功，mMaxAdView is null");
        }
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        if (isDestroyed) {
            return;
        }
        onInsError(AdapterErrorBuilder.buildLoadError("Banner", mAdapterName, error.getCode(), "banner加载失败 code = "+ error.getMessage()));
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        if (isDestroyed) {
            return;
        }
        // A display failure goes through the load-error builder without the MAX error code, unlike
        // the load failure above, which passes it.
        onInsError(AdapterErrorBuilder.buildLoadError("Banner", mAdapterName, "banner show fail code = " + error.getMessage()));
    }

    @Override
    public void onAdClicked(final MaxAd ad) {
        if (isDestroyed) {
            return;
        }
        AdLog.getSingleton().LogD(TAG, "Banner ad clicked ");
        onInsClicked();
    }

    /**
     * Display, hide, expand and collapse events are ignored; the show is reported from
     * onAdRevenuePaid instead.
     */
    @Override
    public void onAdDisplayed(final MaxAd ad) {
    }

    @Override
    public void onAdHidden(final MaxAd ad) {
    }

    @Override
    public void onAdExpanded(final MaxAd ad) {
    }

    @Override
    public void onAdCollapsed(final MaxAd ad) {
    }

    @Override
    public void onAdRevenuePaid(final MaxAd ad) {
        // Without a network name, nothing is recorded: no revenue listener call, no scene data and
        // no show report.
        if (null == ad || null == ad.getNetworkName()) {
            return;
        }

        // The app-wide revenue listener, if one is set, gets the raw ad before any local
        // bookkeeping.
        final ALMaxSingleTon.AdRevenueListener adRevenueListener = ALMaxSingleTon.getInstance().getAdRevenueListener();
        if (null != adRevenueListener) {
            adRevenueListener.onAdRevenue(ad);
        }
        final double revenue = ad.getRevenue();
        String networkName = ad.getNetworkName();
        String adUnitId = ad.getAdUnitId();
        // Revenue is per impression, so times 1000 gives eCPM: 0.0025 becomes 2.5 before ALMaxUtil
        // formats it.
        String eCpm = ALMaxUtil.getDecimalFormat(ad.getRevenue() * 1000);

        // These fields live in a shared AdScenesManager object, so each revenue event overwrites
        // the values from the previous one.
        AdScenesManager.instance().getBannerData().setPlacementAdType("banner");
        AdScenesManager.instance().getBannerData().setAdNetworkName(networkName);
        AdScenesManager.instance().getBannerData().setInstanceId(adUnitId);
        AdScenesManager.instance().getBannerData().setEcpm(eCpm);
        AdScenesManager.instance().getBannerData().setRevenue(revenue);
        ImpressionManager.onSaveKKBidIns(revenue);
        AdLog.getSingleton().LogE(TAG + "onAdLoaded banner加载成功 adType = banner" + " revenue = " + revenue + " networkName = " + networkName + " adUnitId = " + adUnitId + " eCpm = " + eCpm);
        // The show is reported only after revenue data is stored, so it depends on MAX delivering
        // a revenue event with a network name.
        onBannerShow();

    }
}
