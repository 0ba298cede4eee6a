/*
 * Connects an ad mediation SDK to a game engine for banner, native, splash, interstitial and
 * rewarded ads. SDK callbacks become fixed string messages sent through AdsCallbackCenter, along
 * with analytics events. initAds must run first: it registers this object for impression and
 * attribution callbacks and creates the impression record that onImpression fills. Load methods
 * build or reuse a container view, attach it to the activity and start an SDK load, and the show
 * methods or the banner ready callback then put the ad view into that container. View fields are
 * shared between load and show paths, and view work is moved to the UI thread through
 * runOnUiThread or a main-looper Handler.
 */
package com.priletec.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dranonix.AnalyticsTracker;
import com.dranonix.PrefStore;
import com.mitavio.sdk.ImpressionData;
import com.mitavio.sdk.ImpressionDataListener;
import com.mitavio.sdk.OmAds;
import com.mitavio.sdk.banner.BannerAd;
import com.mitavio.sdk.banner.BannerAdListener;
import com.mitavio.sdk.core.imp.splash.SplashAdManager;
import com.mitavio.sdk.nativead.AdInfo;
import com.mitavio.sdk.nativead.NativeAd;
import com.mitavio.sdk.nativead.NativeAdHelper;
import com.mitavio.sdk.nativead.NativeAdListener;
import com.mitavio.sdk.splash.SplashAd;
import com.mitavio.sdk.splash.SplashAdListener;
import com.mitavio.sdk.utils.DensityUtil;
import com.mitavio.sdk.utils.KKSplashUtil;
import com.mitavio.sdk.utils.cache.DataCache;
import com.priletec.analytics.Analytics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton bridge between the MitaVio ad SDK and the game engine. Ad callbacks are
 * forwarded as string messages through AdsCallbackCenter and, for splash and native ads, also to
 * mAdsStateChangeListener.
 */
public class AdsManager extends BaseAdsEvent implements SplashAdListener, ImpressionDataListener, Analytics.AFNetworkListener, Analytics.AFAttributionRevenueListener {
    @SuppressLint("StaticFieldLeak")
    private static AdsManager instance;
    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    static AdsManager instance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    /**
     * Holds the banner view. It is created by showBanner(Activity, boolean) or passed to the
     * two-argument showBanner, and it is emptied by closeBanner and hideBanner.
     */
    private ViewGroup bannerContainer;
    /**
     * The SDK native ad from the latest loadNativeAd; hideNative destroys it and sets it to null.
     */
    private NativeAd mNativeAd;
    private ViewGroup mNativeContainer;
    /**
     * The native view delivered by onAdReady, already detached from any parent. showNativeAd does
     * nothing while it is null, and native failure or close clears it.
     */
    private View mNativeAdView;
    /**
     * Taken from the first inflated splash layout and kept for later calls. showSplash renders
     * into it, and the splash dismiss and failure callbacks empty it.
     */
    private FrameLayout splashContainer;
    private BannerAd bannerAd;

