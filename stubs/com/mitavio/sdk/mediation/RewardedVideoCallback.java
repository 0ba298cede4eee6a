/* Stand-in for the MitaVio mediation SDK's adapter rewarded video callback (com.mitavio.sdk.mediation.RewardedVideoCallback). */
package com.mitavio.sdk.mediation;

public interface RewardedVideoCallback {
    void onRewardedVideoInitSuccess();

    void onRewardedVideoInitFailed(AdapterError error);

    void onRewardedVideoLoadSuccess();

    void onRewardedVideoLoadFailed(AdapterError error);

    void onRewardedVideoAdShowSuccess();

    void onRewardedVideoAdShowFailed(AdapterError error);

    void onRewardedVideoAdStarted();

    void onRewardedVideoAdEnded();

    void onRewardedVideoAdRewarded();

    void onRewardedVideoAdClicked();

    void onRewardedVideoAdClosed();
}
