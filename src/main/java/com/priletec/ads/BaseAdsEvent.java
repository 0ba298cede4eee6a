/*
 * Wraps an ad mediation SDK's startup and its interstitial, rewarded video and banner events, and
 * turns each SDK callback into a state code for the registered AdsStateChangeListener plus an
 * analytics tracker event; init and banner events also go to the engine through AdsCallbackCenter.
 * initAds runs on the main thread, checks the manifest app key, registers a time-tick receiver,
 * records channel and device data and starts the SDK; on the first success it loads stored unit
 * ids and installs the interstitial and rewarded listeners. Show methods record a trigger and hand
 * off to the SDK on the UI thread, and the SDK's callbacks then drive the show, click, close and
 * reward handlers. Two shared flags link them: mIsAdShowIng drops banner impressions while a
 * full-screen ad is up, and isCompleteRewardVideo decides whether a rewarded close counts as
 * complete. Impression handlers call ThinkingTaskEvent, which merges revenue data into one
 * imuserdata event.
 */
package com.priletec.ads;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.dranonix.Logger;
import com.dranonix.AppHolder;
import com.dranonix.AnalyticsTracker;
import com.mitavio.sdk.InitCallback;
import com.mitavio.sdk.InitConfiguration;
import com.mitavio.sdk.OmAds;
import com.mitavio.sdk.core.OmManager;
import com.mitavio.sdk.interstitial.InterstitialAd;
import com.mitavio.sdk.interstitial.InterstitialAdListener;
import com.mitavio.sdk.utils.AdScenesManager;
import com.mitavio.sdk.utils.AdsPrefersUtils;
import com.mitavio.sdk.utils.error.Error;
import com.mitavio.sdk.utils.model.Scene;
import com.mitavio.sdk.video.RewardedVideoAd;
import com.mitavio.sdk.video.RewardedVideoListener;
import com.priletec.analytics.Analytics;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseAdsEvent {

    /**
     * Read each time initAds runs: it turns on SDK logging and Logger debug mode, and it makes
     * log() write at error level instead of debug.
     */
    public boolean mDebug;

    /**
     * Filled from the SDK's stored preferences in onInitAdsEvent, with an empty string when no
     * value is stored.
     */
    public String mBannerId;
    public String mSplashId;
    public String mNativeId;
    /**
     * Weak so this object does not keep an activity alive; initAds and both hasX(Activity)
     * overloads replace it, and isInvalid checks that it still points at a live activity.
     */
    public WeakReference<Activity> mRefAct;
    /**
     * True while an interstitial or rewarded video is on screen; set by their started or showed
     * callbacks and cleared on close or show failure, and onBannerImpression ignores banners while
     * it is set.
     */
    private boolean mIsAdShowIng = false;
    /**
     * Stays false after onError, so only the first successful init callback installs the
     * listeners.
     */
    private boolean mIsInitSdkSuccess;

    /**
     * Wall-clock milliseconds stored as a double, reset by each initAds pass and subtracted in
     * onInitAdsEvent to get the init duration.
     */
    private double starInitAdsTime;

    /**
     * Guards the one-time device and registration block in initAdsConfigEvent.
     */
    private boolean mIsInitAds;

    private String mAdSceneName;
    AdsStateChangeListener mAdsStateChangeListener;

    AdImpressionData mAdImpressionData;

    /**
     * Reset when a rewarded video starts and set when the reward callback fires; read on close to
     * choose REWARD_COMPLETE or REWARD_CLOSE.
     */
    private boolean isCompleteRewardVideo;

    private HttpBroadCastReceiver mHttpBroadCastReceiver;


    /**
     * Receives every ad lifecycle event as a state code such as INIT_SUCCEED or REWARD_COMPLETE
     * plus a message, which is empty except for the INIT_FAIL and *_FAILED error text and the
     * LTV_IMPRESSION_DATA JSON.
     */
    protected interface AdsStateChangeListener {
        /**
         * 广告状态变更监听回调
         *
         * @param stateCode 消息类型
         * @param msg       消息体
         */
        void onAdsStateChange(String stateCode, String msg);
    }


    /**
     * 启动广告sdk，请先初始化sdk再进行操作
     * 异步请求，需要等待初始化成功后才调用展示广告方法，否则调用无效
     */
    void initAds(final Activity activity) {
        // Posting to the main looper makes the whole init run on the UI thread whatever thread
        // calls it; initAds returns before any of this has run.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The reference is stored before the app key check, so the activity is held even
                // when init then fails.
                mRefAct = new WeakReference<>(activity);
                String appId = AppUtils.readValueFromManifestToString(activity, "om_app_id");
                // A missing or empty key reports INIT_FAIL and stops before receiver registration,
                // analytics and SDK init.
                if (TextUtils.isEmpty(appId)) {
                    log("初始化AdTiming时，广告位id位非法，初始化失败");
                    onInitFail("初始化AdTiming时，广告位id位非法，初始化失败");
                    return;
                }
                //动态注册广播
                sendBroadCast(AppHolder.getContext());
                //获取渠道
                final String channel = AppUtils.readValueFromManifestToString(activity, "CHANNEL_NAME");
                //初始化广告
                initAdsConfigEvent(activity, channel, mDebug);
                //设置日志模式
                Logger.setDebug(mDebug);
                if (mDebug) {
                    OmAds.setLogEnable(true);
                }
                log("当前渠道 == " + channel + "   当前模式=" + (mDebug ? "测试模式" : "发布模式"));

                // Both objects carry the same channel: args goes into the adstart event and
                // userProp is set as a user property.
                JSONObject args = new JSONObject();
                JSONObject userProp = new JSONObject();
                try {
                    args.put("channel", channel);
                    userProp.put("channel", channel);
                } catch (Exception ignored) {
                }
                AnalyticsTracker.getInstance().setUserPropsOrOnceAlt(userProp, false);

                AnalyticsTracker.getInstance().trackTaskEventWithArgs("ad", "content", "adstart", true, args.toString());
                InitConfiguration configuration = new InitConfiguration.Builder()
                        .appKey(appId)
                        .logEnable(mDebug)
                        .channel(channel)
                        .build();
                // Init is asynchronous; the callback decides whether the stored ids and the ad
                // listeners are set up.
                OmAds.init(activity, configuration, new InitCallback() {
                    @Override
                    public void onSuccess() {
                        // Guards against onSuccess arriving again, since hasInterstitial and
                        // hasRewardVideo can call initAds again later. The order matters:
                        // onInitAdsEvent first reports INIT_SUCCEED with the timing, then the
                        // listeners are installed.
                        if (!mIsInitSdkSuccess) {
                            mIsInitSdkSuccess = true;

                            onInitAdsEvent();

                            setVideoListener();

                            setInterstitialListener();

                        }
                    }

                    @Override
                    public void onError(Error error) {
                        // mIsInitSdkSuccess is left false, so a later successful init still runs
                        // the full setup.
                        onInitFail(error.toString());
                    }
                });
            }
        });

    }

    /**
     * 广播需要动态注册
     */
    private void sendBroadCast(Context context) {
        // Makes registration idempotent: repeated initAds passes reuse the receiver already
        // registered.
        if (mHttpBroadCastReceiver != null) {
            return;
        }
        mHttpBroadCastReceiver = new HttpBroadCastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        // Only the first successful pass through initAds registers the receiver for the minute
        // tick.
        context.registerReceiver(mHttpBroadCastReceiver, intentFilter);
    }

    /**
     * 初始化激励视频的时候直接监听视频的广告的状态
     */
    private void setVideoListener() {
        // One listener serves every rewarded video; it maps SDK callbacks onto the protected
        // onRewardVideo* hooks, which subclasses may override.
        RewardedVideoAd.setAdListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAvailabilityChanged(boolean available) {
                log("onRewardedVideoAvailabilityChanged" + available);
                // Only a change to available is reported; losing availability raises no event
                // here.
                if (available) {
                    onRewardVideoLoaded();
                }
            }


            @Override
            public void onRewardedVideoAdStarted(Scene scene) {
                // Clearing the reward flag at each start keeps a reward from an earlier video from
                // counting toward this one.
                mIsAdShowIng = true;
                isCompleteRewardVideo = false;
                onRewardVideoOpen();
            }

            @Override
            public void onRewardedVideoAdEnded(Scene scene) {
                log("onRewardedVideoAdEnded");
            }

            @Override
            public void onRewardedVideoAdRewarded(Scene scene) {
                isCompleteRewardVideo = true;
            }

            @Override
            public void onRewardedVideoAdShowed(Scene scene) {
                mIsAdShowIng = true;
                log("onRewardedVideoAdShowed");
                onRewardVideoShow();
            }

            @Override
            public void onRewardedVideoAdShowFailed(Scene scene, Error error) {
                // Clearing the flag lets banner impressions be reported again.
                mIsAdShowIng = false;
                // When error is null the message stays empty, and the hook and listener receive an
                // empty string.
                String msg = "";
                if (error != null) {
                    msg = error.toString();
                    log("onRewardedVideoAdShowFailed" + msg);
                }
                onRewardVideoPlayFailed(msg);
            }

            @Override
            public void onRewardedVideoAdClicked(Scene scene) {
                onRewardVideoClick();
            }

            @Override
            public void onRewardedVideoAdClosed(Scene scene) {
                mIsAdShowIng = false;
                log("onRewardedVideoAdClosed" + isCompleteRewardVideo);
                // Exactly one of the two hooks fires per close. For example, started sets the flag
                // false, rewarded sets it true, and closed then sends REWARD_COMPLETE; if the user
                // closes before the rewarded callback, REWARD_CLOSE is sent instead.
                if (isCompleteRewardVideo) {
                    onRewardVideoComplete();
                } else {
                    onRewardVideoClose();
                }
            }
        });
    }


    /**
     * 添加插页广告监听
     */
    private void setInterstitialListener() {
        // Interstitial callbacks map onto the onInterstitial* hooks and keep mIsAdShowIng in step
        // with what is on screen.
        InterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialAdShowed(Scene scene) {
                log("onInterstitialAdShowed ");
                mIsAdShowIng = true;
                onInterstitialShow();
            }

            @Override
            public void onInterstitialAdShowFailed(Scene scene, Error error) {
                // A show failure is reported through the load-failure hook, so listeners see it as
                // INTERSTITIAL_FAILED.
                mIsAdShowIng = false;

                String msg = "";
                if (error != null) {
                    msg = error.toString();
                    log("onInterstitialAdShowFailed " + error.toString());
                }
                onInterstitialLoadedFailed(msg);
            }

            @Override
            public void onInterstitialAdClicked(Scene scene) {
                log("onInterstitialAdClicked " + scene.toString());
                onInterstitialClick();
            }

            @Override
            public void onInterstitialAdClosed(Scene scene) {
                mIsAdShowIng = false;
                log("onInterstitialAdClosed " + scene.toString());
                onInterstitialClose();
            }

            @Override
            public void onInterstitialAdAvailabilityChanged(boolean available) {
                log("onInterstitialAdAvailabilityChanged" + available);
                // As with rewarded video, only a change to available triggers
                // onInterstitialLoaded.
                if (available) {
                    onInterstitialLoaded();
                }
            }
        });
    }

    /**
     * 判断广告是否初始化成功
     */
    boolean hasInitAds() {
        // Asks the SDK's own manager rather than reading mIsInitSdkSuccess, so the answer reflects
        // the SDK state.
        return OmManager.getInstance().isInit();
    }

    /**
     * ------------------------------  初始化广告  -------------------------------------
     */
    /**
     * 初始化广告配置
     *
     * @param channel 渠道
     * @param debug   是否开启测试模式
     */
    private void initAdsConfigEvent(Activity activity, String channel, boolean debug) {
        // The timer restarts on every call, even when the one-time block below is skipped, so the
        // init duration runs from the latest initAds pass.
        starInitAdsTime = System.currentTimeMillis();
        if (!mIsInitAds) {
            mIsInitAds = true;
            JSONObject realSetup = new JSONObject();
            try {
                if (!TextUtils.isEmpty(channel)) {
                    //设置渠道
                    realSetup.put("install_store", channel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            //获取设备信息
            String IMEI = AppUtils.getIMEI(activity);
            // A non-empty advertising id is forwarded to the engine; an empty one is only logged.
            String adid = AnalyticsTracker.getInstance().getAdid();
            log("adId ======== " + adid + " imei ==" + IMEI);
            if (!TextUtils.isEmpty(adid)) {
                log("广告id：" + adid);
                AdsCallbackCenter.sendGoogleId(adid);
            }

            JSONObject realRegister = new JSONObject();
            try {
                realRegister.put("KKID", adid);
                //渠道模式
                realRegister.put("debug_user", debug);
                if (!TextUtils.isEmpty(channel)) {
                    realRegister.put("kk_channel_name", channel);
                }
                //包名
                realRegister.put("kk_packagename", AppUtils.getPackageName(activity));
                //IMEI
                realRegister.put("IMEI", IMEI);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Sent on every call, outside the one-time guard.
        AdsCallbackCenter.sendMessageToEngine("INIT_ADS");
    }

    /**
     * 初始化广告成功后调用的方法
     */
    private void onInitAdsEvent() {
        // Each stored value is cast to String, with an empty string as the default when nothing
        // has been saved.
        mBannerId = (String) AdsPrefersUtils.getParam(AppHolder.getContext(), "om_banner_id", "");
        mSplashId = (String) AdsPrefersUtils.getParam(AppHolder.getContext(), "key_splash_id", "");
        mNativeId = (String) AdsPrefersUtils.getParam(AppHolder.getContext(), "key_native_id", "");
        String country = "";
        // isInvalid returns true when a live activity is held; without one, country stays empty
        // and setRealCountry is not called.
        if (isInvalid()) {
            //设置用户国家地区
            country = AdsPrefers.getStringByKey(mRefAct.get(), "realCountry");
            AdsManager.instance().setRealCountry(country);
        }

        log("广告聚合/平台初始化成功　country = " + country + " bannerId = " + mBannerId);
        double everyTime = System.currentTimeMillis();
        double time = everyTime - starInitAdsTime;

        JSONObject realIMInfo = new JSONObject();
        JSONObject info = new JSONObject();
        // Converts milliseconds to seconds. For example, 1234 ms gives c = 1.234, which "#.00"
        // formats as "1.23", while 500 ms gives ".50" because '#' prints no leading zero; info
        // keeps the unformatted 1.234.
        double c = time / 1000D;
        try {
            //耗时
            DecimalFormat fnum = new DecimalFormat("#.00");
            realIMInfo.put("duration", fnum.format(c));
            info.put("duration", c);
        } catch (JSONException e) {
        }

        // The listener hears INIT_SUCCEED before the tracker event and the engine message go out.
        if (mAdsStateChangeListener != null) {
            mAdsStateChangeListener.onAdsStateChange("INIT_SUCCEED", "");
        }
        AnalyticsTracker.getInstance()
                .trackTaskEventWithArgs("ad",
                        "content",
                        "adresult",
                        true,
                        info.toString());

        AdsCallbackCenter.sendMessageToEngine("INIT_SUCCEED");
    }

    /**
     * The raw SDK or validation message is passed to the listener and sent as errorcode in a
     * failed adresult event.
     */
    private void onInitFail(String errorMsg) {
        if (mAdsStateChangeListener != null) {
            mAdsStateChangeListener.onAdsStateChange("INIT_FAIL", errorMsg);
        }
        JSONObject info = new JSONObject();
        try {
            info.put("errorcode", errorMsg);
        } catch (JSONException e) {
        }
        AnalyticsTracker.getInstance()
                .trackTaskEventWithArgs("ad", "content",
                        "adresult",
                        false,
                        info.toString());
    }


    /**
     * 请求读取手机状态权限
     */
    private void onRequestImei(Activity activity) {
        // Asks only when the permission is not yet granted, with request code 0.
        if (activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
        }
    }


    /***
     * -------------------------------  广告埋点  --------------------------------------
     * 打点统计
     */

    public String thinkingTaskArgs(String adType, String errorCode, String version) {
        // Builds the extra args string for tracker events; empty fields are left out. For example,
        // ("inter", "", "1") gives an object with only tech "1" and ad_type "inter". An exception
        // is logged and the args built so far are still returned.
        JSONObject args = new JSONObject();
        try {
            if (!TextUtils.isEmpty(errorCode)) {
                args.put("errorcode", errorCode);
            }
            if (!TextUtils.isEmpty(version)) {
                args.put("tech", version);
            }
            args.put("ad_type", adType);
        } catch (Exception e) {
            log("ThinkingTaskArgs == 扩展参数异常");
        }
        return args.toString();
    }

    /**
     * The same JSON string goes to the listener as LTV_IMPRESSION_DATA and to AdsCallbackCenter;
     * scenes is added only for a non-empty scene name.
     */
    public void sendUnityAdImpressionData(String adType, String adNetworkName, String instanceId, String ecpm, String sceneName) {
        JSONObject object = new JSONObject();
        try {
            object.put("adtype", adType);
            object.put("networkName", adNetworkName);
            object.put("instanceID", instanceId);
            object.put("ecpm", ecpm);
            if (!TextUtils.isEmpty(sceneName)) {
                object.put("scenes", sceneName);
            }
            if (mAdsStateChangeListener != null) {
                mAdsStateChangeListener.onAdsStateChange("LTV_IMPRESSION_DATA", object.toString());
            }
            AdsCallbackCenter.sendAdImpressionData(object.toString());
            log(" sendUnityAdImpressionData  ad " + " data = " + object.toString());
        } catch (Exception e) {
            log(" sendUnityAdImpressionData Exception = " + e.getMessage());
        }
    }

    protected void getDeviceID(String deviceID) {
        log("获取到的设备id" + deviceID);
        AdsCallbackCenter.sendGoogleId(deviceID);
    }


    /**
     * --------------------------------------------------------------------------------
     * -------------------------------------插页广告-----------------------------------
     * --------------------------------------------------------------------------------
     */

    boolean hasInterstitial(Activity activity) {
        // Replaces the held activity so that the lazy init below can use the caller's activity.
        mRefAct = new WeakReference<>(activity);
        return hasInterstitial();
    }

    /**
     * 判断插页广告有效性
     */
    boolean hasInterstitial() {
        // Starts a lazy init when the SDK is not initialized and a live activity is held. Because
        // initAds only posts work and the SDK starts asynchronously, the readiness returned here
        // is checked before that init finishes.
        if (!OmAds.isInit()) {
            if (isInvalid()) {
                initAds(mRefAct.get());
            }
        }

        return InterstitialAd.isReady();
    }

    /**
     * 加载插页广告监听
     */
    protected void onInterstitialLoaded() {
        log("插屏加载成功");
        if (mAdsStateChangeListener != null) {
            mAdsStateChangeListener.onAdsStateChange("INTERSTITIAL_LOADED", "");
        }
        // Load results carry tech "1" in their args; clicks and closes carry no tech field.
        AnalyticsTracker.getInstance().trackTaskEventWithArgs("ad",
                "content",
                "result",
                true,
                thinkingTaskArgs("inter", "", "1"));

    }

    /**
     * 插页广告加载失败
     */
    protected void onInterstitialLoadedFailed(String error) {
        log("插屏加载失败 " + error);
        if (mAdsStateChangeListener != null) {
            mAdsStateChangeListener.onAdsStateChange("INTERSTITIAL_FAILED", error);
        }
        AnalyticsTracker.getInstance().trackTaskEventWithArgs("ad",
                "content",
                "result",
                false,
                thinkingTaskArgs("inter", error, "1"));
    }

    /**
     * 插页广告点击
     */
    protected void onInterstitialClick() {
        log("插屏点击");
        if (mAdsStateChangeListener != null) {
            mAdsStateChangeListener.onAdsStateChange("INTERSTITIAL_CLICK", "");
        }

        AnalyticsTracker.getInstance().trackClickEventWithArgs("ad",
                "content",
                "adclick",
                thinkingTaskArgs("inter", "", ""));
    }

    /**
     * 插页广告播放完成
     */
    protected void onInterstitialClose() {
        log("插屏关闭");
        if (mAdsStateChangeListener != null) {
            mAdsStateChangeListener.onAdsStateChange("INTERSTITIAL_CLOSE", "");
        }

        AnalyticsTracker.getInstance().trackTaskEventWithArgs("ad",
                "content",
                "adclose",
                true,
                thinkingTaskArgs("inter", "", ""));
    }

    /**
     * @param activity  上下文
     * @param sceneName 插页广告在聚合后台设置的内容
     */
    void showInterstitial(final Activity activity, final String sceneName) {
        // The scene name is stored before showing so that ThinkingTaskEvent("inter") can put it in
        // the impression event; it is stored even when empty.
        mAdImpressionData.getInterstitialData().setSceneName(sceneName);
        // The trigger is tracked on the calling thread, before the show is handed to the UI
        // thread.
        onInterstitialTrigger();
        activity.runOnUiThread(() -> {
            // A null or empty scene name shows the SDK's default placement and leaves mAdSceneName
            // unchanged.
            if (!TextUtils.isEmpty(sceneName)) {
                mAdSceneName = sceneName;
                InterstitialAd.showAd(sceneName);
            } else {
                InterstitialAd.showAd();
            }
        });
    }

    /**
     * 插页广告触发
     */
    protected void onInterstitialTrigger() {
        log("插屏触发");
        AnalyticsTracker.getInstance().trackTaskEventWithArgs("ad",
                "content",
                "trigger",
                true,
                thinkingTaskArgs("inter", "", "1"));
    }

    /**
     * 在插页广告播放后
     */
    protected void onInterstitialShow() {
        log("插屏有效曝光");
        if (mAdsStateChangeListener != null) {
            mAdsStateChangeListener.onAdsStateChange("INTERSTITIAL_OPEN", "");
        }
        // Each interstitial impression adds to a per-user counter and then sends the revenue event
        // before the impression event.
        AnalyticsTracker.getInstance().userAddKey("kkad_inters_show");

        ThinkingTaskEvent("inter");

        JSONObject realIMInfo = new JSONObject();
        try {
            realIMInfo.put("inter_im_times", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsTracker.getInstance()
                .trackShowEventWithArgs("ad",
                        "content",
                        "impression",
                        thinkingTaskArgs("inter", "", ""));
    }




    /* ---------------------------------------------------------------------------------
     * ----------------------------------激励视频广告------------------------------------
     * ----------------------------------------------------------------------------------
     */

    boolean hasRewardVideo(Activity activity) {
        mRefAct = new WeakReference<>(activity);
        return hasRewardVideo();
    }


    /**
     * 激励视频广告是否有广告可以展示
     */
    boolean hasRewardVideo() {

        // Same lazy init as hasInterstitial: it can start initAds, but the readiness it returns is
        // checked before that init completes.
        if (!OmAds.isInit()) {
            if (isInvalid()) {
                initAds(mRefAct.get());
            }
        }

        return RewardedVideoAd.isReady();
    }

    /**
     * 激励视频广告加载完成
     */
    protected void onRewardVideoLoaded() {
        log("激励加载成功");
        if (mAdsStateChangeListener != null) {
            mAdsStateChangeListener.onAdsStateChange("REWARD_LOADED", "");
        }
        AnalyticsTracker.getInstance().trackTaskEventWithArgs("ad", "content", "result", true, thinkingTaskArgs("reward", "", "1"));
    }

    /**
     * 激励视频广告加载失败
     */
    protected void onRewardVideoLoadedFailed(String error) {
        // Only notifies the listener; unlike the other failure hooks it sends no tracker event.
        if (mAdsStateChangeListener != null) {
            mAdsStateChangeListener.onAdsStateChange("REWARD_FAILED", error);
        }
    }

    /**
     * @param activity  上下文
     * @param sceneName 激励视频广告在聚合后台设置的内容
     */
    void showRewardVideo(Activity activity, String sceneName) {
        // Stored before showing so the rewarded impression event can read the scene name.
        mAdImpressionData.getRewardData().setSceneName(sceneName);
        onRewardVideoTrigger();
        activity.runOnUiThread(() -> {
            if (!TextUtils.isEmpty(sceneName)) {
                mAdSceneName = sceneName;
                // The scene name is attached through setExtId before showAd, so it is set when the
                // ad starts.
                RewardedVideoAd.setExtId("DS", sceneName);
                RewardedVideoAd.showAd(sceneName);
            } else {
                RewardedVideoAd.showAd();
            }
        });
    }

    /**
     * @param activity  上下文
     * @param sceneName 激励视频广告的场景名
     */
    void showRewardVideoVerify(Activity activity, String sceneName) {
        // Unlike showRewardVideo, this does not record the scene name in the impression data or
        // mAdSceneName, and it shows the literal placement while the scene name goes only through
        // setExtId.
        onRewardVideoTrigger();
        activity.runOnUiThread(() -> {
            if (!TextUtils.isEmpty(sceneName)) {
                RewardedVideoAd.setExtId("DS", sceneName);
                RewardedVideoAd.showAd("DS");
            } else {
                RewardedVideoAd.showAd();
            }
        });
    }

    /**
     * 激励视频广告触发
     */
    protected void onRewardVideoTrigger() {
        log("激励广告触发");
        AnalyticsTracker.getInstance().trackTaskEventWithArgs("ad", "content", "trigger", true, thinkingTaskArgs("reward", "", "1"));
    }

    /**
     * 激励视频广告开启
     */
    protected void onRewardVideoOpen() {
        // Only logs; the REWARD_OPEN state is sent later by onRewardVideoShow.
        log("激励广告打开");
    }

    /**
     * 激励视频广告在播放后
     */
    protected void onRewardVideoShow() {
        log("激励广告有效曝光");
        if (mAdsStateChangeListener != null) {
            mAdsStateChangeListener.onAdsStateChange("REWARD_OPEN", "");
        }
        // Adds to the per-user rewarded impression counter, then sends the revenue event and the
        // impression event.
        AnalyticsTracker.getInstance().userAddKey("kkad_reward_show");

        ThinkingTaskEvent("reward");

        AnalyticsTracker.getInstance().trackShowEventWithArgs(
                "ad", "content", "impression", thinkingTaskArgs("reward", "", ""));
    }

    /**
     * 激励视频广告点击
     */
    protected void onRewardVideoClick() {
        log("激励广告点击");
        if (mAdsStateChangeListener != null) {
            mAdsStateChangeListener.onAdsStateChange("REWARD_CLICK", "");
        }
        AnalyticsTracker.getInstance().trackClickEventWithArgs(
                "ad", "content", "adclick", thinkingTaskArgs("reward", "", ""));
    }

    /**
     * 激励视频广告播放完成
     */
    protected void onRewardVideoComplete() {
        log("激励广告完成 ");
        if (mAdsStateChangeListener != null) {
            mAdsStateChangeListener.onAdsStateChange("REWARD_COMPLETE", "");
        }
        AnalyticsTracker.getInstance().trackTaskEventWithArgs(
                "ad", "content", "rewardcplete", true, thinkingTaskArgs("reward", "", ""));

    }

    /**
     * Sends only a failed error event with the message as errorcode; the listener is not told.
     */
    protected void onRewardVideoPlayFailed(String error) {
        log("激励广告播放失败" + error);
        AnalyticsTracker.getInstance().trackTaskEventWithArgs(
                "ad", "content", "error", false, thinkingTaskArgs("reward", error, "1"));

    }

    /**
     * 激励视频广告中途关闭事件
     */
    protected void onRewardVideoClose() {
        log("激励广告中途关闭");
        if (mAdsStateChangeListener != null) {
            mAdsStateChangeListener.onAdsStateChange("REWARD_CLOSE", "");
        }
        AnalyticsTracker.getInstance().trackTaskEventWithArgs(
                "ad", "content", "adclose", true, thinkingTaskArgs("reward", "", ""));
    }



    /**
     * -----------------------------------  横幅广告 ----------------------------------
     */

    void setAdsStateChangeListener(AdsStateChangeListener changeListener) {
        // Setting null turns off every listener notification, since each hook checks for null
        // first.
        mAdsStateChangeListener = changeListener;
    }

    /**
     * 广告Banner加载完成
     */
    void onBannerLoaded() {
        log("banner加载成功");
        if (mAdsStateChangeListener != null) {
            mAdsStateChangeListener.onAdsStateChange("BANNER_LOADED", "");
        }
        // Banner events also go to the engine through AdsCallbackCenter, which interstitial and
        // rewarded events do not.
        AdsCallbackCenter.sendMessageToEngine("BANNER_LOADED");
        AnalyticsTracker.getInstance()
                .trackTaskEventWithArgs("ad",
                        "content",
                        "result",
                        true,
                        thinkingTaskArgs("banner", "", "1"));

    }


    /**
     * banner广告加载失败
     */
    void onBannerLoadedFailed(String error) {
        log("banner加载失败" + error);
        if (mAdsStateChangeListener != null) {
            mAdsStateChangeListener.onAdsStateChange("BANNER_FAILED", error);
        }
        AdsCallbackCenter.sendMessageToEngine("BANNER_FAILED");
        AnalyticsTracker.getInstance()
                .trackTaskEventWithArgs("ad",
                        "content",
                        "result",
                        false,
                        thinkingTaskArgs("banner", error, "1"));

    }

    /**
     * banner广告点击
     */
    void onBannerClick() {
        log("banner点击");
        if (mAdsStateChangeListener != null) {
            mAdsStateChangeListener.onAdsStateChange("BANNER_CLICK", "");
        }
        AdsCallbackCenter.sendMessageToEngine("BANNER_CLICK");

        AnalyticsTracker.getInstance()
                .trackClickEventWithArgs("ad",
                        "content",
                        "adclick",
                        thinkingTaskArgs("banner", "", ""));
    }

    /**
     * banner广告曝光
     */
    void onBannerImpression() {
        // Impressions that arrive while an interstitial or rewarded video is on screen are
        // dropped, not queued, so neither the listener nor the tracker sees them.
        if (mIsAdShowIng) {
            return;
        }
        if (mAdsStateChangeListener != null) {
            mAdsStateChangeListener.onAdsStateChange("BANNER_IMPRESSION", "");
        }
        AnalyticsTracker.getInstance().userAddKey("kkad_banner_show");

        ThinkingTaskEvent("banner");
        AdsCallbackCenter.sendMessageToEngine("BANNER_IMPRESSION");
        AnalyticsTracker.getInstance()
                .trackShowEventWithArgs("ad",
                        "content",
                        "impression",
                        thinkingTaskArgs("banner", "", ""));

        JSONObject realIMInfo = new JSONObject();
        try {
            realIMInfo.put("banner_im_times", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 统计广告收益、平台、广告单元id等展示信息
     */
    public void ThinkingTaskEvent(String type) {
        // Network, instance id, ad type, revenue and ecpm come from the SDK's AdScenesManager,
        // while instance name, placement, scene and lifetime value come from mAdImpressionData.
        // The event is sent only when the type is banner, inter or reward and that type has a
        // non-empty instance name.
        JSONObject args = new JSONObject();
        String adNetworkName = "";
        String instanceId = "";
        String instanceName = "";
        String adType = "";
        String revenue = "";
        String placementId = "";
        String sceneName = "";
        String ecpm = "";
        String lifeTimeValue = "";
        try {
            // An unknown type leaves every value empty, so the first parseDouble below throws, the
            // exception is caught and logged, and no event is sent.
            switch (type) {
                case "banner":
                    // Returns quietly when no instance name has been recorded for the banner; the
                    // banner case also sets no scenename.
                    if (TextUtils.isEmpty(mAdImpressionData.getBannerData().getInstanceName())) {
                        return;
                    }
                    adNetworkName = AdScenesManager.instance().getBannerData().getAdNetworkName();
                    instanceId = AdScenesManager.instance().getBannerData().getInstanceId();
                    instanceName = mAdImpressionData.getBannerData().getInstanceName();
                    adType = AdScenesManager.instance().getBannerData().getPlacementAdType();
                    placementId = mAdImpressionData.getBannerData().getPlacementId();
                    revenue = String.valueOf(AdScenesManager.instance().getBannerData().getRevenue());
                    ecpm = AdScenesManager.instance().getBannerData().getEcpm();
                    lifeTimeValue = mAdImpressionData.getBannerData().getLifeTimeValue();
                    break;
                case "inter":
                    if (TextUtils.isEmpty(mAdImpressionData.getInterstitialData().getInstanceName())) {
                        return;
                    }
                    adNetworkName = AdScenesManager.instance().getInterstitialData().getAdNetworkName();
                    instanceId = AdScenesManager.instance().getInterstitialData().getInstanceId();
                    instanceName = mAdImpressionData.getInterstitialData().getInstanceName();
                    adType = AdScenesManager.instance().getInterstitialData().getPlacementAdType();
                    placementId = mAdImpressionData.getInterstitialData().getPlacementId();
                    revenue = String.valueOf(AdScenesManager.instance().getInterstitialData().getRevenue());
                    sceneName = mAdImpressionData.getInterstitialData().getSceneName();
                    ecpm = AdScenesManager.instance().getInterstitialData().getEcpm();
                    lifeTimeValue = mAdImpressionData.getInterstitialData().getLifeTimeValue();
                    args.put("scenename", sceneName);
                    break;
                case "reward":
                    if (TextUtils.isEmpty(mAdImpressionData.getRewardData().getInstanceName())) {
                        return;
                    }
                    adNetworkName = AdScenesManager.instance().getRewardData().getAdNetworkName();
                    instanceId = AdScenesManager.instance().getRewardData().getInstanceId();
                    instanceName = mAdImpressionData.getRewardData().getInstanceName();
                    adType = AdScenesManager.instance().getRewardData().getPlacementAdType();
                    placementId = mAdImpressionData.getRewardData().getPlacementId();
                    revenue = String.valueOf(AdScenesManager.instance().getRewardData().getRevenue());
                    sceneName = mAdImpressionData.getRewardData().getSceneName();
                    ecpm = AdScenesManager.instance().getRewardData().getEcpm();
                    lifeTimeValue = mAdImpressionData.getRewardData().getLifeTimeValue();
                    args.put("scenename", sceneName);
                    break;
            }
            args.put("ad_network_name", adNetworkName);
            args.put("instance_id", instanceId);
            args.put("ad_type", adType);
            args.put("placement_id", placementId);
            args.put("instance_name", instanceName);
            args.put("tech", "1");
            // The BigDecimal round trip returns the same finite value that parseDouble gives; an
            // empty or non-numeric revenue, ecpm or lifetime value throws and skips every send
            // below.
            double revenueNumber = BigDecimal.valueOf(Double.parseDouble(revenue)).doubleValue();
            args.put("revenue", revenueNumber);
            double ecpmNumber = BigDecimal.valueOf(Double.parseDouble(ecpm)).doubleValue();
            args.put("ecpm", ecpmNumber);
            args.put("lifetimevalue", BigDecimal.valueOf(Double.parseDouble(lifeTimeValue)).doubleValue());

            // ecpm is passed on as the parsed double's string, so "2" becomes "2.0".
            sendUnityAdImpressionData(adType, adNetworkName, instanceId, String.valueOf(ecpmNumber), sceneName);
            AnalyticsTracker.getInstance().trackTaskEventWithArgs("ad", "content",
                    "imuserdata",
                    true, args.toString());

            // Only this type-based overload reports revenue to Analytics.
            Analytics.instance().logAppFlyerRevenue(revenueNumber);
            log(" ThinkingTaskEvent  ad type = " + adType + " msg = " + args.toString());
        } catch (Exception e) {
            log(" ThinkingTaskEvent Type = " + adType + " Exception = " + e.getMessage());
        }
    }

    /**
     * Caller-supplied version of the impression event: values are not read from the SDK, scenename
     * is added only when non-empty, and revenue is not reported to Analytics.
     */
    public void ThinkingTaskEvent(String adNetworkName, String instanceId, String instanceName, String adType, String placementId, double revenue, String sceneName, String ecpm, String lifeTimeValue) {
        JSONObject args = new JSONObject();
        try {
            args.put("ad_network_name", adNetworkName);
            args.put("instance_id", instanceId);
            args.put("instance_name", instanceName);
            args.put("ad_type", adType);
            args.put("placement_id", placementId);
            args.put("revenue", revenue);
            if (!TextUtils.isEmpty(sceneName)) {
                args.put("scenename", sceneName);
            }
            double ecpmNumber = BigDecimal.valueOf(Double.parseDouble(ecpm)).doubleValue();
            args.put("ecpm", ecpmNumber);
            args.put("tech", "1");
            args.put("lifetimevalue", BigDecimal.valueOf(Double.parseDouble(lifeTimeValue)).doubleValue());

            // Unlike the other overload, ecpm is passed on as the caller's string, so "2" stays
            // "2".
            sendUnityAdImpressionData(adType, adNetworkName, instanceId, String.valueOf(ecpm), sceneName);

            AnalyticsTracker.getInstance().trackTaskEventWithArgs("ad", "content",
                    "imuserdata",
                    true, args.toString());
            log(" ThinkingTaskEvent  ad " + " data = " + args.toString());
        } catch (Exception e) {
            log(" ThinkingTaskEvent Exception = " + e.getMessage());
        }

    }


    /**
     * Despite its name, returns true when a reference is held and its activity has not been
     * collected; callers use it to decide whether mRefAct.get() can be used.
     */
    private boolean isInvalid() {
        return mRefAct != null && mRefAct.get() != null;
    }

    void log(Object object) {
        // Debug mode logs at error level so the messages stand out; otherwise they go out at debug
        // level under the same "Ads" tag.
        if (mDebug) {
            Log.e("Ads", object.toString());
        } else {
            Log.d("Ads", object.toString());
        }
    }

}
