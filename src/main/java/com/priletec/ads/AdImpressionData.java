/*
 * Holds impression data for each ad format, with one lazily created record per format: splash,
 * banner, native, reward, inters page and interstitial. Each getter builds its record on first use
 * and returns that same object afterwards. A caller can therefore fill a record through its
 * setters and read the values back later through the same getter. Every record type extends
 * BaseAdData and adds no members, so the subclasses only keep the formats apart as separate types.
 */
package com.priletec.ads;

/****
 *
 * ltv data
 */
public class AdImpressionData {


    /**
     * Lazy getter, not synchronized; after the first call the same SplashData is returned, so
     * values written through it persist.
     */
    public SplashData getSplashData() {
        if (mSplashData == null) {
            mSplashData = new SplashData();
        }
        return mSplashData;
    }

    /**
     * Empty subclasses: all fields and accessors come from BaseAdData.
     */
    public static class SplashData extends BaseAdData {
    }

    public static class BannerData extends BaseAdData {
    }

    public static class NativeData extends BaseAdData {
    }

    public static class RewardData extends BaseAdData {
    }

    public static class IntersPageData extends BaseAdData {
    }

    public static class InterstitialData extends BaseAdData {
    }

    /**
     * Each field is null until its getter runs for the first time; nothing else in this class
     * assigns them.
     */
    private SplashData mSplashData;
    private NativeData mNativeData;
    private RewardData mRewardData;
    private InterstitialData mInterstitialData;
    private IntersPageData mIntersPageData;
    private BannerData mBannerData;

    /**
     * Same lazy pattern as getSplashData, for the banner record.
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

    /**
     * Plain holder of string values with matching getters and setters; no value is parsed or
     * checked, so numeric fields such as revenue and ecpm are stored as whatever text the caller
     * supplies.
     */
    public static class BaseAdData {

        public String getRevenue() {
            return revenue;
        }

        public String getPlacementId() {
            return placementId;
        }

        public String getLifeTimeValue() {
            return lifeTimeValue;
        }

        public String getInstanceName() {
            return instanceName;
        }

        public String getEcpm() {
            return ecpm;
        }

        public String getInstanceId() {
            return instanceId;
        }

        public String getAdNetworkName() {
            return adNetworkName;
        }

        public String getPlacementAdType() {
            return placementAdType;
        }

        public void setRevenue(String revenue) {
            this.revenue = revenue;
        }

        public void setPlacementId(String placementId) {
            this.placementId = placementId;
        }

        public void setLifeTimeValue(String lifeTimeValue) {
            this.lifeTimeValue = lifeTimeValue;
        }

        public void setInstanceName(String instanceName) {
            this.instanceName = instanceName;
        }

        public void setEcpm(String ecpm) {
            this.ecpm = ecpm;
        }

        public void setInstanceId(String instanceId) {
            this.instanceId = instanceId;
        }

        public void setAdNetworkName(String adNetworkName) {
            this.adNetworkName = adNetworkName;
        }

        public void setPlacementAdType(String placementAdType) {
            this.placementAdType = placementAdType;
        }

        public String getSceneName() {
            return sceneName;
        }

        public void setSceneName(String sceneName) {
            this.sceneName = sceneName;
        }

        /**
         * The only field with an initial value; every other field stays null until its setter is
         * called, so those getters can return null.
         */
        private String sceneName = "";
        private String revenue;//ad Impression revenue
        private String placementId;
        private String lifeTimeValue;
        private String instanceName;
        private String ecpm;
        private String instanceId;
        private String adNetworkName;
        private String placementAdType;


    }
}
