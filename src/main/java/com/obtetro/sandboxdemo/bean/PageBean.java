/*
 * Holds one coloring page: its server id, local record id, URLs, flags and counters, plus an
 * optional nested category. Jackson maps the JSON key "id" to pageId and "category" to the nested
 * CategoriesBean, while the long constructor fills the flat categoryId and categoryName instead.
 * The category accessors prefer the nested object when one is attached and fall back to the flat
 * fields otherwise. Fields marked transient hold ad and recommendation markers, a booster flag, a
 * default thumbnail and two usage counters, and Java serialization skips them.
 */
package com.obtetro.sandboxdemo.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PageBean implements IUpdatePojo {

    @JsonProperty("id")
    private int pageId;

    /**
     * This is separate from pageId: a Long record id that stays null until it is set.
     */
    private Long pageBeanId;


    private String contentUrl;
    private String activeTime;
    private boolean isPreset;
    private boolean forSale;
    private boolean isNew;
    private String name;
    private String owner;
    private String voxelUrl;
    private String gifUrl;
    private String thumbnailUrl;
    private int gift;
    private int sequence;
    private boolean isUnLock;
    private int unLock_Order;
    private int categoryId;
    private String categoryName;
    private boolean isFinish;

    public boolean isRecommendSelfPageBean() {
        return isRecommendSelfPageBean;
    }

    public void setRecommendSelfPageBean(boolean recommendSelfPageBean) {
        isRecommendSelfPageBean = recommendSelfPageBean;
    }

    public String getRecommendSelfClickUrl() {
        return recommendSelfClickUrl;
    }

    public void setRecommendSelfClickUrl(String recommendSelfClickUrl) {
        this.recommendSelfClickUrl = recommendSelfClickUrl;
    }

    public String getRecommendSelfThumbnailUrl() {
        return recommendSelfThumbnailUrl;
    }

    public void setRecommendSelfThumbnailUrl(String recommendSelfThumbnailUrl) {
        this.recommendSelfThumbnailUrl = recommendSelfThumbnailUrl;
    }

    /**
     * Being transient, these three recommendation fields read false or null after Java
     * deserialization.
     */
    private transient boolean isRecommendSelfPageBean;
    private transient String recommendSelfClickUrl;
    private transient String recommendSelfThumbnailUrl;

    @Override
    public boolean isNativeAd() {
        return isNativeAd;
    }

    public void setNativeAd(boolean nativeAd) {
        isNativeAd = nativeAd;
    }

    private transient boolean isNativeAd;//表示是否是原生广告数据
    /**
     * The long constructor sets all three update flags, while the no-arg one sets only isUpdate.
     */
    private boolean isUpdate;
    private boolean isUpdateCanReward;
    private boolean isUpdateRewarded;
    /**
     * getEnable reads boosterEnable and setEnbale writes it; the accessor names do not follow the
     * field name.
     */
    private transient boolean boosterEnable;

    public int getSpeedUsedCount() {
        return speedUsedCount;
    }

    public void setSpeedUsedCount(int speedUsedCount) {
        this.speedUsedCount = speedUsedCount;
    }

    public int getHint_use_count() {
        return hint_use_count;
    }

    public void setHint_use_count(int hint_use_count) {
        this.hint_use_count = hint_use_count;
    }

    /**
     * Both counters start at 0 and, being transient, return to 0 after Java deserialization.
     */
    private transient int speedUsedCount;
    private transient int hint_use_count;

    public boolean getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public boolean getIsUpdateCanReward() {
        return isUpdateCanReward;
    }

    public void setIsUpdateCanReward(boolean updateCanReward) {
        isUpdateCanReward = updateCanReward;
    }

    public boolean getIsUpdateRewarded() {
        return isUpdateRewarded;
    }

    public void setIsUpdateRewarded(boolean updateRewarded) {
        isUpdateRewarded = updateRewarded;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    @Override
    public int getUnLock_Order() {
        return unLock_Order;
    }

    public void setUnLock_Order(int unLock_Order) {
        this.unLock_Order = unLock_Order;
    }

    /**
     * Transient; it is 0 until setDefaultThumbnail is called.
     */
    private transient int defaultThumbnail;

    public int getDefaultThumbnail() {
        return defaultThumbnail;
    }

    public void setDefaultThumbnail(int defaultThumbnail) {
        this.defaultThumbnail = defaultThumbnail;
    }

    public boolean getEnable() {
        return boosterEnable;
    }

    public void setEnbale(boolean boosterEnable) {
        this.boosterEnable = boosterEnable;
    }

    @JsonProperty("category")
    private CategoriesBean category;

    /**
     * Takes pageBeanId before pageId and assigns categoryId and categoryName directly, bypassing
     * their setters. category stays null, so the getters return these flat values until
     * setCategory is called.
     */
    public PageBean(Long pageBeanId, int pageId, String name, String thumbnailUrl, String contentUrl, String activeTime, boolean isPreset,  boolean forSale,boolean isNew, int sequence, String owner, String voxelUrl, String gifUrl, int gift, boolean isUnLock, int categoryId, String categoryName, boolean isFinish, int unLock_Order, boolean isUpdate, boolean isUpdateCanReward, boolean isUpdateRewarded) {
        this.pageBeanId = pageBeanId;
        this.pageId = pageId;
        this.name = name;
        this.thumbnailUrl = thumbnailUrl;
        this.contentUrl = contentUrl;
        this.activeTime = activeTime;
        this.isPreset = isPreset;
        this.forSale = forSale;
        this.isNew = isNew;
        this.sequence = sequence;
        this.owner = owner;
        this.voxelUrl = voxelUrl;
        this.gifUrl = gifUrl;
        this.gift = gift;
        this.isUnLock = isUnLock;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.isFinish = isFinish;
        this.unLock_Order = unLock_Order;
        this.isUpdate = isUpdate;
        this.isUpdateCanReward = isUpdateCanReward;
        this.isUpdateRewarded = isUpdateRewarded;
    }

    public Long getPageBeanId() {
        return this.pageBeanId;
    }

    public int getPageId() {
        return this.pageId;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public String getContentUrl() {
        return this.contentUrl;
    }

    public String getActiveTime() {
        return this.activeTime;
    }

    public boolean getIsPreset() {
        return this.isPreset;
    }

    public boolean getForSale() {
        return this.forSale;
    }

    public boolean getIsNew() {
        return this.isNew;
    }

    public int getSequence() {
        return this.sequence;
    }
    public String getVoxelUrl() {
        return this.voxelUrl;
    }
    public String getGifUrl() {
        return this.gifUrl;
    }

    public int getGift() {
        return this.gift;
    }

    public boolean getIsUnLock() {
        return this.isUnLock;
    }

    @Override
    public boolean getIsFinish() {
        return this.isFinish;
    }

    public void setPageBeanId(Long pageBeanId) {
        this.pageBeanId = pageBeanId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public void setIsPreset(boolean isPreset) {
        this.isPreset = isPreset;
    }

    public void setForSale(boolean forSale) {
        this.forSale = forSale;
    }

    @Override
    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setVoxelUrl(String voxelUrl) {
        this.voxelUrl = voxelUrl;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public void setGift(int gift) {
        this.gift = gift;
    }

    public void setIsUnLock(boolean isUnLock) {
        this.isUnLock = isUnLock;
    }

    public void setIsFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }

    public CategoriesBean getCategory() {
        return this.category;
    }

    public void setCategory(CategoriesBean category) {
        this.category = category;
    }

    public int getCategoryId() {
        if (getCategory() != null) {
            // The nested category wins: with a category of id 7 and a stored categoryId of 3, this
            // returns 7. The attached category must have a non-null id, since intValue is called
            // on it.
            return getCategory().getId().intValue();
        } else {
            return this.categoryId;
        }
    }

    public void setCategoryId(int categoryId) {
        if (getCategory() != null) {
            // While a category is attached, the argument is ignored: setCategoryId(3) stores 7
            // when the category's id is 7.
            this.categoryId = getCategory().getId().intValue();
        } else {
            this.categoryId = categoryId;
        }
    }

    public String getCategoryName() {
        if (getCategory() != null) {
            // Same precedence as getCategoryId: the nested name, even if null, takes priority over
            // the stored one.
            return getCategory().getName();
        } else {
            return this.categoryName;
        }
    }

    public void setCategoryName(String categoryName) {
        if (getCategory() != null) {
            // While a category is attached, the argument is ignored and the stored name is copied
            // from the category instead.
            this.categoryName = getCategory().getName();
        } else {
            this.categoryName = categoryName;
        }

    }

    /**
     * Starts isUpdate as true, so pages created this way report getIsUpdate true until setIsUpdate
     * changes it.
     */
    public PageBean() {
        isUpdate = true;
    }
}