    /**
     * Set true by the native ready callback and false by native failure or hideNative. hasNative
     * also needs a container before it reports an ad.
     */
    boolean nativeLoaded = false;
    /**
     * Empties the banner container but keeps bannerAd alive, unlike hideBanner, which also
     * destroys it. The work is posted to the main looper so it runs on the UI thread whatever
     * thread calls.
     */
    void closeBanner() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (bannerContainer != null) {
                bannerContainer.removeAllViews();
            }
        });
    }

    /**
     * Country value handed in through setRealCountry; it is null until that call.
     */
    private String mRealCountry;
    String getRealCountry(){
        return mRealCountry;
    }
    boolean hasNative() {
        log("原生广告是否加载成功"+nativeLoaded);
        // True only when a container exists and the last native load reported ready with no later
        // failure or hideNative.
        return mNativeContainer != null && nativeLoaded;
    }

    /**
     * Removes the banner view and destroys the SDK banner, nulling the field so a later showBanner
     * creates a fresh BannerAd. As in closeBanner, the work runs on the main looper.
     */
    void hideBanner() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (bannerContainer != null) {
                bannerContainer.removeAllViews();
            }
            if (bannerAd != null) {
                bannerAd.destroy();
                bannerAd = null;
            }
        });
    }

    void hideNative() {
        log("销毁native广告");
        // Cleared on the calling thread before the post, so hasNative reports false at once even
        // though the views are torn down later on the UI thread.
        nativeLoaded = false;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            try {
                if (mNativeContainer != null) {
                    // The container is hidden as well as emptied, so it stays attached but shows
                    // nothing until showNativeAd makes it visible again.
                    mNativeContainer.setVisibility(View.INVISIBLE);
                    mNativeContainer.removeAllViews();
                }
                if (mNativeAd != null) {
                    mNativeAd.destroy();
                    mNativeAd = null;
                }
            } catch (Exception e) {
                // If tearing down the views throws, the container reference is dropped so the next
                // loadNativeAd(Activity, double, double) builds a new one. The ad is still
                // destroyed.
                log("native广告销毁异常.....");
                mNativeContainer = null;
                if (mNativeAd != null) {
                    mNativeAd.destroy();
                    mNativeAd = null;
                }
            }
        });
    }

    @Override
    void initAds(Activity activity) {
        super.initAds(activity);
        // The debug flag comes from the DEBUG_MODEL manifest entry.
        this.mDebug = AppUtils.readValueFromManifestForBool(activity, "DEBUG_MODEL");
        String campaign = PrefStore.getAttribution();
        // The stored attribution is copied into the in-memory cache right away, so readers of
        // attribution_network see the last known value before onAFResult delivers a new one.
        DataCache.getInstance().setMEM("attribution_network", campaign);
        log("initAds 本地归因值:campaign == " + campaign);
        Analytics.instance().setAFNetworkListener(this);
        Analytics.instance().setAFAttributionRevenueListener(this);
        OmAds.addImpressionDataListener(this);
        // Created only once, so repeated initAds calls keep the per-format impression data
        // gathered so far. onImpression depends on it being set.
        if (mAdImpressionData == null) {
            mAdImpressionData = new AdImpressionData();
        }
    }

    void loadNativeAd(Activity activity, double screen_rate, double image_rate) {
        // The container is made once and kept across loads. It starts invisible so nothing shows
        // until showNativeAd.
        if (mNativeContainer == null) {
            mNativeContainer = new FrameLayout(activity);
            mNativeContainer.setVisibility(View.INVISIBLE);
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        activity.runOnUiThread(() -> {
            // A view that already has a parent cannot be added again. The container is therefore
            // detached from its previous parent, for example from an earlier call, before it joins
            // this activity's content.
            if (mNativeContainer.getParent() != null) {
                ((ViewGroup) (mNativeContainer.getParent())).removeView(mNativeContainer);
            }
            activity.addContentView(mNativeContainer, layoutParams);
            // Hands the container to the overload, which stores it in the field and starts the SDK
            // load.
            loadNativeAd(activity, mNativeContainer, screen_rate, image_rate);
        });
    }

    void loadSplash(Activity activity) {
        // Without a splash placement id, nothing is inflated or requested.
        if (TextUtils.isEmpty(mSplashId)) {
            log("splash id 不能为空");
            return;
        }
        activity.runOnUiThread(() -> {
            View view = LayoutInflater.from(activity).inflate(R.layout.open_mediation_splash,
                    null, true);


            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // Only the first inflated layout supplies the splash container; on later calls the
            // existing one is emptied instead.
            if (splashContainer == null) {
                splashContainer = view.findViewById(R.id.sp_container);
            } else {
                splashContainer.removeAllViews();
            }
            activity.addContentView(view, layoutParams);
            // The request is tracked before the SDK calls, so it is recorded even when they throw.
            AnalyticsTracker.getInstance().trackTaskEventWithArgs("ad", "content", "request", true, thinkingTaskArgs("splash", "", "1"));
            try {
                // When the SDK reports a local splash, the splash manager is initialized for this
                // id before the listener and load are set up.
                if (KKSplashUtil.isLocalSplash((Activity) view.getContext())) {
                    SplashAdManager.getInstance().initSplashAd(mSplashId);
                }
                // Registering this object first lets the load, timeout and failure results of the
                // calls below reach the onSplashAd methods.
                SplashAd.setSplashAdListener(mSplashId, this);
                // The load gives up after 3000 ms; the timeout is in milliseconds. Any exception
                // from the SDK calls is reported here as a splash load failure.
                SplashAd.setLoadTimeout(mSplashId, 3000L);
                SplashAd.loadAd(mSplashId);
            } catch (Exception e) {
                onSplashAdFailed(mSplashId, e.getMessage());
            }
        });

    }

    /**
     * AF SDK 获取归因值激活
     */
    @Override
    public void onAFResult(String attribution) {
        log("AF...campaign == " + attribution);
        // Saved and placed in the memory cache, so this value is the one initAds restores on the
        // next start.
        PrefStore.saveAttribution(attribution);
        DataCache.getInstance().setMEM("attribution_network", attribution);
    }

    /**
     * AF SDK 获取AF revenue收益数据
     */
    @Override
    public void onAttributionRevenueResult(String purchaseJsonData) {
        // The revenue data goes to the engine as received, without parsing.
        AdsCallbackCenter.sendAfRevenueResultData(purchaseJsonData);
    }

    @Override
    public void onImpression(com.mitavio.sdk.utils.error.Error error, ImpressionData impressionData) {
        String placementAdType;
        String adNetworkUnitId;
        double revenue;
        String eCPMRevenue;
        String lifetimeValue;
        String placementId;
        String instanceName;
        String adNetworkName;
        try {
            log("impressionData:" + impressionData);
            JSONObject jsonObject = new JSONObject(impressionData.toString());
            adNetworkName = jsonObject.optString("ad_network_name");
            placementAdType = jsonObject.optString("placement_ad_type");
            adNetworkUnitId = jsonObject.optString("ad_network_unit_id");
            lifetimeValue = jsonObject.optString("lifetime_value");
            instanceName = jsonObject.optString("instance_name");
            placementId = jsonObject.optString("placement_id");
            revenue = jsonObject.optDouble("revenue");
            eCPMRevenue = AppUtils.getDecimalFormat(revenue);
            // For the first pair of network names, the unit id, instance name and lifetime value
            // are stored in the per-format record chosen by placement type. Nothing is sent at
            // this point.
            if (adNetworkName.equals("ALMax")
                    || adNetworkName.equals("AdmobM")) {
                // The first matching substring wins, checked in this order. For example, a type of
                // "Rewarded Video" fills the reward record, and a type matching none of the six
                // leaves every record unchanged.
                if (placementAdType.contains("Interstitial")) {
                    mAdImpressionData.getInterstitialData().setInstanceName(instanceName);
                    mAdImpressionData.getInterstitialData().setPlacementId(adNetworkUnitId);
                    mAdImpressionData.getInterstitialData().setLifeTimeValue(lifetimeValue);
                } else if (placementAdType.contains("Rewarded")) {
                    mAdImpressionData.getRewardData().setInstanceName(instanceName);
                    mAdImpressionData.getRewardData().setPlacementId(adNetworkUnitId);
                    mAdImpressionData.getRewardData().setLifeTimeValue(lifetimeValue);
                } else if (placementAdType.contains("Banner")) {
                    mAdImpressionData.getBannerData().setInstanceName(instanceName);
                    mAdImpressionData.getBannerData().setPlacementId(adNetworkUnitId);
                    mAdImpressionData.getBannerData().setLifeTimeValue(lifetimeValue);
                } else if (placementAdType.contains("Splash")) {
                    mAdImpressionData.getSplashData().setInstanceName(instanceName);
                    mAdImpressionData.getSplashData().setPlacementId(adNetworkUnitId);
                    mAdImpressionData.getSplashData().setLifeTimeValue(lifetimeValue);
                } else if (placementAdType.contains("Native")) {
                    mAdImpressionData.getNativeData().setInstanceName(instanceName);
                    mAdImpressionData.getNativeData().setPlacementId(adNetworkUnitId);
                    mAdImpressionData.getNativeData().setLifeTimeValue(lifetimeValue);
                } else if (placementAdType.contains("IntersPage")) {
                    mAdImpressionData.getIntersPageData().setInstanceName(instanceName);
                    mAdImpressionData.getIntersPageData().setPlacementId(adNetworkUnitId);
                    mAdImpressionData.getIntersPageData().setLifeTimeValue(lifetimeValue);
                }
            }
            // For the second pair of network names, a revenue event is sent instead. Because
            // equals is used, no name takes both branches.
            if (adNetworkName.equals("AdMob") || adNetworkName.equals("AppLovin")) {
                // Stays empty when the placement type matches none of the six substrings, and the
                // event is still sent with that empty type.
                String adType = "";
                if (placementAdType.contains("Interstitial")) {
                    adType = "inter";
                } else if (placementAdType.contains("Rewarded")) {
                    adType = "reward";
                } else if (placementAdType.contains("Banner")) {
                    adType = "banner";
                } else if (placementAdType.contains("Splash")) {
                    adType = "splash";
                } else if (placementAdType.contains("Native")) {
                    adType = "native";
                } else if (placementAdType.contains("IntersPage")) {
                    adType = "interspage";
                }
                // Argument order: network, unit id, instance, short type, placement id, raw
                // revenue, empty string, formatted revenue, lifetime value.
                ThinkingTaskEvent(adNetworkName, adNetworkUnitId, instanceName,
                        adType, placementId, revenue, "", eCPMRevenue, lifetimeValue);
            }
        } catch (Exception e) {
            // Any parsing or processing error is only logged, including a missing impression
            // record when initAds has not run, so the impression goes unrecorded.
            log("Ads-----impressionData 解析异常 msg = " + e.getMessage());
        }
    }

    /**
     * Each interstitial and reward hook calls the base class first, then sends one engine message.
     */
    @Override
    protected void onInterstitialClick() {
        super.onInterstitialClick();
        AdsCallbackCenter.sendMessageToEngine("INTERSTITIAL_CLICK");
    }

    @Override
    public void onInterstitialClose() {

        super.onInterstitialClose();
        AdsCallbackCenter.sendMessageToEngine("INTERSTITIAL_CLOSE");
    }

    @Override
    public void onInterstitialLoaded() {
        super.onInterstitialLoaded();
        AdsCallbackCenter.sendMessageToEngine("INTERSTITIAL_LOADED");
    }

    @Override
    public void onInterstitialLoadedFailed(String msg) {
        super.onInterstitialLoadedFailed(msg);
        AdsCallbackCenter.sendMessageToEngine("INTERSTITIAL_FAILED");
    }

    /**
     * The show hook sends INTERSTITIAL_OPEN while the trigger hook below sends INTERSTITIAL_SHOW.
     * Engine code must match these strings, not the method names.
     */
    @Override
    protected void onInterstitialShow() {
        super.onInterstitialShow();
        AdsCallbackCenter.sendMessageToEngine("INTERSTITIAL_OPEN");

    }

    @Override
    protected void onInterstitialTrigger() {

        super.onInterstitialTrigger();
        AdsCallbackCenter.sendMessageToEngine("INTERSTITIAL_SHOW");
    }

    @Override
    protected void onRewardVideoClick() {

        super.onRewardVideoClick();
        AdsCallbackCenter.sendMessageToEngine("REWARD_CLICK");
    }

    @Override
    protected void onRewardVideoClose() {

        super.onRewardVideoClose();
        AdsCallbackCenter.sendMessageToEngine("REWARD_CLOSE");
    }

    @Override
    protected void onRewardVideoComplete() {

        super.onRewardVideoComplete();
        AdsCallbackCenter.sendMessageToEngine("REWARD_COMPLETE");
        JSONObject rwObject = new JSONObject();
        try {
            int rw_im_times = 1;
            rwObject.put("reward_im_times", rw_im_times);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onRewardVideoLoaded() {

        super.onRewardVideoLoaded();
        AdsCallbackCenter.sendMessageToEngine("REWARD_LOADED");
    }

    @Override
    protected void onRewardVideoLoadedFailed(String msg) {

        super.onRewardVideoLoadedFailed(msg);
        log("激励加载失败"+msg);
        AdsCallbackCenter.sendMessageToEngine("REWARD_FAILED");
    }

    /**
     * Only the base class is told about the open; no engine message is sent here. REWARD_OPEN
     * comes from onRewardVideoShow instead.
     */
    @Override
    protected void onRewardVideoOpen() {

        super.onRewardVideoOpen();

    }

    @Override
    protected void onRewardVideoPlayFailed(String msg) {
        super.onRewardVideoPlayFailed(msg);
        AdsCallbackCenter.sendMessageToEngine("REWARD_PLAY_ERROR");
    }

    /**
     * As with interstitials, the show hook sends REWARD_OPEN and the trigger hook sends
     * REWARD_SHOW.
     */
    @Override
    protected void onRewardVideoShow() {
        super.onRewardVideoShow();
        AdsCallbackCenter.sendMessageToEngine("REWARD_OPEN");
    }

    @Override
    protected void onRewardVideoTrigger() {
        super.onRewardVideoTrigger();
        AdsCallbackCenter.sendMessageToEngine("REWARD_SHOW");
    }

    @Override
    public void onSplashAdClicked(String placementId) {
        log("点击开屏广告");
        AdsCallbackCenter.sendMessageToEngine("SPLASH_CLICK");
        // A click is both sent to the engine and tracked as an ad click with splash arguments.
        AnalyticsTracker.getInstance().trackClickEventWithArgs("ad", "content", "adclick", thinkingTaskArgs("splash", "", ""));
    }

    @Override
    public void onSplashAdDismissed(String placementId) {
        // Clearing the container is posted to the main looper because the callback may arrive off
        // the UI thread. The messages below go out at once without waiting for it.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (splashContainer != null) {
                splashContainer.removeAllViews();
            }
        });
        if (mAdsStateChangeListener != null) {
            // Dismissal reaches both the listener and the engine as SPLASH_IMPRESSION rather than
            // as a close event.
            mAdsStateChangeListener.onAdsStateChange("SPLASH_IMPRESSION", "");
        }
        AdsCallbackCenter.sendMessageToEngine("SPLASH_IMPRESSION");
        JSONObject splashImjson = new JSONObject();
        try {
            int ksplash_im_times = 1;
            splashImjson.put("splash_im_times", ksplash_im_times);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * loadSplash also calls this directly with the exception message when an SDK call throws. It
     * clears the container on the UI thread and reports SPLASH_FAILED to the listener, analytics
     * and the engine.
     */
    @Override
    public void onSplashAdFailed(String placementId, String msg) {
        log("开屏加载失败" + msg);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (splashContainer != null) {
                splashContainer.removeAllViews();
            }
        });

        if (mAdsStateChangeListener != null) {
            mAdsStateChangeListener.onAdsStateChange("SPLASH_FAILED", msg);
        }
        AnalyticsTracker.getInstance().trackTaskEventWithArgs("ad", "content", "result", false, thinkingTaskArgs("splash", msg, "1"));
        AdsCallbackCenter.sendMessageToEngine("SPLASH_FAILED");
    }

    @Override
    public void onSplashAdLoad(String placementId) {
        log("开屏 === onSplashAdLoad");
        AnalyticsTracker.getInstance().trackTaskEventWithArgs("ad", "content", "result", true, thinkingTaskArgs("splash", "", "1"));

        // The load result is tracked in every case, but SPLASH_LOADED goes out only if the SDK
        // confirms the ad for mSplashId is ready. Otherwise the engine hears nothing for this
        // load.
        if (SplashAd.isReady(mSplashId)) {
            if (mAdsStateChangeListener != null) {
                mAdsStateChangeListener.onAdsStateChange("SPLASH_LOADED", "");
            }
            AdsCallbackCenter.sendMessageToEngine("SPLASH_LOADED");
        }
    }


    @Override
    public void onSplashAdTick(String placementId, long millisUntilFinished) {
    }

    /**
     * Handles a show failure with the same cleanup and SPLASH_FAILED reporting as a load failure.
     */
    @Override
    public void onSplashAdShowFailed(String placementId, String msg) {
        log("onSplashAdShowed 开屏广告show失败..." + msg);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (splashContainer != null) {
                splashContainer.removeAllViews();
            }
        });
        if (mAdsStateChangeListener != null) {
            mAdsStateChangeListener.onAdsStateChange("SPLASH_FAILED", msg);
        }
        AnalyticsTracker.getInstance().trackTaskEventWithArgs("ad", "content", "result", false, thinkingTaskArgs("splash", msg, "1"));
        AdsCallbackCenter.sendMessageToEngine("SPLASH_FAILED");
    }

    @Override
    public void onSplashAdShowed(String placementId) {
        log("onSplashAdShowed 开屏广告展示...");
        // On show, a user key is set and an impression is tracked. The engine gets no message
        // until dismissal.
        AnalyticsTracker.getInstance().userAddKey("kkad_splash_show");
        AnalyticsTracker.getInstance().trackShowEventWithArgs("ad", "content", "impression", thinkingTaskArgs("splash", "", ""));
    }

    void onDestroy(Activity activity) {
    }

    public void setAttribution(String attribution) {
        // Updates only the in-memory cache. Unlike onAFResult, the value is not saved through
        // PrefStore, so it does not survive a restart.
        DataCache.getInstance().setMEM("attribution_network", attribution);
    }

    void setRealCountry(String realCountry) {
        mRealCountry = realCountry;
    }

    void showBanner(Activity activity, boolean isTop) {
        // The container is built once with full width, and later calls reuse it.
        if (bannerContainer == null) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bannerContainer = new FrameLayout(activity);
            bannerContainer.setLayoutParams(layoutParams);
        }
        // These params, not the container's own, apply when it is added to the content view,
        // placing the banner at the top or bottom centre.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (isTop) {
            layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        } else {
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
        layoutParams.setMargins(0, 0, 0, 0);

        activity.runOnUiThread(() -> {
            // Detached from any earlier parent so it can be added again, which also lets a later
            // call move the banner between top and bottom.
            if (bannerContainer.getParent() != null) {
                ((ViewGroup) (bannerContainer.getParent())).removeView(bannerContainer);
            }
            activity.addContentView(bannerContainer, layoutParams);
            showBanner(activity, bannerContainer);
        });
    }

    void showNativeAd(Activity activity, double screen_rate, double image_rate) {
        // Nothing is shown until a native ad has become ready and its view has been stored.
        if (mNativeAdView == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (mNativeContainer != null) {
                mNativeContainer.setVisibility(View.VISIBLE);
                mNativeContainer.removeAllViews();
                // onAdReady already detached the view from its old parent, and removeAllViews
                // drops it from this container on a repeat call, so the add does not fail on an
                // existing parent.
                mNativeContainer.addView(mNativeAdView);
                int screen_x;
                int screen_height;
                WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                Display display = windowManager.getDefaultDisplay();
                Point outPoint = new Point();
                try {
                    //可能有虚拟按键的情况
                    display.getRealSize(outPoint);
                    screen_x = (int) (outPoint.x * screen_rate);
                    screen_height = outPoint.y;
                } catch (Throwable ignored) {
                    screen_x = (int) (DensityUtil.getPhoneWidth(activity) * screen_rate);
                    screen_height = DensityUtil.getPhoneHeight(activity);
                }
                // Position is a fraction of the screen size. With a real size of 1080 by 2340,
                // screen_rate 0.1 and image_rate 0.6, x is 108 and y is 1404, each truncated to
                // int. If getRealSize throws, the helper's width and height are used instead.
                int screen_y = (int) (screen_height * image_rate);
                mNativeContainer.setX(screen_x);
                mNativeContainer.setY(screen_y);
            }
        });

    }

    void showSplash(Activity activity) {
        // A missing container is only logged here; the posted step below then shows nothing.
        if (splashContainer == null) {
            log("开屏 === showSplash  splashContainer 不能为空");
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (splashContainer != null) {
                log("开屏展示 showSplash");
                // The ad is drawn into the container taken from loadSplash, on the main looper.
                SplashAd.showAd(activity, mSplashId, splashContainer);
            }
        });

    }

    void loadNativeAd(Activity activity, ViewGroup mNativeContainer, double screen_rate, double image_rate) {
        // The container is stored before the id check, so it is kept even when no load starts.
        this.mNativeContainer = mNativeContainer;
        if (TextUtils.isEmpty(mNativeId)) {
            log("native id 不能为空");
            return;
        }
        // Both ratios are cast to float and set on the shared helper before the ad is created.
        NativeAdHelper.instance().setWidthRatio((float) screen_rate);
        NativeAdHelper.instance().setHeightRatio((float) image_rate);
        // The listener reports each native event to mAdsStateChangeListener when one is set, and
        // to the engine.
        mNativeAd = new NativeAd(activity, mNativeId, new NativeAdListener() {


            @Override
            public void onAdClicked() {
                log("native 广告点击");
                if (mAdsStateChangeListener != null) {
                    mAdsStateChangeListener.onAdsStateChange("NATIVE_CLICK", "");
                }
                AdsCallbackCenter.sendMessageToEngine("NATIVE_CLICK");
            }

            @Override
            public void onAdFailed(String msg) {
                nativeLoaded = false;
                log("native广告加载失败 msg = " + msg);
                // Clearing the view makes showNativeAd do nothing until another load succeeds.
                mNativeAdView = null;
                if (mAdsStateChangeListener != null) {
                    mAdsStateChangeListener.onAdsStateChange("NATIVE_FAILED", msg);
                }
                AdsCallbackCenter.sendMessageToEngine("NATIVE_FAILED");
            }

            @Override
            public void onAdReady(AdInfo adInfo) {
                log("native加载成功");
                // The flag and LOADED messages go out before the view is taken. If taking it
                // throws, the flag stays true but mNativeAdView is not updated.
                nativeLoaded = true;
                if (mAdsStateChangeListener != null) {
                    mAdsStateChangeListener.onAdsStateChange("NATIVE_LOADED", "");
                }
                AdsCallbackCenter.sendMessageToEngine("NATIVE_LOADED");
                try {
                    // Detached here so showNativeAd can add it to the container later.
                    if (adInfo.getAdView().getParent() != null) {
                        ((ViewGroup) (adInfo.getAdView().getParent())).removeView(adInfo.getAdView());
                    }
                    mNativeAdView = adInfo.getAdView();

                } catch (Exception e) {
                    log("native" + e.getLocalizedMessage());
                }
            }

            @Override
            public void onNativeAdClosed() {
                log("native 广告关闭");
                // Clears only the stored view; nativeLoaded and the container are left as they
                // are.
                mNativeAdView = null;
                if (mAdsStateChangeListener != null) {
                    mAdsStateChangeListener.onAdsStateChange("NATIVE_CLOSE", "");
                }
                AdsCallbackCenter.sendMessageToEngine("NATIVE_CLOSE");
            }

            @Override
            public void onNativeAdShowed() {
                log("native 广告展示");
                if (mAdsStateChangeListener != null) {
                    mAdsStateChangeListener.onAdsStateChange("NATIVE_OPEN", "");
                }
                AdsCallbackCenter.sendMessageToEngine("NATIVE_OPEN");
            }

        });
        // The load result arrives through the listener above.
        mNativeAd.loadAd();
    }

    void showBanner(Activity activity, ViewGroup bannerContainer) {
        // Without a banner id, nothing is created and the container field is left unchanged.
        if (TextUtils.isEmpty(mBannerId)) {
            log("banner id 不能为空");
            return;
        }
        // The given container replaces the field, so hideBanner and closeBanner act on it.
        this.bannerContainer = bannerContainer;
        // Each banner event is forwarded to the matching base class banner hook.
        bannerAd = new BannerAd(activity, mBannerId, new BannerAdListener() {
            @Override
            public void onAdClicked() {
                onBannerClick();
            }

            @Override
            public void onAdFailed(String msg) {
                onBannerLoadedFailed(msg);
            }

            @Override
            public void onAdReady(View view) {
                // Loaded is reported before the view is placed. If placing it fails, a load
                // failure with the exception message is reported as well.
                onBannerLoaded();
                try {

                    if (view.getParent() != null) {
                        ((ViewGroup) (view.getParent())).removeView(view);
                    }
                    // The field is read at callback time rather than the captured parameter, so
                    // the view goes into whichever container is current when the ad becomes ready.
                    if (AdsManager.this.bannerContainer != null) {
                        // Emptied first so a refreshed banner replaces the old view instead of
                        // stacking on it.
                        AdsManager.this.bannerContainer.removeAllViews();
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

                        view.setLayoutParams(layoutParams);
                        AdsManager.this.bannerContainer.addView(view);
                    }


                } catch (Exception e) {
                    log("banner" + e.getLocalizedMessage());
                    onBannerLoadedFailed(e.getMessage());
                }
            }

            @Override
            public void onAdShowed() {
                onBannerImpression();
            }
        });
        bannerAd.loadAd();
    }
}
