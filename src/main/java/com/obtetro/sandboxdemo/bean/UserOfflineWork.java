/*
 * Represents one artwork entry that can be read from JSON and shown as a leaf in the adapter
 * library's node tree. Fifteen fields carry Jackson @JsonProperty keys, so a payload such as
 * {"id":"42","gif":true} fills offlineWorkId with "42" and isGif with true. Seven more fields,
 * such as lineWorkId, isUnLock and isFinish, have no explicit key and are filled by the
 * constructor or setters. A further group of transient fields holds ad, recommendation, thumbnail,
 * booster and usage-count state that no constructor sets.
 */
package com.obtetro.sandboxdemo.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 作品
 */
public class UserOfflineWork extends BaseNode implements IUpdatePojo {

    /**
     * 表的主键
     */
    private Long lineWorkId;

    /**
     * 作品的文件名
     */
    @JsonProperty("filename")
    private String filename;

    /**
     * 作品的id
     */
    @JsonProperty("id")
    private String offlineWorkId;

    /**
     * 是否可以购买的作品
     */
    @JsonProperty("isforsale")
    private boolean isforsale;

    /**
     * 这个作品是如何获取的标志
     */
    @JsonProperty("gift")
    private int gift;

    /**
     * 名字
     */
    @JsonProperty("name")
    private String name;

    /**
     * 作品类型
     */
    @JsonProperty("category")
    private int category;

    /**
     * 是否解锁该作品
     */
    private boolean isUnLock;

    /**
     * 是否是GIF
     */
    @JsonProperty("gif")
    private boolean isGif;

    /**
     * 这个作品是否完成
     */
    private boolean isFinish;

    /**
     * 解锁顺序
     */
    private int unLock_Order;

    /**
     * 这个作品是否是用户手动编辑的
     */
    private boolean isCustom;

    /**
     * 挑战的状态
     */
    @JsonProperty("challengeState")
    private int challengeState;

    /**
     * 挑战的时间
     */
    @JsonProperty("activeTime")
    private String activeTime;

    /**
     * 是否是一个挑战
     */
    @JsonProperty("isChallenge")
    private boolean isChallenge;

    /**
     * 内容地址
     */
    private String contentUrl;

    /**
     * 是否是一个奖励
     */
    @JsonProperty("isBonus")
    private boolean isBonus;

    /**
     * 是否是一个属于标题的作品
     */
    @JsonProperty("isTitle")
    private boolean isTitle;

    /**
     * 奖励的状态
     */
    @JsonProperty("bonusState")
    private int bonusState;

    /**
     * 分类的名字
     */
    @JsonProperty("categoryName")
    private String categoryName;

    /**
     * 作品所属的组
     */
    @JsonProperty("packageId")
    private int packageId;

    /**
     * 用于展示新的作品UI，根据这个字段判断
     */
    private boolean isNew;


    /**
     * 加速次数
     */
    private transient int speedUsedCount;
    /**
     * 提示使用次数
     */
    private transient int hint_use_count;

    /**
     * Public with no accessor, so callers read and write the field directly; it defaults to false
     * and no constructor touches it.
     */
    public transient boolean themeLock;

    /**
     * Both URLs start null and are set only through their setters.
     */
    private transient String recommendSelfClickUrl;
    private transient String recommendSelfThumbnailUrl;

    /**
     * Read through the overriding isNativeAd(), so code holding the supertype can check it;
     * defaults to false.
     */
    private transient boolean isNativeAd;
    private transient boolean isRecommendSelfPageBean;

    private transient boolean isTDShopIcon;

    /**
     * Plain int that is 0 until setDefaultThumbnail is called.
     */
    private transient int defaultThumbnail;

    /**
     * getEnable and setEnbale below are the only accessors of this field; it starts false.
     */
    private transient boolean boosterEnable;

    public boolean getEnable() {
        return this.boosterEnable;
    }

    public void setEnbale(boolean enable) {
        this.boosterEnable = enable;
    }





    public int getDefaultThumbnail() {
        return defaultThumbnail;
    }

