/*
 * Bridges the SDK's generic interstitial and rewarded-video adapter contract onto AppLovin MAX.
 * Init calls validate the activity, hand initialisation to the shared ALMaxSingleTon with the
 * inherited app key, and relay the outcome to the caller's callback. Load calls validate the
 * activity and instance id, create or fetch the MAX ad object, store it in a per-type map keyed by
 * instance id, attach listeners that turn MAX events into callback events, and start loading. Show
 * calls look up the stored ad by that id and show it only when it reports ready. The two maps are
 * the state shared by load, availability checks and show, and the listeners remove entries when a
 * load fails, and for rewarded ads also on close.
 */
package com.mitavio.sdk.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.mitavio.sdk.ImpressionManager;
import com.mitavio.sdk.MediationIdListener;
import com.mitavio.sdk.mediation.AdapterErrorBuilder;
import com.mitavio.sdk.mediation.CustomAdsAdapter;
import com.mitavio.sdk.mediation.InterstitialAdCallback;
import com.mitavio.sdk.mediation.RewardedVideoCallback;
import com.mitavio.sdk.utils.ActLifecycle;
import com.mitavio.sdk.utils.AdLog;
import com.mitavio.sdk.utils.AdScenesManager;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class ALMaxAdapter extends CustomAdsAdapter {
    private final String TAG = "Om-ALMaxAdapter";
    static final int AGE_RESTRICTION = 16;
    /**
     * Interstitial ads keyed by instance id. getInterAd overwrites the entry on every load and
     * onAdLoadFailed removes it, so a show only finds the ad from the latest load that has not
     * failed.
     */
    private final ConcurrentMap<String, MaxInterstitialAd> mInterAd = new ConcurrentHashMap<>();
    /**
     * Rewarded ads keyed by instance id. getRewardedAd fills an entry, and it is removed when a
     * load fails or the ad is hidden, so each show after a close needs a fresh load.
     */
    private final ConcurrentMap<String, MaxRewardedAd> mRvAds = new ConcurrentHashMap<>();
    /**
     * Weak reference to the activity from the most recent load. Each load rewrites it and the
     * listeners clear it on load failure or rewarded close, so the adapter never keeps an activity
     * alive.
     */
    private WeakReference<Activity> mRefAct;

    @Override
    public String getMediationVersion() {
        return AppLovinSdk.VERSION;
    }

    @Override
    public int getAdNetworkId() {
        // Fixed network id, also reported to the mediation-id listener in initInterstitialAd.
        return 44;
    }

    @Override
    public String getAdapterVersion() {
        return "1.1.0";
    }

    @Override
    public void initInterstitialAd(Activity activity, Map<String, Object> map, InterstitialAdCallback callback) {
        // Base-class bookkeeping runs before any validation.
        super.initInterstitialAd(activity, map, callback);
        // check returns an error message, empty when the activity passes. A non-empty message is
        // forwarded unchanged inside the init error.
        String errorMsg = check(activity);
        // The listener is notified before check's result is consulted, so it fires on every
        // interstitial init call, whatever the outcome of initialisation.
        MediationIdListener mediationIdListener = ALMaxSingleTon.getInstance().getMediationIdListener();
        if (mediationIdListener != null) {
            mediationIdListener.onInitSuccess(getAdNetworkId());
        }
        AdLog.getSingleton().LogE(getClass().getName() + " 插屏广告初始化...");
        if (TextUtils.isEmpty(errorMsg)) {
            // Both interstitial and rewarded init reach the same singleton init through initSDK.
            // These callback branches only forward its result.
            initSDK(activity, new ALMaxSingleTon.InitCallback() {
                @Override
                public void onSuccess() {
                    if (callback != null) {
                        callback.onInterstitialAdInitSuccess();
                    }
                }

                @Override
                public void onFailed(String msg) {
                    if (callback != null) {
                        callback.onInterstitialAdInitFailed(AdapterErrorBuilder.buildInitError("Interstitial", mAdapterName, msg));
                    }
                }
            });
        } else if (callback != null) {
            // A validation failure reports the error without touching the MAX SDK.
            callback.onInterstitialAdInitFailed(AdapterErrorBuilder.buildInitError(
                    "Interstitial", mAdapterName, errorMsg));
        }
    }

    @Override
    public void initRewardedVideo(Activity activity, Map<String, Object> map, RewardedVideoCallback callback) {
        super.initRewardedVideo(activity, map, callback);
        // Same validation and singleton init as the interstitial path, but without the
        // mediation-id listener notification.
        String errorMsg = check(activity);
        if (TextUtils.isEmpty(errorMsg)) {
            initSDK(activity, new ALMaxSingleTon.InitCallback() {
                @Override
                public void onSuccess() {
                    if (callback != null) {
                        AdLog.getSingleton().LogE("Om-ALMaxAdapter激励广告初始化成功");
                        callback.onRewardedVideoInitSuccess();
                    }
                }

                @Override
                public void onFailed(String msg) {
                    if (callback != null) {
                        AdLog.getSingleton().LogE("Om-ALMaxAdapter激励广告初始化失败 msg = " + msg);
                        callback.onRewardedVideoInitFailed(AdapterErrorBuilder.buildInitError(
                                "Rewarded Video", mAdapterName, msg));
                    }
                }
            });
        } else if (callback != null) {
            callback.onRewardedVideoInitFailed(AdapterErrorBuilder.buildInitError(
                    "Rewarded Video", mAdapterName, errorMsg));
        }
    }

    @Override
    public boolean isInterstitialAdAvailable(String s) {
        // Unknown instance ids report unavailable. Otherwise readiness comes from the stored MAX
        // object's isReady.
        if (mInterAd.get(s) == null) {
            return false;
        } else {
            return mInterAd.get(s).isReady();
        }
    }

    @Override
    public boolean isRewardedVideoAvailable(String s) {
        // An id that was never loaded, whose load failed, or whose ad was hidden has no entry and
        // reports false.
        if (mRvAds.get(s) == null) {
            return false;
        } else {
            return mRvAds.get(s).isReady();
        }
    }

    @Override
    public void loadInterstitialAd(Activity activity, String instanceId, Map<String, Object> localParams,
                                   InterstitialAdCallback callback) {
        AdLog.getSingleton().LogE("Om-ALMaxAdapter加载插屏广告 ");
        super.loadInterstitialAd(activity, instanceId, localParams, callback);
        // The two-argument check also validates the instance id. On failure the load fails at once
        // with a check error and no ad object is created.
        String checkErrorMsg = check(activity, instanceId);
        if (TextUtils.isEmpty(checkErrorMsg)) {
            // A new MaxInterstitialAd replaces any earlier one for this id, so the readiness test
            // below runs on the object just created.
            MaxInterstitialAd interstitialAd = getInterAd(activity, instanceId);
            // The ready path reports load success directly and installs no listener for this call.
            if (interstitialAd.isReady()) {
                callback.onInterstitialAdLoadSuccess();
            } else {
                // The listener and revenue listener are attached before loadAd, so every MAX event
                // from this load reaches them.
                MaxAdListener createIntersListener = createIntersListener(instanceId, callback);
                interstitialAd.setListener(createIntersListener);
                interstitialAd.setRevenueListener(new MaxAdRevenueListener() {
                    @Override
                    public void onAdRevenuePaid(MaxAd ad) {
                        // Revenue handling runs only when the ad and its network name are present.
                        // It forwards the raw MaxAd to the singleton's revenue listener, then
                        // records placement type, network, ad unit id, eCPM and revenue on the
                        // shared interstitial scene data.
                        if (ad != null && ad.getNetworkName() != null) {
                            ALMaxSingleTon.AdRevenueListener adRevenueListener = ALMaxSingleTon.getInstance().getAdRevenueListener();
                            if (adRevenueListener != null) {
                                adRevenueListener.onAdRevenue(ad);
                            }
                            double revenue = ad.getRevenue();
                            String networkName = ad.getNetworkName();
                            String instanceid = ad.getAdUnitId();
                            // eCPM is revenue per thousand impressions. For example, a revenue of
                            // 0.0025 becomes 2.5 before ALMaxUtil formats it.
                            String eCpm = ALMaxUtil.getDecimalFormat(ad.getRevenue() * 1000);

                            AdScenesManager.instance().getInterstitialData().setPlacementAdType("inter");
                            AdScenesManager.instance().getInterstitialData().setAdNetworkName(networkName);
                            AdScenesManager.instance().getInterstitialData().setInstanceId(instanceid);
                            AdScenesManager.instance().getInterstitialData().setEcpm(eCpm);
                            AdScenesManager.instance().getInterstitialData().setRevenue(revenue);
                            // Every paid impression's revenue is also recorded with
                            // ImpressionManager.
                            ImpressionManager.onSaveKKBidIns(revenue);
                            AdLog.getSingleton().LogE("Om-ALMaxAdapteronAdLoaded 插屏加载成功 " + "adType = inter" + " revenue = " + revenue + " networkName = " + networkName + " adUnitId = " + instanceid + " eCpm = " + eCpm);
                            // The caller's show-success callback is driven by the paid-revenue
                            // event. onAdDisplayed only logs.
                            if (callback != null) {
                                callback.onInterstitialAdShowSuccess();
                            }
                        }
                    }
                });
                // loadAd is asynchronous. The outcome arrives through the listener's onAdLoaded or
                // onAdLoadFailed.
                interstitialAd.loadAd();


            }
        } else {
            if (callback != null) {
                callback.onInterstitialAdLoadFailed(AdapterErrorBuilder.buildLoadCheckError(
                        "Interstitial", mAdapterName, checkErrorMsg));
            }
        }
    }


    @Override
    public void loadRewardedVideo(Activity activity, String instanceId, Map<String, Object> localParams,
                                  RewardedVideoCallback callback) {
        super.loadRewardedVideo(activity, instanceId, localParams, callback);
        String checkErrorMsg = check(activity, instanceId);
        if (TextUtils.isEmpty(checkErrorMsg)) {
            // The rewarded ad comes from the library's MaxRewardedAd.getInstance factory rather
            // than a constructor, and is stored under the instance id.
            MaxRewardedAd rewardedAd = getRewardedAd(activity, instanceId);
            if (rewardedAd.isReady()) {
                callback.onRewardedVideoLoadSuccess();
            } else {
                MaxRewardedAdListener rvListener = createRvLoadListener(instanceId, callback);
                rewardedAd.setListener(rvListener);
                // Same revenue bookkeeping as the interstitial path, written to the reward scene
                // data with placement type reward.
                rewardedAd.setRevenueListener(new MaxAdRevenueListener() {
                    @Override
                    public void onAdRevenuePaid(MaxAd ad) {
                        if (ad != null && ad.getNetworkName() != null) {
                            ALMaxSingleTon.AdRevenueListener adRevenueListener = ALMaxSingleTon.getInstance().getAdRevenueListener();
                            if (adRevenueListener != null) {
                                adRevenueListener.onAdRevenue(ad);
                            }
                            double revenue = ad.getRevenue();
                            String networkName = ad.getNetworkName();
                            String instanceid = ad.getAdUnitId();
                            String eCpm = ALMaxUtil.getDecimalFormat(ad.getRevenue() * 1000);
                            AdScenesManager.instance().getRewardData().setPlacementAdType("reward");
                            AdScenesManager.instance().getRewardData().setAdNetworkName(networkName);
                            AdScenesManager.instance().getRewardData().setInstanceId(instanceid);
                            AdScenesManager.instance().getRewardData().setEcpm(eCpm);
                            AdScenesManager.instance().getRewardData().setRevenue(revenue);
                            ImpressionManager.onSaveKKBidIns(revenue);

                            AdLog.getSingleton().LogE("Om-ALMaxAdapteronAdLoaded 激励广告加载成功 " + "adType = reward" + " revenue = " + revenue + " networkName = " + networkName + " adUnitId = " + instanceid + " eCpm = " + eCpm);
                            if (callback != null) {
                                // As with interstitials, rewarded show success is signalled from
                                // the revenue callback, not from onAdDisplayed.
                                callback.onRewardedVideoAdShowSuccess();
                            }
                        }
                    }
                });
                // The load result comes back through createRvLoadListener's onAdLoaded or
                // onAdLoadFailed.
                rewardedAd.loadAd();
            }
        } else {
            if (callback != null) {
                callback.onRewardedVideoLoadFailed(AdapterErrorBuilder.buildLoadCheckError(
                        "Rewarded Video", mAdapterName, checkErrorMsg));
            }
        }
    }

    @Override
    public void showInterstitialAd(Activity activity, String s, InterstitialAdCallback callback) {
        super.showInterstitialAd(activity, s, callback);
        // Show validates first and fails with a show error that carries check's message.
        String checkErrorMsg = check(activity, s);
        if (!TextUtils.isEmpty(checkErrorMsg)) {
            if (callback != null) {
                callback.onInterstitialAdShowFailed(AdapterErrorBuilder.buildShowError(
                        "Interstitial", mAdapterName, checkErrorMsg));
            }
            return;
        }
        // Uses the ad stored by the last load for this id. A missing entry and a not-ready ad both
        // fail with the same message.
        MaxInterstitialAd interstitialAd = mInterAd.get(s);
        if (interstitialAd != null && interstitialAd.isReady()) {
            // The outcome of showAd comes back through the listener installed at load time:
            // onAdDisplayed, onAdHidden or onAdDisplayFailed.
            interstitialAd.showAd();
        } else {
            if (callback != null) {
                callback.onInterstitialAdShowFailed(AdapterErrorBuilder.buildShowError(
                        "Interstitial", mAdapterName, "ad not ready"));
            }
        }
    }

    @Override
    public void showRewardedVideo(Activity activity, String s, RewardedVideoCallback callback) {
        super.showRewardedVideo(activity, s, callback);
        String checkErrorMsg = check(activity, s);
        if (!TextUtils.isEmpty(checkErrorMsg)) {
            if (callback != null) {
                callback.onRewardedVideoAdShowFailed(AdapterErrorBuilder.buildShowError(
                        "Rewarded Video", mAdapterName, checkErrorMsg));
            }
            return;
        }
        // The entry is absent after a failed load, or after the previous show was hidden, because
        // the listener removes it in both cases.
        MaxRewardedAd rewardedAd = mRvAds.get(s);
        if (rewardedAd != null && rewardedAd.isReady()) {
            rewardedAd.showAd();
        } else {
            // Rewarded ad is not ready
            if (callback != null) {
                callback.onRewardedVideoAdShowFailed(AdapterErrorBuilder.buildShowError(
                        "Rewarded Video", mAdapterName, "Not Ready"));
            }
        }
    }


    /**
     * Builds an interstitial listener bound to one instance id and one caller callback. codeId is
     * the map key that is dropped when a load fails.
     */
    private MaxAdListener createIntersListener(final String codeId, final InterstitialAdCallback callback) {
        return new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                if (callback != null) {
                    callback.onInterstitialAdLoadSuccess();
                }
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                AdLog.getSingleton().LogE("Om-ALMaxAdapteronAdDisplayed 插屏 show 成功 ");
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                AdLog.getSingleton().LogE("Om-ALMaxAdapteronAdHidden 插屏关闭");
                if (callback != null) {
                    // Hidden maps to closed. Unlike the rewarded path, the interstitial entry
                    // stays in the map after close.
                    callback.onInterstitialAdClosed();
                }
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                AdLog.getSingleton().LogE("Om-ALMaxAdapteronAdClicked 插屏点击");
                if (callback != null) {
                    callback.onInterstitialAdClick();
                }
            }

            @Override
            public void onAdLoadFailed(String s, MaxError maxError) {
                AdLog.getSingleton().LogE("Om-ALMaxAdapteronAdLoadFailed 插屏加载失败 code = " + maxError.getMessage());
                // Dropping the entry makes isInterstitialAdAvailable and showInterstitialAd treat
                // this id as unloaded until the next load.
                mInterAd.remove(codeId);
                // Interstitial ad failed to load
                mRefAct.clear();
                if (callback != null) {
                    // The MAX error code is passed through, with a fixed message in place of the
                    // MAX error text.
                    callback.onInterstitialAdLoadFailed(AdapterErrorBuilder.buildLoadError(
                            "Interstitial", mAdapterName, maxError.getCode(), "onAdLoadFailed..."));
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                AdLog.getSingleton().LogE("Om-ALMaxAdapteronAdDisplayFailed 插屏show 失败");
                if (callback != null) {
                    // The ad unit id is used as the message when MAX supplies the ad, otherwise a
                    // fixed text.
                    callback.onInterstitialAdShowFailed(AdapterErrorBuilder.buildShowError(
                            "Interstitial", mAdapterName, maxError.getCode(),
                            maxAd != null ? maxAd.getAdUnitId() : "Inters show fail"));
                }
            }
        };
    }

    /**
     * Builds a rewarded listener bound to one instance id and one caller callback. It maps reward,
     * start, completion, load, display, hide and click events onto the RewardedVideoCallback.
     */
    private MaxRewardedAdListener createRvLoadListener(final String codeId, final RewardedVideoCallback callback) {
        return new MaxRewardedAdListener() {
            @Override
            public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
                // The reward is reported first, and only then is the current foreground activity
                // taken from ActLifecycle.
                if (callback != null) {
                    callback.onRewardedVideoAdRewarded();
                }

                Activity activity = ActLifecycle.getInstance().getActivity();
                Log.e("ads", "max activity name = " + activity.getLocalClassName());
                // Close the ad activity 5 seconds after the reward is granted
                if (activity.getLocalClassName().contains("AdActivity")) {
                    // The no-argument Handler binds to the looper of the thread delivering the
                    // reward, so finish runs there after 5000 ms. The activity stays strongly
                    // captured until then.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("ads", "max activity 延迟5秒执行....");
                            activity.finish();
                        }
                    },5000);
                }
            }

            @Override
            public void onRewardedVideoStarted(MaxAd ad) {
                if (callback != null) {
                    callback.onRewardedVideoAdStarted();
                }
            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {
                AdLog.getSingleton().LogE("Om-ALMaxAdapteronRewardedVideoCompleted 激励广告完成");
                if (callback != null) {
                    callback.onRewardedVideoAdEnded();
                }
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                // Rewarded ad is ready to be shown.
                if (callback != null) {
                    callback.onRewardedVideoLoadSuccess();
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                // Mirrors the interstitial failure path, except that the adUnitId passed by MAX
                // becomes the error message.
                mRvAds.remove(codeId);
                // Rewarded ad failed to load
                mRefAct.clear();
                if (callback != null) {
                    callback.onRewardedVideoLoadFailed(AdapterErrorBuilder.buildLoadError(
                            "Rewarded Video", mAdapterName, maxError.getCode(), adUnitId));
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

                AdLog.getSingleton().LogE("Om-ALMaxAdapteronAdDisplayed 激励广告展示 ");
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                AdLog.getSingleton().LogE("Om-ALMaxAdapteronAdHidden 激励广告关闭");
                // Removing the entry on hide means each rewarded show needs its own load, and
                // isRewardedVideoAvailable returns false until then.
                mRvAds.remove(codeId);
                mRefAct.clear();
                if (callback != null) {
                    callback.onRewardedVideoAdClosed();
                }
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                AdLog.getSingleton().LogE("Om-ALMaxAdapteronAdClicked 激励广告点击");
                if (callback != null) {
                    callback.onRewardedVideoAdClicked();
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                AdLog.getSingleton().LogE("Om-ALMaxAdapteronAdDisplayFailed 激励显示失败");
                if (callback != null) {
                    callback.onRewardedVideoAdShowFailed(AdapterErrorBuilder.buildShowError(
                            "Rewarded Video", mAdapterName, maxError.getCode(),
                            maxAd != null ? maxAd.getAdUnitId() : "Rewarded show fail"));
                }
            }
        };
    }

    /**
     * Called on every interstitial load. It records the activity weakly and builds the MAX ad from
     * mRefAct.get() right away, while the caller still holds the activity.
     */
    private MaxInterstitialAd getInterAd(Activity activity, String codeId) {
        mRefAct = new WeakReference<>(activity);
        MaxInterstitialAd ad = new MaxInterstitialAd(codeId, mRefAct.get());
        mInterAd.put(codeId, ad);
        return ad;
    }

    /**
     * Same activity handling as getInterAd. The stored object is whatever
     * MaxRewardedAd.getInstance returns for this id.
     */
    private MaxRewardedAd getRewardedAd(Activity activity, String codeId) {
        mRefAct = new WeakReference<>(activity);
        MaxRewardedAd ad = MaxRewardedAd.getInstance(codeId, mRefAct.get());
        mRvAds.put(codeId, ad);
        return ad;
    }

    /**
     * synchronized on the adapter, so interstitial and rewarded init calls on this instance enter
     * the singleton one at a time. The inherited mAppKey is passed through unchanged.
     */
    private synchronized void initSDK(final Activity activity, final ALMaxSingleTon.InitCallback initCb) {
        ALMaxSingleTon.getInstance().init(activity, mAppKey, initCb);
    }

}
