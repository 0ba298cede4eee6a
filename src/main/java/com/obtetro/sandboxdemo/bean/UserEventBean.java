/*
 * Holds one row of per-user usage counters, each a plain int, plus a nullable Long id. Values come
 * in through the fifteen-argument constructor or through the individual setters. Nothing here adds
 * to a count: a caller reads a value with its getter, changes it and writes it back with the
 * setter.
 */
package com.obtetro.sandboxdemo.bean;

public class UserEventBean {
    /**
     * Null after the no-argument constructor; only the full constructor or setId fills it.
     */
    private Long id;
    private int pic_opened;//图片打开次数
    private int pic_finished;//图片完成次数
    private int reward_watched;//激励广告播放次数
    private int hint_used;//提示使用次数
    private int bucket_used;//桶使用次数
    private int bomb_used;//炸弹使用次数
    private int paint_used;//笔使用次数
    private int app_opened;//打开应用次数
    private int interstitial_watched; //插屏触发广告播放次数
    /**
     * No code here ties this total to the three unLockCardCount_* fields below; each is stored and
     * set on its own, so keeping them consistent is up to the caller.
     */
    private int unLockCardCount;//用户解锁卡片数量
    private int booster_oppend;//booster按钮点击次数
    private int unLockCardCount_Update;//这个是IAP获取了多少卡片
    private int unLockCardCount_Bouns;//这个是Bonus获取了多少卡片
    private int unLockCardCount_Challenge;//这个是Challenge获取了多少卡片

    /**
     * Arguments are assigned positionally in field order. Fourteen of them are int, so swapping
     * two still compiles and stores each count in the other's field; keep the call's order matched
     * to this parameter list.
     */
    public UserEventBean(Long id, int pic_opened, int pic_finished,
                         int reward_watched, int hint_used, int bucket_used,
                         int bomb_used, int paint_used, int app_opened,
                         int interstitial_watched, int unLockCardCount, int booster_oppend,
                         int unLockCardCount_Update, int unLockCardCount_Bouns, int unLockCardCount_Challenge) {
        this.id = id;
        this.pic_opened = pic_opened;
        this.pic_finished = pic_finished;
        this.reward_watched = reward_watched;
        this.hint_used = hint_used;
        this.bucket_used = bucket_used;
        this.bomb_used = bomb_used;
        this.paint_used = paint_used;
        this.app_opened = app_opened;
        this.interstitial_watched = interstitial_watched;
        this.unLockCardCount = unLockCardCount;
        this.booster_oppend = booster_oppend;
        this.unLockCardCount_Update = unLockCardCount_Update;
        this.unLockCardCount_Bouns = unLockCardCount_Bouns;
        this.unLockCardCount_Challenge = unLockCardCount_Challenge;
    }

    public int getApp_opened() {
        return this.app_opened;
    }

    public int getBomb_used() {
        return this.bomb_used;
    }

    public int getBooster_oppend() {
        return this.booster_oppend;
    }

    public int getBucket_used() {
        return this.bucket_used;
    }

    public int getHint_used() {
        return this.hint_used;
    }

    public Long getId() {
        return this.id;
    }

    public int getInterstitial_watched() {
        return this.interstitial_watched;
    }

    public int getPaint_used() {
        return this.paint_used;
    }

    public int getPic_finished() {
        return this.pic_finished;
    }

    public int getPic_opened() {
        return this.pic_opened;
    }

    public int getReward_watched() {
        return this.reward_watched;
    }

    public int getUnLockCardCount() {
        return this.unLockCardCount;
    }

    public int getUnLockCardCount_Bouns() {
        return this.unLockCardCount_Bouns;
    }

    public int getUnLockCardCount_Challenge() {
        return this.unLockCardCount_Challenge;
    }

    public int getUnLockCardCount_Update() {
        return this.unLockCardCount_Update;
    }

    /**
     * Each setter replaces the stored value rather than adding to it: to record one more app open,
     * read getApp_opened(), for example 4, and pass 5 here. Counts are int, so a value can go no
     * higher than 2,147,483,647.
     */
    public void setApp_opened(int app_opened) {
        this.app_opened = app_opened;
    }

    public void setBomb_used(int bomb_used) {
        this.bomb_used = bomb_used;
    }

    public void setBooster_oppend(int booster_oppend) {
        this.booster_oppend = booster_oppend;
    }

    public void setBucket_used(int bucket_used) {
        this.bucket_used = bucket_used;
    }

    public void setHint_used(int hint_used) {
        this.hint_used = hint_used;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInterstitial_watched(int interstitial_watched) {
        this.interstitial_watched = interstitial_watched;
    }

    public void setPaint_used(int paint_used) {
        this.paint_used = paint_used;
    }

    public void setPic_finished(int pic_finished) {
        this.pic_finished = pic_finished;
    }

    public void setPic_opened(int pic_opened) {
        this.pic_opened = pic_opened;
    }

    public void setReward_watched(int reward_watched) {
        this.reward_watched = reward_watched;
    }

    public void setUnLockCardCount(int unLockCardCount) {
        this.unLockCardCount = unLockCardCount;
    }

    public void setUnLockCardCount_Bouns(int unLockCardCount_Bouns) {
        this.unLockCardCount_Bouns = unLockCardCount_Bouns;
    }

    public void setUnLockCardCount_Challenge(int unLockCardCount_Challenge) {
        this.unLockCardCount_Challenge = unLockCardCount_Challenge;
    }

    public void setUnLockCardCount_Update(int unLockCardCount_Update) {
        this.unLockCardCount_Update = unLockCardCount_Update;
    }

    /**
     * Starts every counter at 0 and leaves id null.
     */
    public UserEventBean() {
    }
}