    public void setDefaultThumbnail(int defaultThumbnail) {
        this.defaultThumbnail = defaultThumbnail;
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

    public boolean isRecommendSelfPageBean() {
        return isRecommendSelfPageBean;
    }

    public void setRecommendSelfPageBean(boolean recommendSelfPageBean) {
        isRecommendSelfPageBean = recommendSelfPageBean;
    }



    public boolean isTDShopIcon() {
        return isTDShopIcon;
    }

    public void setTDShopIcon(boolean TDShopIcon) {
        isTDShopIcon = TDShopIcon;
    }

    @Override
    public boolean isNativeAd() {
        return isNativeAd;
    }

    public void setNativeAd(boolean nativeAd) {
        isNativeAd = nativeAd;

    }




    /**
     * Speed and hint counts live only on this instance: they are not constructor parameters and
     * carry no JSON key, so they start at 0 for every new object.
     */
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





    public boolean getIsNew() {
        return this.isNew;
    }

    /**
     * Overrides a supertype method, so code working through that type can mark an entry new;
     * getIsNew reads the same field.
     */
    @Override
    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public int getPackageId() {
        return this.packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    /**
     * Assigns all 22 non-transient fields positionally in declaration order and leaves the
     * transient ones at their defaults. It carries no Jackson creator annotation, so JSON binding
     * goes through the no-argument constructor instead.
     */
    public UserOfflineWork(Long lineWorkId, String filename, String offlineWorkId, boolean isforsale, int gift, String name,
                           int category, boolean isUnLock, boolean isGif, boolean isFinish, int unLock_Order, boolean isCustom, int challengeState,
                           String activeTime, boolean isChallenge, String contentUrl, boolean isBonus, boolean isTitle, int bonusState,
                           String categoryName, int packageId, boolean isNew) {
        this.lineWorkId = lineWorkId;
        this.filename = filename;
        this.offlineWorkId = offlineWorkId;
        this.isforsale = isforsale;
        this.gift = gift;
        this.name = name;
        this.category = category;
        this.isUnLock = isUnLock;
        this.isGif = isGif;
        this.isFinish = isFinish;
        this.unLock_Order = unLock_Order;
        this.isCustom = isCustom;
        this.challengeState = challengeState;
        this.activeTime = activeTime;
        this.isChallenge = isChallenge;
        this.contentUrl = contentUrl;
        this.isBonus = isBonus;
        this.isTitle = isTitle;
        this.bonusState = bonusState;
        this.categoryName = categoryName;
        this.packageId = packageId;
        this.isNew = isNew;
    }



    /**
     * Like challengeState, bonusState is a plain int code with no range check; any value set or
     * bound from JSON is stored as is.
     */
    public int getBonusState() {
        return this.bonusState;
    }

    public void setBonusState(int bonusState) {
        this.bonusState = bonusState;
    }

    public boolean getIsTitle() {
        return this.isTitle;
    }

    public void setIsTitle(boolean isTitle) {
        this.isTitle = isTitle;
    }

    /**
     * isUnLock has no JSON key; it is set through the constructor or setIsUnLock.
     */
    public boolean getIsUnLock() {
        return this.isUnLock;
    }

    public void setIsUnLock(boolean isUnLock) {
        this.isUnLock = isUnLock;
    }

    public boolean getIsCustom() {
        return this.isCustom;
    }

    public void setIsCustom(boolean isCustom) {
        this.isCustom = isCustom;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public int getGift() {
        return this.gift;
    }

    public boolean getIsGif() {
        return this.isGif;
    }


    /**
     * Returned as the raw string from the activeTime key; no date parsing happens here.
     */
    public String getActiveTime() {
        return activeTime;
    }

    public int getChallengeState() {
        return this.challengeState;
    }

    public boolean getIsChallenge() {
        return this.isChallenge;
    }

    public String getContentUrl() {
        return this.contentUrl;
    }

    public boolean getIsBonus() {
        return this.isBonus;
    }

    public void setChallengeState(int challengeState) {
        this.challengeState = challengeState;
    }

    public void setIsChallenge(boolean isChallenge) {
        this.isChallenge = isChallenge;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setIsBonus(boolean isBonus) {
        this.isBonus = isBonus;
    }


    @Override
    public int getUnLock_Order() {
        return this.unLock_Order;
    }

    public void setUnLock_Order(int unLock_Order) {
        this.unLock_Order = unLock_Order;
    }

    @Override
    public boolean getIsFinish() {
        return this.isFinish;
    }

    public void setIsFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }




    /**
     * Jackson and other reflective callers can build an empty instance here; every field then
     * starts at its default until setters or field binding fill it.
     */
    public UserOfflineWork() {
    }

    public Long getLineWorkId() {
        return this.lineWorkId;
    }

    public void setLineWorkId(Long lineWorkId) {
        this.lineWorkId = lineWorkId;
    }

    public String getFilename() {
        return this.filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    /**
     * String id from the JSON id key, kept apart from lineWorkId; neither is derived from the
     * other here.
     */
    public String getOfflineWorkId() {
        return this.offlineWorkId;
    }

    public void setOfflineWorkId(String offlineWorkId) {
        this.offlineWorkId = offlineWorkId;
    }

    public boolean getIsforsale() {
        return this.isforsale;
    }

    public void setIsforsale(boolean isforsale) {
        this.isforsale = isforsale;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGift(int gift) {
        this.gift = gift;
    }

    public void setIsGif(boolean isGif) {
        this.isGif = isGif;
    }




    public int getCategory() {
        return this.category;
    }

    public void setCategory(int category) {
        this.category = category;
    }


    public String getCategoryName() {
        return this.categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }


    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
