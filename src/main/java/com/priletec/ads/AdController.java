/*
 * Routes every ad request from the app to the AdsManager singleton and turns the string state
 * events AdsManager sends back into calls on typed listener interfaces. init must run first: it
 * registers this object as AdsManager's state listener and stores the mediation listener, then
 * starts initialisation. Each ad format has its own listener field, set through its setter, for
 * load, fail and click results. Open, close and complete events for interstitials, reward videos
 * and inters pages all go to the single shared videoAdListener. An event whose listener is null,
 * or whose action has no case, is dropped.
 */
package com.priletec.ads;

import android.app.Activity;
import android.view.ViewGroup;

public class AdController implements BaseAdsEvent.AdsStateChangeListener {
    /**
     * Shared instance, created lazily by instance() and never replaced afterwards in this class.
     */
    private static AdController adsManagerInstance;

    /**
     * Each listener field stays null until its setter runs; onAdsStateChange checks for null
     * before every call, so unset listeners simply miss their events.
     */
    private AdImpressionListener mAdImpressionListener;

    private SplashListener splashListener;
    private BannerStateListener bannerStateListener;
    private InterstitialStateListener interstitialStateListener;
    private RewardVideoStateStateListener rewardVideoStateStateListener;
    private IntersPageStateListener intersPageStateListener;
    private MediationListener mediationListener;
    /**
     * Shared by three ad formats and overwritten by each showInterstitial or showRewardVideo call,
     * so only the most recent caller receives open, close and complete events.
     */
    public VideoAdListener videoAdListener;

    /**
     * Lazy creation with no locking: the first call builds the instance and every later call
     * returns that same object.
     */
    public static AdController instance() {
        if (adsManagerInstance == null) {
            adsManagerInstance = new AdController();
        }
        return adsManagerInstance;
    }

    /**
     * Pass-through; the answer comes entirely from AdsManager for the given activity.
     */
    public boolean hasInterstitial(Activity activity) {
        return AdsManager.instance().hasInterstitial(activity);
    }

    public boolean hasRewardVideo(Activity activity) {
        return AdsManager.instance().hasRewardVideo(activity);
    }


    public void hideBanner() {
        AdsManager.instance().hideBanner();
    }

    public void hideNative() {
        AdsManager.instance().hideNative();
    }

    /**
     * The order matters: this object is registered as AdsManager's listener and mediationListener
     * is stored before initAds runs, so an INIT_SUCCEED or INIT_FAIL raised during initialisation
     * is already routed to the caller.
     */
    public void init(Activity activity, MediationListener mediationListener) {
        AdsManager.instance().setAdsStateChangeListener(this);
        this.mediationListener = mediationListener;
        AdsManager.instance().initAds(activity);
    }

    /**
     * The coordinates are forwarded unchanged; their meaning is defined by AdsManager.
     */
    public void loadNativeAd(Activity activity, double x, double y){
        AdsManager.instance().loadNativeAd(activity,x,y);
    }


    public void loadSplash(Activity activity) {
        AdsManager.instance().loadSplash(activity);
    }

    @Override
    public void onAdsStateChange(String action, String message) {
        switch (action) {
            case "INIT_SUCCEED":
                if (this.mediationListener != null)
                    this.mediationListener.onInitSucceed();
                break;
            case "INIT_FAIL":
                if (this.mediationListener != null)
                    this.mediationListener.onFailed(message);
                break;
            case "BANNER_LOADED":
                if (this.bannerStateListener != null)
                    this.bannerStateListener.onLoaded();
                break;
            case "BANNER_FAILED":
                if (this.bannerStateListener != null)
                    this.bannerStateListener.onFailed(message);
                break;
            case "BANNER_CLICK":
                if (this.bannerStateListener != null)
                    this.bannerStateListener.onClick();
                break;
            case "BANNER_IMPRESSION":
                if (this.bannerStateListener != null)
                    this.bannerStateListener.onImpression();
                break;
            case "SPLASH_LOADED":
                if (this.splashListener != null)
                    this.splashListener.onAdLoad();
                break;
            case "SPLASH_FAILED":
                if (this.splashListener != null)
                    this.splashListener.onFailed(message);
                break;
            case "SPLASH_IMPRESSION":
                if (this.splashListener != null)
                    this.splashListener.onSplashImpression();
                break;
            case "INTERSTITIAL_LOADED":
                if (this.interstitialStateListener != null)
                    this.interstitialStateListener.onLoaded();
                break;
            case "INTERSTITIAL_FAILED":
                if (this.interstitialStateListener != null)
                    this.interstitialStateListener.onFailed(message);
                break;
            // Interstitial open and close go to videoAdListener because InterstitialStateListener
            // has only load, fail and click callbacks.
            case "INTERSTITIAL_OPEN":
                if (this.videoAdListener != null)
                    this.videoAdListener.onOpen();
                break;
            case "INTERSTITIAL_CLICK":
                if (this.interstitialStateListener != null)
                    this.interstitialStateListener.onClick();
                break;
            case "INTERSTITIAL_CLOSE":
                if (this.videoAdListener != null)
                    this.videoAdListener.onClose();
                break;

            case "REWARD_LOADED":
                if (this.rewardVideoStateStateListener != null)
                    this.rewardVideoStateStateListener.onLoaded();
                break;
            case "REWARD_FAILED":
                if (this.rewardVideoStateStateListener != null)
                    this.rewardVideoStateStateListener.onFailed(message);
                break;
            case "REWARD_OPEN":
                if (this.videoAdListener != null)
                    this.videoAdListener.onOpen();
                break;
            case "REWARD_CLICK":
                if (this.rewardVideoStateStateListener != null)
                    this.rewardVideoStateStateListener.onClick();
                break;
            case "REWARD_CLOSE":
                if (this.videoAdListener != null)
                    this.videoAdListener.onClose();
                break;
            // Only reward videos report completion; the event reaches the caller through
            // omComplete.
            case "REWARD_COMPLETE":
                if (this.videoAdListener != null)
                    this.videoAdListener.omComplete();
                break;

            case "INTERSPAGE_LOADED":
                if (this.intersPageStateListener != null)
                    this.intersPageStateListener.onLoaded();
                break;
            case "INTERSPAGE_OPEN":
                // open/close of the inters page are reported through the video listener
                if (this.intersPageStateListener != null && this.videoAdListener != null)
                    this.videoAdListener.onOpen();
                break;
            case "INTERSPAGE_FAILED":
                if (this.intersPageStateListener != null)
                    this.intersPageStateListener.onFailed(message);
                break;
            case "INTERSPAGE_CLICK":
                if (this.intersPageStateListener != null)
                    this.intersPageStateListener.onClick();
                break;
            case "INTERSPAGE_CLOSE":
                // As with INTERSPAGE_OPEN, both listeners must be set: if intersPageStateListener
                // is null, the close is dropped even when a videoAdListener is waiting for it.
                if (this.intersPageStateListener != null && this.videoAdListener != null)
                    this.videoAdListener.onClose();
                break;
            case "LTV_IMPRESSION_DATA":
                // The message string is handed on unparsed as the LTV data.
                if (this.mAdImpressionListener != null)
                    this.mAdImpressionListener.onAdLtvData(message);
                break;
        }
    }

