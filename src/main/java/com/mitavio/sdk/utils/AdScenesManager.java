/*
 * Keeps one process-wide set of mutable ad records, one per format: banner, inters page,
 * interstitial, native, reward and splash. The manager is built on the first instance() call. Each
 * getter creates its record on first use and returns that same object afterwards. Code that fills
 * a record through its setters and code that later reads it therefore see the same fields. All six
 * record types share BaseAdData's fields and accessors, and a record is overwritten in place
 * rather than replaced.
 */
package com.mitavio.sdk.utils;

public class AdScenesManager {
    /**
     * Null until the first instance() call; nothing else assigns it, so every later call returns
     * the same manager.
     */
    private static AdScenesManager instance;
    private BannerData mBannerData;
    private IntersPageData mIntersPageData;
    private InterstitialData mInterstitialData;
    private NativeData mNativeData;
    private RewardData mRewardData;
    private SplashData mSplashData;

    /**
     * Builds the manager on its first call with a plain null check and returns that same copy on
     * every later call.
     */
    public static AdScenesManager instance() {
        if (instance == null) {
            instance = new AdScenesManager();
        }

        return instance;
    }

    /**
     * Creates the banner record on first request, and later calls return the same instance, so
     * values set by an earlier caller stay until overwritten; the other five getters follow this
     * pattern.
     */
    public BannerData getBannerData() {
        if (mBannerData == null) {
            mBannerData = new BannerData();
        }
        return mBannerData;
    }

    public IntersPageData getIntersPageData() {
        if (mIntersPageData == null) {
            mIntersPageData = new IntersPageData();
        }
        return mIntersPageData;
    }

    public InterstitialData getInterstitialData() {
        if (mInterstitialData == null) {
            mInterstitialData = new InterstitialData();
        }
        return mInterstitialData;
    }

    public NativeData getNativeData() {
        if (mNativeData == null) {
            mNativeData = new NativeData();
        }
        return mNativeData;
    }

    public RewardData getRewardData() {
        if (mRewardData == null) {
            mRewardData = new RewardData();
        }
        return mRewardData;
    }

    public SplashData getSplashData() {
        if (mSplashData == null) {
            mSplashData = new SplashData();
        }
        return mSplashData;
    }

    /**
     * Plain field holder with no validation: every setter stores its argument as given, including
     * null, and every getter returns it unchanged. Strings start as null and revenue starts at 0.0
     * until set.
     */
    public static class BaseAdData {
        /**
         *  场景名，如 adList  底部、vip等
         */
        private String sceneName;
        /**
         *  广告位名，adList  评论列表等
         */
        private String placementId;
        /**
         * 来源渠道 AdMob,ironSource ...
         */
        private String instanceName;
        private String adNetworkName;
        /**
         *  广告类型
         *  banner\interstitial\interstitial_for_pause\interstitial_for_game_save\splash\video\native
         * */
        private String placementAdType;
        private String instanceId;
        /**
         *  预估价格
         */
        private double revenue;
        /**
         *  预估ecpm
         */
        private String ecpm;
        /**
         *  用户生成游戏数据，根据不同场景/广告位拟定
         */
        private String lifeTimeValue;
        /**
         * Backs getOtherValue and setOtherValue; no accessor carries this field's own name.
         */
        private String motherValue;
        /**
         *  激励视频组件内容
         */
        private String mRvBase64Value;

        public String getAdNetworkName() {
            return adNetworkName;
        }

        public String getEcpm() {
            return ecpm;
        }

        public String getInstanceId() {
            return instanceId;
        }

        public String getInstanceName() {
            return instanceName;
        }

        public String getLifeTimeValue() {
            return lifeTimeValue;
        }


        public String getOtherValue() {
            return motherValue;
        }

        public String getPlacementAdType() {
            return placementAdType;
        }

        public String getPlacementId() {
            return placementId;
        }

        /**
         * Revenue is kept as a double while ecpm is kept as text, and neither is converted into
         * the other here; 0.0 means either unset or zero.
         */
        public double getRevenue() {
            return revenue;
        }

        public String getRvBase64Value() {
            return mRvBase64Value;
        }

        public String getSceneName() {
            return sceneName;
        }

        public void setAdNetworkName(String adNetworkName) {
            this.adNetworkName = adNetworkName;
        }

        public void setEcpm(String ecpm) {
            this.ecpm = ecpm;
        }

        public void setInstanceId(String instanceId) {
            this.instanceId = instanceId;
        }

        public void setInstanceName(String instanceName) {
            this.instanceName = instanceName;
        }

        public void setLifeTimeValue(String lifeTimeValue) {
            this.lifeTimeValue = lifeTimeValue;
        }

        public void setOtherValue(String otherValue) {
            this.motherValue = otherValue;
        }

        public void setPlacementAdType(String placementAdType) {
            this.placementAdType = placementAdType;
        }

        public void setPlacementId(String placementId) {
            this.placementId = placementId;
        }

        public void setRevenue(double revenue) {
            this.revenue = revenue;
        }

        public void setRvBase64Value(String rvBase64Value) {
            this.mRvBase64Value = rvBase64Value;
        }

        public void setSceneName(String sceneName) {
            this.sceneName = sceneName;
        }
    }

    /**
     * Adds no members; being its own type gives the manager a reward record separate from the
     * other formats.
     */
    public static class RewardData extends BaseAdData {

    }

    public static class InterstitialData extends BaseAdData {

    }

    public static class IntersPageData extends BaseAdData {

    }

    public static class BannerData extends BaseAdData {

    }

    public static class SplashData extends BaseAdData {

    }

    public static class NativeData extends BaseAdData {

    }
}
