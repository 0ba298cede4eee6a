/*
 * Stand-in for the MitaVio mediation SDK's adapter base (com.mitavio.sdk.mediation.CustomAdsAdapter).
 * The mediation stand-in loads no adapters; this base keeps the app key from the init map and checks
 * the activity and instance id.
 */
package com.mitavio.sdk.mediation;

import android.app.Activity;
import android.text.TextUtils;

import java.util.Map;

public abstract class CustomAdsAdapter {
    protected String mAdapterName = getClass().getSimpleName();
    protected String mAppKey;

    public abstract String getMediationVersion();

    public abstract int getAdNetworkId();

    public abstract String getAdapterVersion();

    public abstract boolean isInterstitialAdAvailable(String instanceId);

    public abstract boolean isRewardedVideoAvailable(String instanceId);

    public void initInterstitialAd(Activity activity, Map<String, Object> dataMap, InterstitialAdCallback callback) {
        readAppKey(dataMap);
    }

    public void initRewardedVideo(Activity activity, Map<String, Object> dataMap, RewardedVideoCallback callback) {
        readAppKey(dataMap);
    }

    public void loadInterstitialAd(Activity activity, String instanceId, Map<String, Object> extras, InterstitialAdCallback callback) {
    }

    public void loadRewardedVideo(Activity activity, String instanceId, Map<String, Object> extras, RewardedVideoCallback callback) {
    }

    public void showInterstitialAd(Activity activity, String instanceId, InterstitialAdCallback callback) {
    }

    public void showRewardedVideo(Activity activity, String instanceId, RewardedVideoCallback callback) {
    }

    /** An empty answer means the activity can show ads. */
    protected String check(Activity activity) {
        if (activity == null) {
            return "activity is null";
        }
        if (activity.isFinishing()) {
            return "activity is finishing";
        }
        return "";
    }

    protected String check(Activity activity, String instanceId) {
        if (TextUtils.isEmpty(instanceId)) {
            return "instanceKey is empty";
        }
        return check(activity);
    }

    private void readAppKey(Map<String, Object> dataMap) {
        if (dataMap != null && dataMap.get("AppKey") instanceof String) {
            mAppKey = (String) dataMap.get("AppKey");
        }
    }
}