    public void onDestroy(Activity activity) {
        AdsManager.instance().onDestroy(activity);
    }


    /**
     * Each setter replaces the previous listener; passing null stops delivery of that listener's
     * events.
     */
    public void setAdImpressionListener(AdImpressionListener adImpressionListener) {
        this.mAdImpressionListener = adImpressionListener;
    }

    public void setBannerStateListener(BannerStateListener bannerStateListener) {
        this.bannerStateListener = bannerStateListener;
    }


    public void setIntersPageStateListener(IntersPageStateListener intersPageStateListener) {
        this.intersPageStateListener = intersPageStateListener;
    }


    public void setInterstitialStateListener(InterstitialStateListener interstitialStateListener) {
        this.interstitialStateListener = interstitialStateListener;
    }

    public void setRewardVideoStateStateListener(RewardVideoStateStateListener rewardVideoStateStateListener) {
        this.rewardVideoStateStateListener = rewardVideoStateStateListener;
    }

    public void setSplashListener(SplashListener splashListener) {
        this.splashListener = splashListener;
    }

    public void showBanner(Activity activity, ViewGroup viewGroup) {
        AdsManager.instance().showBanner(activity, viewGroup);
    }

    /**
     * The listener is stored before the show request, so open or close events that AdsManager
     * raises during the call already reach it.
     */
    public void showInterstitial(Activity activity, String scene, VideoAdListener videoAdListener) {
        this.videoAdListener = videoAdListener;
        AdsManager.instance().showInterstitial(activity, scene);
    }
    public void showNativeAd(Activity activity, double x, double y){
        AdsManager.instance().showNativeAd(activity,x,y);
    }

    /**
     * Like showInterstitial, this replaces any listener left from an earlier show, so that caller
     * stops getting open, close and complete events.
     */
    public void showRewardVideo(Activity activity, String scene, VideoAdListener videoAdListener) {
        this.videoAdListener = videoAdListener;
        AdsManager.instance().showRewardVideo(activity, scene);
    }

    public  void  showSplash(Activity activity){
        AdsManager.instance().showSplash(activity);
    }



    /**
     * Overload of showBanner that passes a flag instead of a container view; AdsManager decides
     * where the banner goes.
     */
    public void showBanner(Activity activity,boolean anchoredAdaptive) {
        AdsManager.instance().showBanner(activity,anchoredAdaptive);
    }

    public interface SplashListener {
        void onAdLoad();

        void onFailed(String error);

        void onSplashImpression();


    }

    public interface AdImpressionListener {
        void onAdLtvData(String ltvData);
    }

    public interface BannerStateListener {
        void onLoaded();

        void onFailed(String error);

        void onClick();

        void onImpression();
    }

    public interface InterstitialStateListener {
        void onLoaded();

        void onFailed(String error);

        void onClick();
    }

    public interface RewardVideoStateStateListener {
        void onLoaded();

        void onFailed(String error);

        void onClick();
    }

    public interface IntersPageStateListener {
        void onLoaded();

        void onFailed(String error);

        void onClick();
    }

    public interface MediationListener {
        void onInitSucceed();

        void onFailed(String error);
    }

    /**
     * One instance serves interstitials, reward videos and inters pages; omComplete is called only
     * for REWARD_COMPLETE.
     */
    public interface VideoAdListener {
        void onOpen();

        void onClose();

        void omComplete();
    }

    public String getRealCountry() {
        return "";
    }


}
