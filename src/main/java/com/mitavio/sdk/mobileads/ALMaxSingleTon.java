/*
 * Keeps process-wide AppLovin SDK initialization state so every adapter shares one initialization.
 * init fails fast on a missing context or key, answers at once after success, and otherwise queues
 * the callback. Only a call made while no initialization is pending starts initializeSdk, and its
 * success drains the queue. The singleton also stores the revenue and mediation-id listeners that
 * adapters read.
 */
package com.mitavio.sdk.mobileads;

import android.content.Context;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.mitavio.sdk.MediationIdListener;
import com.mitavio.sdk.utils.AdLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ALMaxSingleTon {

    public AdRevenueListener mAdRevenueListener;
    private MediationIdListener mListener;
    /**
     * Moves from NOT_INIT to INIT_PENDING to INIT_SUCCESS, or to INIT_FAIL when starting throws;
     * INIT_FAIL is not final, because a later init call passes both checks and tries again.
     */
    private InitState mInitState = InitState.NOT_INIT;
    /**
     * Copy-on-write lets the drain loops iterate while other callers add callbacks; the list is
     * cleared after each drain.
     */
    private final List<InitCallback> mCallbacks = new CopyOnWriteArrayList<>();

    ALMaxSingleTon() {
    }

    /**
     * The holder class is initialized on the first getInstance call, and JVM class initialization
     * creates the instance exactly once.
     */
    private static class AppLovinHolder {
        private static final ALMaxSingleTon INSTANCE = new ALMaxSingleTon();
    }

    public static ALMaxSingleTon getInstance() {
        return AppLovinHolder.INSTANCE;
    }

    public void setMediationIdListener(MediationIdListener listener) {
        mListener = listener;
    }

    public MediationIdListener getMediationIdListener() {
        return mListener;
    }

    private void setHasUserConsent(final boolean hasUserConsent, final Context context) {
        AppLovinPrivacySettings.setHasUserConsent(hasUserConsent, context);
    }

    private void setIsAgeRestrictedUser(final boolean isAgeRestrictedUser, final Context context) {
        AppLovinPrivacySettings.setIsAgeRestrictedUser(isAgeRestrictedUser, context);
    }

    public void init(final Context context, final String appKey, final InitCallback callback) {
        // A null context is reported with the same message as an empty key.
        if (null == context || TextUtils.isEmpty(appKey)) {
            if (null != callback) {
                callback.onFailed("Init Failed: " + "AppKey is empty");
            }
            return;
        }

        if (InitState.INIT_SUCCESS == mInitState) {
            if (null != callback) {
                callback.onSuccess();
            }
            return;
        }
        // The callback is queued before the pending check, so callers that arrive during
        // initialization are notified by the drain.
        if (null != callback) {
            mCallbacks.add(callback);
        }
        if (InitState.INIT_PENDING == mInitState) {
            return;
        }
        mInitState = InitState.INIT_PENDING;
        try {
            // The mediation provider is set on the SDK instance before initializeSdk starts.
            AppLovinSdk.getInstance(context).setMediationProvider("max");
            AppLovinSdk.initializeSdk(context, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
                    AdLog.getSingleton().LogE("ALMaxAdapter", "max SDK Init Success");

                    mInitState = InitState.INIT_SUCCESS;
                    // This listener is the only place that marks success; if the SDK never calls
                    // back, the state stays pending and queued callbacks are never run.
                    for (InitCallback cba : mCallbacks) {
                        if (null != cba) {
                            cba.onSuccess();
                        }
                    }
                    mCallbacks.clear();
                }
            });
        } catch (Exception e) {
            // This branch covers only exceptions thrown while starting initialization, and each
            // queued callback gets the exception message.
            mInitState = InitState.INIT_FAIL;
            for (InitCallback cba : mCallbacks) {
                if (null != cba) {
                    cba.onFailed("Init Failed: " + e.getMessage());
                }
            }
            mCallbacks.clear();
        }
    }

    /**
     * ALMaxBanner reads this on each revenue event and skips the call when it is null.
     */
    public AdRevenueListener getAdRevenueListener() {
        return mAdRevenueListener;
    }

    public void setAdRevenueListener(final AdRevenueListener adRevenueListener) {
        mAdRevenueListener = adRevenueListener;
    }

    public interface AdRevenueListener {
        void onAdRevenue(MaxAd ad);
    }

    public interface InitCallback {
        void onSuccess();

        void onFailed(String error);
    }

    public enum InitState {
        /**
         * Not initialize
         */
        NOT_INIT,

        /**
         * During initialization
         */
        INIT_PENDING,

        /**
         * Initialization successful
         */
        INIT_SUCCESS,

        /**
         * Init Fail
         */
        INIT_FAIL
    }
}
