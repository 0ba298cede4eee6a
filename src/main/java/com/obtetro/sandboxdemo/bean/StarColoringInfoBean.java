/*
 * Holds one user's app state in a single mutable object: settings flags, counters, timestamps and
 * a set of strings, some of them numbers kept as text. It can be built two ways. The no-argument
 * constructor keeps every declared initializer, while the all-argument constructor overwrites each
 * field, defaults included, with whatever is passed. Callers read and write it through get/set
 * pairs; a few getters add behaviour. Some string getters return an empty string in place of null,
 * one method matches a code against a comma-separated country list, and getters ending in an
 * underscore parse stored strings into ints with fixed fallbacks.
 */
package com.obtetro.sandboxdemo.bean;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Has no validation or synchronization: every setter stores its argument as given, so ranges,
 * signs and consistency between related fields depend entirely on the callers, and one instance
 * shared across threads needs outside coordination.
 */
public class StarColoringInfoBean {

    /**
     * Boxed Long rather than long, so an object made by the no-argument constructor reports null
     * from getId until setId or the full constructor supplies a value; callers that unbox it must
     * check for null first.
     */
    private Long id;

    private boolean isUserSubscription;
    private boolean isUserHaveRateUs;

    /**
     * The capitalised name is used unchanged by getUserUsage, setUserUsage and the matching
     * constructor parameter; it starts at 0 under the no-argument constructor.
     */
    private int UserUsage;
    /**
     * Stored as given, possibly null; getCurDay turns null into an empty string, so a comparison
     * against another day string always gets a non-null left side.
     */
    private String curDay;

    private boolean isOpenVibration;
    /**
     * True only when the no-argument constructor is used; the full constructor overwrites this
     * with its argument, so a caller of that constructor must pass true to keep notifications on.
     */
    private boolean isOpenNotification = true;

    /**
     * Unlike end_time, this is handed back unchanged by getStart_time, so it can be null while
     * getEnd_time never is.
     */
    private String start_time;

    private String end_time;

    private boolean isDrawBackground;

    /**
     * The constructor and setter take this value through a parameter named downLoadFileTime_
     * rather than the field's own name.
     */
    private long downLoadFileTime;

    /**
     * Marked deprecated yet still read and written by its getter, setter and the full constructor,
     * so dropping it also changes that constructor's parameter list and every call to it.
     */
    @Deprecated
    private long show_ad_time;

    private long user_first_install_app_time;

    /**
     * Starts at 40 under the no-argument constructor; like the other ad fields below, it is
     * replaced by whatever the full constructor or the setter passes.
     */
    private int android_ad_banner_switch = 40;

    /**
     * Initial values for this group are 100 here, 0 for the banner style, -1 for the double-tap
     * value and 3 for the ad interval count.
     */
    private int android_ad_rest = 100;
    private int android_ad_banner_style;
    private int android_doubletap = -1;
    private int android_show_ad_interval_count = 3;
    /**
     * Starts at 5 and is settable, but getAndroid_reward_slot returns the constant 10 without
     * reading this field, so the stored value has no effect through that getter.
     */
    private int android_reward_slot = 5;
    private int android_user_watch_video_count_today;
    /**
     * A long, unlike the int bonus paint count below, so the two counters are not interchangeable
     * without a cast.
     */
    private long android_paint_count;

    private boolean isHaveGetChallengeTemplate;

    /**
     * May hold null; getGetChallengeTemplateTime returns an empty string in that case.
     */
    private String getChallengeTemplateTime;

    private int android_bonus_paint_count;
    private int android_bonus_interval_count;
    private boolean android_getBonus;
    private boolean android_getOfflineUpdate;
    private boolean android_update_category_update;
    private boolean android_update_category_challenge;
    private boolean android_update_category_bonus;

    /**
     * Zero by default; the capitalised name is carried unchanged into its getter, setter and
     * constructor parameter.
     */
    private int Android_Subscription_List = 0;

    private boolean isFirstView_update;
    private boolean isFirstView_bonus;
    private boolean isFirstView_challenge;

    private boolean isOutOfBonus;
    private boolean isOutOfChallenge;

    private boolean isShouldShowAllAdvertisement;

    private int enterPaintCanvasCount;

    private String appVersionName;

    private boolean isOldUserForTemplate;

    private boolean isRecordOneEvent;
    private boolean isRecordSevenEvent;
    private boolean isRecordRetentionEvent;

    private long openFindColorToolTime;
    private boolean isOpenColorBooster;
    private boolean isFirstOpenColorHintWindow;

    /**
     * Starts at 5 under the no-argument constructor.
     */
    private int backup_interstitial_replace = 5;

    /**
     * Starts true, like isOpenNotification, so a fresh object made by the no-argument constructor
     * reports the booster course as not yet shown.
     */
    private boolean isFirstShowBoosterCourse = true;
    private boolean boosterState;
    private long boosterToolEnableTime;

    private boolean isHaveGetUpdateTemplate;

    /**
     * Starts at 60000; its companion unLockUpdateDay starts at 0 and has no initializer.
     */
    private long updateCountDownTime = 60000;
    private long unLockUpdateDay;

    /**
     * Starts at 120; an int, while the other interstitial timings further down are longs.
     */
    private int interstitial_inout2_time = 120;

    /**
     * The rate-us state starts at a count of 0 with every flag false; the explicit false on
     * showRateUsFinish matches the boolean default.
     */
    private int showRateUsCount = 0;
    private boolean showRateUsWindowForOneWork;
    private boolean showRateUsWindowForTenWork;

    private boolean showRateUsFinish = false;

    private boolean isShowAdMobWhenDisPlayTCash;

    /**
     * Starts true, while the neighbouring flag for ad display alongside it starts false.
     */
    private boolean isShouldShowTCash = true;
    private long boosterContinueTime = 120000;//两分钟
    private long boosterInitTime = 120000;//两分钟
    /**
     * By default the challenge value is ten times the normal one: 300000 against 30000.
     */
    private long normal_restInterstitialTime = 30000L;
    private long challenge_restInterstitialTime = 300000L;
    /**
     * By default ten times boosterInitTime and boosterContinueTime: 1200000 against 120000
     * milliseconds.
     */
    private long booster_time = 1200000L;//20分钟
    private int clickBoosterDoubleTimeCount = 0;
    /**
     * Starts at 10000, separate from the two rest-interstitial times above.
     */
    private long intersitial_interval = 10000;
    /**
     * The find tool starts with an initial count of 3 and a usable count of 0; nothing here copies
     * one into the other.
     */
    private int findToolinitCount = 3;
    private int findToolCanUseCount;
    private boolean isHaveWatchFindToolReward;
    /**
     * Bucket and bomb counts both start at 0 and are stored without any lower bound, so a caller
     * can set them negative.
     */
    private int bucketCount;
    private int bombCount;

    /**
     * Purchase flags and their popup flags all start false and are independent; setting a purchase
     * flag does not change its popup flag.
     */
    private boolean isPurchaseNoAd;
    private boolean isShowNoAdPopupWindow;
    private boolean isPurchaseFeatured;
    private boolean isShowPremiumsPopupWindow;

    private boolean isGetUpdateSpeedUp;
    private boolean isGetChallengeSpeedUp;

    private int unLockCardCount;//添加当前解锁卡片数

    /**
     * Comma-separated list read by isCurCtyInBannerControlList; a null value is treated as an
     * empty list because that method reads it through getBannerControl_Country.
     */
    private String bannerControl_Country;

    /**
     * Each of the three counts below has an int field and a String twin that are set separately;
     * nothing in this class converts one into the other, so the two can disagree.
     */
    private int finished_count_onceTime_fromBook;
    private String finished_count_onceTime_fromBook_String;

    private int finished_count_to_next_book;
    private String finished_count_to_next_book_String;

    private int tap_count_to_next_book;
    private String tap_count_to_next_book_String;

    /**
     * Returned raw by its getter, so it can be null.
     */
    private String updateBeanControl_ArrayWeight;
    private String banner_config;
    /**
     * The only debug flag that starts true; the others start false.
     */
    private boolean debug_adcontent_show = true;
    private boolean debug_update_insert_num;
    private boolean debug_debug_log;
    private boolean debug_debug_toast;
    private boolean is_first_to_template_interstitial;//是否是第一次进入template展示plugin
    /**
     * These strings are kept as given; the rocket and hint ones are turned into ints by the
     * getters whose names end in an underscore, each falling back to its own default when the text
     * is null, empty or not a whole number.
     */
    private String once_unlock_count;//顺序解锁，每次解锁多少张卡片
    private String first_autounlock_count;//第一次自动解锁多少张
    private String rocket_float_clicked_1;//顺序解锁点击overview多少下触发引导
    private String rocket_float_clicked_2;//顺序解锁点击overview多少下触发引导
    private String rocket_unlock_time; //整个功能做引导多久
    private String hint_unlock_count; //免费的请求overview数量
    private String hint_default_count; //默认配送

    /**
     * False under the no-argument constructor; only its setter or the full constructor sets it.
     */
    private boolean isNewUser;

    /**
     * Returns a flag that starts true under the no-argument constructor, unlike most boolean flags
     * here.
     */
    public boolean getIsFirstShowBoosterCourse() {
        return isFirstShowBoosterCourse;
    }

    public void setIsFirstShowBoosterCourse(boolean isFirstShowBoosterCourse) {
        this.isFirstShowBoosterCourse = isFirstShowBoosterCourse;
    }


    public boolean getIsFirstOpenColorHintWindow() {
        return this.isFirstOpenColorHintWindow;
    }

    public void setIsFirstOpenColorHintWindow(boolean isFirstOpenColorHintWindow) {
        this.isFirstOpenColorHintWindow = isFirstOpenColorHintWindow;
    }

    public boolean getIsOpenColorBooster() {
        return this.isOpenColorBooster;
    }

    public void setIsOpenColorBooster(boolean isOpenColorBooster) {
        this.isOpenColorBooster = isOpenColorBooster;
    }

    public long getOpenFindColorToolTime() {
        return this.openFindColorToolTime;
    }

    public void setOpenFindColorToolTime(long openFindColorToolTime) {
        this.openFindColorToolTime = openFindColorToolTime;
    }

    public boolean getIsRecordOneEvent() {
        return this.isRecordOneEvent;
    }

    public void setIsRecordOneEvent(boolean isRecordOneEvent) {
        this.isRecordOneEvent = isRecordOneEvent;
    }

    public boolean getIsRecordSevenEvent() {
        return this.isRecordSevenEvent;
    }

    public void setIsRecordSevenEvent(boolean isRecordSevenEvent) {
        this.isRecordSevenEvent = isRecordSevenEvent;
    }

    public boolean getIsRecordRetentionEvent() {
        return this.isRecordRetentionEvent;
    }

    public void setIsRecordRetentionEvent(boolean isRecordRetentionEvent) {
        this.isRecordRetentionEvent = isRecordRetentionEvent;
    }

    public boolean getIsOldUserForTemplate() {
        return this.isOldUserForTemplate;
    }

    public void setIsOldUserForTemplate(boolean isOldUserForTemplate) {
        this.isOldUserForTemplate = isOldUserForTemplate;
    }

    public int getAndroid_Subscription_List() {
        return this.Android_Subscription_List;
    }

    public void setAndroid_Subscription_List(int Android_Subscription_List) {
        this.Android_Subscription_List = Android_Subscription_List;
    }

    /**
     * Substitutes an empty string for null so callers can compare or concatenate without a null
     * check; the field itself still holds null.
     */
    public String getAppVersionName() {
        return appVersionName == null ? "" : appVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public int getEnterPaintCanvasCount() {
        return this.enterPaintCanvasCount;
    }

    public void setEnterPaintCanvasCount(int enterPaintCanvasCount) {
        this.enterPaintCanvasCount = enterPaintCanvasCount;
    }

    public boolean getIsShouldShowAllAdvertisement() {
        return this.isShouldShowAllAdvertisement;
    }

    public void setIsShouldShowAllAdvertisement(boolean isShouldShowAllAdvertisement) {
        this.isShouldShowAllAdvertisement = isShouldShowAllAdvertisement;
    }

    public boolean getIsOutOfBonus() {
        return this.isOutOfBonus;
    }

    public void setIsOutOfBonus(boolean isOutOfBonus) {
        this.isOutOfBonus = isOutOfBonus;
    }

    public boolean getIsOutOfChallenge() {
        return this.isOutOfChallenge;
    }

    public void setIsOutOfChallenge(boolean isOutOfChallenge) {
        this.isOutOfChallenge = isOutOfChallenge;
    }

    public boolean getIsFirstView_update() {
        return this.isFirstView_update;
    }

    public void setIsFirstView_update(boolean isFirstView_update) {
        this.isFirstView_update = isFirstView_update;
    }

    public boolean getIsFirstView_bonus() {
        return this.isFirstView_bonus;
    }

    public void setIsFirstView_bonus(boolean isFirstView_bonus) {
        this.isFirstView_bonus = isFirstView_bonus;
    }

    public boolean getIsFirstView_challenge() {
        return this.isFirstView_challenge;
    }

    public void setIsFirstView_challenge(boolean isFirstView_challenge) {
        this.isFirstView_challenge = isFirstView_challenge;
    }

    public boolean getAndroid_update_category_update() {
        return this.android_update_category_update;
    }

    public void setAndroid_update_category_update(boolean android_update_category_update) {
        this.android_update_category_update = android_update_category_update;
    }

    public boolean getAndroid_update_category_challenge() {
        return this.android_update_category_challenge;
    }

    public void setAndroid_update_category_challenge(boolean android_update_category_challenge) {
        this.android_update_category_challenge = android_update_category_challenge;
    }

    public boolean getAndroid_update_category_bonus() {
        return this.android_update_category_bonus;
    }

    public void setAndroid_update_category_bonus(boolean android_update_category_bonus) {
        this.android_update_category_bonus = android_update_category_bonus;
    }

    public boolean getAndroid_getOfflineUpdate() {
        return this.android_getOfflineUpdate;
    }

    public void setAndroid_getOfflineUpdate(boolean android_getOfflineUpdate) {
        this.android_getOfflineUpdate = android_getOfflineUpdate;
    }

    public boolean getAndroid_getBonus() {
        return this.android_getBonus;
    }

    public void setAndroid_getBonus(boolean android_getBonus) {
        this.android_getBonus = android_getBonus;
    }

    public int getAndroid_bonus_interval_count() {
        return this.android_bonus_interval_count;
    }

    public void setAndroid_bonus_interval_count(int android_bonus_interval_count) {
        this.android_bonus_interval_count = android_bonus_interval_count;
    }

    public int getAndroid_bonus_paint_count() {
        return this.android_bonus_paint_count;
    }

    public void setAndroid_bonus_paint_count(int android_bonus_paint_count) {
        this.android_bonus_paint_count = android_bonus_paint_count;
    }

    /**
     * Same null-to-empty substitution as getAppVersionName; the stored field is left untouched.
     */
    public String getGetChallengeTemplateTime() {
        return getChallengeTemplateTime == null ? "" : getChallengeTemplateTime;
    }

    public void setGetChallengeTemplateTime(String getChallengeTemplateTime) {
        this.getChallengeTemplateTime = getChallengeTemplateTime;
    }

    public boolean getIsHaveGetChallengeTemplate() {
        return this.isHaveGetChallengeTemplate;
    }

    public void setIsHaveGetChallengeTemplate(boolean isHaveGetChallengeTemplate) {
        this.isHaveGetChallengeTemplate = isHaveGetChallengeTemplate;
    }

    public long getAndroid_paint_count() {
        return this.android_paint_count;
    }

    public void setAndroid_paint_count(long android_paint_count) {
        this.android_paint_count = android_paint_count;
    }

    public int getAndroid_user_watch_video_count_today() {
        return this.android_user_watch_video_count_today;
    }

    public void setAndroid_user_watch_video_count_today(int android_user_watch_video_count_today) {
        this.android_user_watch_video_count_today = android_user_watch_video_count_today;
    }

    /**
     * Always returns 10, whatever was passed to setAndroid_reward_slot or the constructor.
     */
    public int getAndroid_reward_slot() {
        return 10;
    }

    /**
     * The stored value is kept but not used by getAndroid_reward_slot.
     */
    public void setAndroid_reward_slot(int android_reward_slot) {
        this.android_reward_slot = android_reward_slot;
    }

    public int getAndroid_show_ad_interval_count() {
        return this.android_show_ad_interval_count;
    }

    public void setAndroid_show_ad_interval_count(int android_show_ad_interval_count) {
        this.android_show_ad_interval_count = android_show_ad_interval_count;
    }

    /**
     * Returns -1 on an object built with the no-argument constructor, the only negative default
     * among these fields.
     */
    public int getAndroid_doubletap() {
        return this.android_doubletap;
    }

    public void setAndroid_doubletap(int android_doubletap) {
        this.android_doubletap = android_doubletap;
    }

    public int getAndroid_ad_banner_style() {
        return this.android_ad_banner_style;
    }

    public void setAndroid_ad_banner_style(int android_ad_banner_style) {
        this.android_ad_banner_style = android_ad_banner_style;
    }

    public int getAndroid_ad_rest() {
        return this.android_ad_rest;
    }

    public void setAndroid_ad_rest(int android_ad_rest) {
        this.android_ad_rest = android_ad_rest;
    }

    public int getAndroid_ad_banner_switch() {
        return this.android_ad_banner_switch;
    }

    public void setAndroid_ad_banner_switch(int android_ad_banner_switch) {
        this.android_ad_banner_switch = android_ad_banner_switch;
    }

    public long getUser_first_install_app_time() {
        return this.user_first_install_app_time;
    }

    public void setUser_first_install_app_time(long user_first_install_app_time) {
        this.user_first_install_app_time = user_first_install_app_time;
    }

    /**
     * Accessor for the field marked deprecated; it still works and returns 0 until set.
     */
    public long getShow_ad_time() {
        return this.show_ad_time;
    }

    public void setShow_ad_time(long show_ad_time) {
        this.show_ad_time = show_ad_time;
    }

    public boolean getIsDrawBackground() {
        return this.isDrawBackground;
    }

    public void setIsDrawBackground(boolean isDrawBackground) {
        this.isDrawBackground = isDrawBackground;
    }

    /**
     * Returns an empty string for null, so a caller cannot tell an unset end time from one set to
     * an empty string.
     */
    public String getEnd_time() {
        return end_time == null ? "" : end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    /**
     * May return null, unlike getEnd_time.
     */
    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public boolean getIsOpenNotification() {
        return this.isOpenNotification;
    }

    public void setIsOpenNotification(boolean isOpenNotification) {
        this.isOpenNotification = isOpenNotification;
    }

    public boolean getIsOpenVibration() {
        return this.isOpenVibration;
    }

    public void setIsOpenVibration(boolean isOpenVibration) {
        this.isOpenVibration = isOpenVibration;
    }

    /**
     * Null becomes an empty string; the field keeps null.
     */
    public String getCurDay() {
        return curDay == null ? "" : curDay;
    }

    public void setCurDay(String curDay) {
        this.curDay = curDay;
    }

    public int getUserUsage() {
        return this.UserUsage;
    }

    public void setUserUsage(int UserUsage) {
        this.UserUsage = UserUsage;
    }

    public boolean getIsUserHaveRateUs() {
        return this.isUserHaveRateUs;
    }

    public void setIsUserHaveRateUs(boolean isUserHaveRateUs) {
        this.isUserHaveRateUs = isUserHaveRateUs;
    }

    public boolean getIsUserSubscription() {
        return this.isUserSubscription;
    }

    public void setIsUserSubscription(boolean isUserSubscription) {
        this.isUserSubscription = isUserSubscription;
    }

    /**
     * May return null when no id has been set.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getDownLoadFileTime() {
        return downLoadFileTime;
    }

    /**
     * The trailing underscore on the parameter keeps it from shadowing the field, so the
     * assignment needs no this qualifier.
     */
    public void setDownLoadFileTime(long downLoadFileTime_) {
        downLoadFileTime = downLoadFileTime_;
    }

    public int getFindToolinitCount() {
        return findToolinitCount;
    }

    public void setFindToolinitCount(int findToolinitCount) {
        this.findToolinitCount = findToolinitCount;
    }

    public boolean getDebug_adcontent_show() {
        return this.debug_adcontent_show;
    }

    public void setDebug_adcontent_show(boolean debug_adcontent_show) {
        this.debug_adcontent_show = debug_adcontent_show;
    }

    /**
     * Every field keeps its declared initializer: isOpenNotification true, android_doubletap -1,
     * updateCountDownTime 60000, and the hint and rocket strings null, so their underscore getters
     * give their defaults.
     */
    public StarColoringInfoBean() {
    }

    /**
     * Positional all-argument constructor that assigns each parameter to its field. Many adjacent
     * parameters share a type, such as runs of booleans and ints, so swapping two arguments still
     * compiles and silently stores wrong values. Declared initializers are overwritten, so a
     * caller must pass true for isOpenNotification or 60000 for updateCountDownTime to keep those
     * defaults; strings are stored as passed, null included.
     */
    public StarColoringInfoBean(Long id, boolean isUserSubscription, boolean isUserHaveRateUs, int UserUsage, String curDay, boolean isOpenVibration, boolean isOpenNotification, String start_time, String end_time, boolean isDrawBackground, long downLoadFileTime_, long show_ad_time, long user_first_install_app_time, int android_ad_banner_switch, int android_ad_rest, int android_ad_banner_style, int android_doubletap, int android_show_ad_interval_count, int android_reward_slot, int android_user_watch_video_count_today, long android_paint_count, boolean isHaveGetChallengeTemplate, String getChallengeTemplateTime, int android_bonus_paint_count, int android_bonus_interval_count, boolean android_getBonus, boolean android_getOfflineUpdate, boolean android_update_category_update, boolean android_update_category_challenge, boolean android_update_category_bonus, int Android_Subscription_List, boolean isFirstView_update, boolean isFirstView_bonus, boolean isFirstView_challenge, boolean isOutOfBonus, boolean isOutOfChallenge, boolean isShouldShowAllAdvertisement, int enterPaintCanvasCount, String appVersionName, boolean isOldUserForTemplate, boolean isRecordOneEvent, boolean isRecordSevenEvent, boolean isRecordRetentionEvent, long openFindColorToolTime, boolean isOpenColorBooster, boolean isFirstOpenColorHintWindow, int backup_interstitial_replace, boolean isFirstShowBoosterCourse, boolean boosterState, long boosterToolEnableTime, boolean isHaveGetUpdateTemplate, long updateCountDownTime, long unLockUpdateDay, int interstitial_inout2_time, int showRateUsCount, boolean showRateUsWindowForOneWork, boolean showRateUsWindowForTenWork, boolean showRateUsFinish, boolean isShowAdMobWhenDisPlayTCash, boolean isShouldShowTCash, long boosterContinueTime, long boosterInitTime, long normal_restInterstitialTime, long challenge_restInterstitialTime, long booster_time, int clickBoosterDoubleTimeCount, long intersitial_interval, int findToolinitCount, int findToolCanUseCount, boolean isHaveWatchFindToolReward, int bucketCount, int bombCount, boolean isPurchaseNoAd, boolean isShowNoAdPopupWindow, boolean isPurchaseFeatured, boolean isShowPremiumsPopupWindow, boolean isGetUpdateSpeedUp, boolean isGetChallengeSpeedUp, int unLockCardCount, String bannerControl_Country, int finished_count_onceTime_fromBook, String finished_count_onceTime_fromBook_String, int finished_count_to_next_book, String finished_count_to_next_book_String, int tap_count_to_next_book, String tap_count_to_next_book_String, String updateBeanControl_ArrayWeight, String banner_config,
                               boolean debug_adcontent_show,
                               boolean debug_update_insert_num,
                               boolean debug_debug_log,
                               boolean debug_debug_toast,
                               boolean is_first_to_template_interstitial,
                               String once_unlock_count,
                               String first_autounlock_count,
                               String rocket_float_clicked_1,
                               String rocket_float_clicked_2,
                               String rocket_unlock_time,
                               String hint_unlock_count,
                               String hint_default_count,
                               boolean isNewUser) {
        // The field list here follows the declaration order, which makes it easier to check that a
        // newly added field got both a parameter and an assignment.
        this.id = id;
        this.isUserSubscription = isUserSubscription;
        this.isUserHaveRateUs = isUserHaveRateUs;
        this.UserUsage = UserUsage;
        this.curDay = curDay;
        this.isOpenVibration = isOpenVibration;
        this.isOpenNotification = isOpenNotification;
        this.start_time = start_time;
        this.end_time = end_time;
        this.isDrawBackground = isDrawBackground;
        // The parameter carries a trailing underscore while the field does not, matching
        // setDownLoadFileTime.
        this.downLoadFileTime = downLoadFileTime_;
        this.show_ad_time = show_ad_time;
        this.user_first_install_app_time = user_first_install_app_time;
        this.android_ad_banner_switch = android_ad_banner_switch;
        this.android_ad_rest = android_ad_rest;
        this.android_ad_banner_style = android_ad_banner_style;
        this.android_doubletap = android_doubletap;
        this.android_show_ad_interval_count = android_show_ad_interval_count;
        // Stored from the argument, though getAndroid_reward_slot never returns it.
        this.android_reward_slot = android_reward_slot;
        this.android_user_watch_video_count_today = android_user_watch_video_count_today;
        this.android_paint_count = android_paint_count;
        this.isHaveGetChallengeTemplate = isHaveGetChallengeTemplate;
        this.getChallengeTemplateTime = getChallengeTemplateTime;
        this.android_bonus_paint_count = android_bonus_paint_count;
        this.android_bonus_interval_count = android_bonus_interval_count;
        this.android_getBonus = android_getBonus;
        this.android_getOfflineUpdate = android_getOfflineUpdate;
        this.android_update_category_update = android_update_category_update;
        this.android_update_category_challenge = android_update_category_challenge;
        this.android_update_category_bonus = android_update_category_bonus;
        this.Android_Subscription_List = Android_Subscription_List;
        this.isFirstView_update = isFirstView_update;
        this.isFirstView_bonus = isFirstView_bonus;
        this.isFirstView_challenge = isFirstView_challenge;
        this.isOutOfBonus = isOutOfBonus;
        this.isOutOfChallenge = isOutOfChallenge;
        this.isShouldShowAllAdvertisement = isShouldShowAllAdvertisement;
        this.enterPaintCanvasCount = enterPaintCanvasCount;
        this.appVersionName = appVersionName;
        this.isOldUserForTemplate = isOldUserForTemplate;
        this.isRecordOneEvent = isRecordOneEvent;
        this.isRecordSevenEvent = isRecordSevenEvent;
        this.isRecordRetentionEvent = isRecordRetentionEvent;
        this.openFindColorToolTime = openFindColorToolTime;
        this.isOpenColorBooster = isOpenColorBooster;
        this.isFirstOpenColorHintWindow = isFirstOpenColorHintWindow;
        this.backup_interstitial_replace = backup_interstitial_replace;
        this.isFirstShowBoosterCourse = isFirstShowBoosterCourse;
        this.boosterState = boosterState;
        this.boosterToolEnableTime = boosterToolEnableTime;
        this.isHaveGetUpdateTemplate = isHaveGetUpdateTemplate;
        this.updateCountDownTime = updateCountDownTime;
        this.unLockUpdateDay = unLockUpdateDay;
        this.interstitial_inout2_time = interstitial_inout2_time;
        this.showRateUsCount = showRateUsCount;
        this.showRateUsWindowForOneWork = showRateUsWindowForOneWork;
        this.showRateUsWindowForTenWork = showRateUsWindowForTenWork;
        this.showRateUsFinish = showRateUsFinish;
        this.isShowAdMobWhenDisPlayTCash = isShowAdMobWhenDisPlayTCash;
        this.isShouldShowTCash = isShouldShowTCash;
        this.boosterContinueTime = boosterContinueTime;
        this.boosterInitTime = boosterInitTime;
        this.normal_restInterstitialTime = normal_restInterstitialTime;
        this.challenge_restInterstitialTime = challenge_restInterstitialTime;
        this.booster_time = booster_time;
        this.clickBoosterDoubleTimeCount = clickBoosterDoubleTimeCount;
        this.intersitial_interval = intersitial_interval;
        this.findToolinitCount = findToolinitCount;
        this.findToolCanUseCount = findToolCanUseCount;
        this.isHaveWatchFindToolReward = isHaveWatchFindToolReward;
        this.bucketCount = bucketCount;
        this.bombCount = bombCount;
        this.isPurchaseNoAd = isPurchaseNoAd;
        this.isShowNoAdPopupWindow = isShowNoAdPopupWindow;
        this.isPurchaseFeatured = isPurchaseFeatured;
        this.isShowPremiumsPopupWindow = isShowPremiumsPopupWindow;
        this.isGetUpdateSpeedUp = isGetUpdateSpeedUp;
        this.isGetChallengeSpeedUp = isGetChallengeSpeedUp;
        this.unLockCardCount = unLockCardCount;
        this.bannerControl_Country = bannerControl_Country;
        this.finished_count_onceTime_fromBook = finished_count_onceTime_fromBook;
        this.finished_count_onceTime_fromBook_String = finished_count_onceTime_fromBook_String;
        this.finished_count_to_next_book = finished_count_to_next_book;
        this.finished_count_to_next_book_String = finished_count_to_next_book_String;
        this.tap_count_to_next_book = tap_count_to_next_book;
        this.tap_count_to_next_book_String = tap_count_to_next_book_String;
        this.updateBeanControl_ArrayWeight = updateBeanControl_ArrayWeight;
        this.banner_config = banner_config;
        // Replaces the true initializer with whatever the caller passes.
        this.debug_adcontent_show = debug_adcontent_show;
        this.debug_update_insert_num = debug_update_insert_num;
        this.debug_debug_log = debug_debug_log;
        this.debug_debug_toast = debug_debug_toast;
        this.is_first_to_template_interstitial = is_first_to_template_interstitial;
        this.once_unlock_count = once_unlock_count;
        this.first_autounlock_count = first_autounlock_count;
        this.rocket_float_clicked_1 = rocket_float_clicked_1;
        this.rocket_float_clicked_2 = rocket_float_clicked_2;
        this.rocket_unlock_time = rocket_unlock_time;
        this.hint_unlock_count = hint_unlock_count;
        this.hint_default_count = hint_default_count;
        // The last assignment; a new field needs a parameter added to the list above and an
        // assignment here, or this constructor leaves it at its Java default.
        this.isNewUser = isNewUser;
    }

    public boolean getIsHaveGetUpdateTemplate() {
        return isHaveGetUpdateTemplate;
    }

    public void setIsHaveGetUpdateTemplate(boolean isHaveGetUpdateTemplate) {
        this.isHaveGetUpdateTemplate = isHaveGetUpdateTemplate;
    }

    public long getUnLockUpdateDay() {
        return unLockUpdateDay;
    }

    public void setUnLockUpdateDay(long unLockUpdateDay) {
        this.unLockUpdateDay = unLockUpdateDay;
    }

    /**
     * Returns 60000 on an object built with the no-argument constructor.
     */
    public long getUpdateCountDownTime() {
        return updateCountDownTime;
    }

    public void setUpdateCountDownTime(long updateCountDownTime) {
        this.updateCountDownTime = updateCountDownTime;
    }

    public int getInterstitial_inout2_time() {
        return interstitial_inout2_time;
    }

    public void setInterstitial_inout2_time(int interstitial_inout2_time) {
        this.interstitial_inout2_time = interstitial_inout2_time;
    }

    /**
     * Starts at 0; nothing here increments it, so callers must read, add and set it back
     * themselves.
     */
    public int getShowRateUsCount() {
        return showRateUsCount;
    }

    public void setShowRateUsCount(int showRateUsCount) {
        this.showRateUsCount = showRateUsCount;
    }

    public boolean getShowRateUsFinish() {
        return showRateUsFinish;
    }

    public void setShowRateUsFinish(boolean showRateUsFinish) {
        this.showRateUsFinish = showRateUsFinish;
    }

    public boolean getShowRateUsWindowForOneWork() {
        return showRateUsWindowForOneWork;
    }

    public void setShowRateUsWindowForOneWork(boolean showRateUsWindowForOneWork) {
        this.showRateUsWindowForOneWork = showRateUsWindowForOneWork;
    }

    public boolean getShowRateUsWindowForTenWork() {
        return showRateUsWindowForTenWork;
    }

    public void setShowRateUsWindowForTenWork(boolean showRateUsWindowForTenWork) {
        this.showRateUsWindowForTenWork = showRateUsWindowForTenWork;
    }

    public boolean getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(boolean isNewUser) {
        this.isNewUser = isNewUser;
    }

    public boolean getIsShowAdMobWhenDisPlayTCash() {
        return isShowAdMobWhenDisPlayTCash;
    }

    public void setIsShowAdMobWhenDisPlayTCash(boolean isShowAdMobWhenDisPlayTCash) {
        this.isShowAdMobWhenDisPlayTCash = isShowAdMobWhenDisPlayTCash;
    }

    public boolean getIsShouldShowTCash() {
        return isShouldShowTCash;
    }

    public void setIsShouldShowTCash(boolean isShouldShowTCash) {
        this.isShouldShowTCash = isShouldShowTCash;
    }

    /**
     * Starts at 120000 ms, equal to getBoosterInitTime, until one of them is set.
     */
    public long getBoosterContinueTime() {
        return boosterContinueTime;
    }

    public void setBoosterContinueTime(long boosterContinueTime) {
        this.boosterContinueTime = boosterContinueTime;
    }

    public long getBoosterInitTime() {
        return boosterInitTime;
    }

    public void setBoosterInitTime(long boosterInitTime) {
        this.boosterInitTime = boosterInitTime;
    }

    public long getNormal_restInterstitialTime() {
        return normal_restInterstitialTime;
    }

    public void setNormal_restInterstitialTime(long normal_restInterstitialTime) {
        this.normal_restInterstitialTime = normal_restInterstitialTime;
    }

    public long getChallenge_restInterstitialTime() {
        return challenge_restInterstitialTime;
    }

    public void setChallenge_restInterstitialTime(long challenge_restInterstitialTime) {
        this.challenge_restInterstitialTime = challenge_restInterstitialTime;
    }

    /**
     * Its setter is declared further down, after the click-count pair.
     */
    public long getBooster_time() {
        return booster_time;
    }

    /**
     * Starts at 0; changed only through its setter or the constructor.
     */
    public int getClickBoosterDoubleTimeCount() {
        return clickBoosterDoubleTimeCount;
    }

    public void setClickBoosterDoubleTimeCount(int clickBoosterDoubleTimeCount) {
        this.clickBoosterDoubleTimeCount = clickBoosterDoubleTimeCount;
    }

    public void setBooster_time(long booster_time) {
        this.booster_time = booster_time;
    }

    public long getIntersitial_interval() {
        return intersitial_interval;
    }

    public void setIntersitial_interval(long intersitial_interval) {
        this.intersitial_interval = intersitial_interval;
    }


    /**
     * Starts at 0 under the no-argument constructor, unlike getFindToolinitCount, which starts at
     * 3.
     */
    public int getFindToolCanUseCount() {
        return findToolCanUseCount;
    }

    public void setFindToolCanUseCount(int findToolCanUseCount) {
        this.findToolCanUseCount = findToolCanUseCount;
    }

    public boolean getIsHaveWatchFindToolReward() {
        return isHaveWatchFindToolReward;
    }

    public void setIsHaveWatchFindToolReward(boolean isHaveWatchFindToolReward) {
        this.isHaveWatchFindToolReward = isHaveWatchFindToolReward;
    }

    public int getBucketCount() {
        return bucketCount;
    }

    public void setBucketCount(int bucketCount) {
        this.bucketCount = bucketCount;
    }

    public int getBombCount() {
        return bombCount;
    }

    public void setBombCount(int bombCount) {
        this.bombCount = bombCount;
    }

    public boolean getIsPurchaseNoAd() {
        return isPurchaseNoAd;
    }

    public void setIsPurchaseNoAd(boolean isPurchaseNoAd) {
        this.isPurchaseNoAd = isPurchaseNoAd;
    }

    public boolean getIsShowNoAdPopupWindow() {
        return isShowNoAdPopupWindow;
    }

    public void setIsShowNoAdPopupWindow(boolean isShowNoAdPopupWindow) {
        this.isShowNoAdPopupWindow = isShowNoAdPopupWindow;
    }

    public boolean getIsPurchaseFeatured() {
        return isPurchaseFeatured;
    }

    public void setIsPurchaseFeatured(boolean isPurchaseFeatured) {
        this.isPurchaseFeatured = isPurchaseFeatured;
    }

    public boolean getIsShowPremiumsPopupWindow() {
        return isShowPremiumsPopupWindow;
    }

    public void setIsShowPremiumsPopupWindow(boolean isShowPremiumsPopupWindow) {
        this.isShowPremiumsPopupWindow = isShowPremiumsPopupWindow;
    }

    public boolean getIsGetUpdateSpeedUp() {
        return isGetUpdateSpeedUp;
    }

    public void setIsGetUpdateSpeedUp(boolean isGetUpdateSpeedUp) {
        this.isGetUpdateSpeedUp = isGetUpdateSpeedUp;
    }

    public boolean getIsGetChallengeSpeedUp() {
        return isGetChallengeSpeedUp;
    }

    public void setIsGetChallengeSpeedUp(boolean isGetChallengeSpeedUp) {
        this.isGetChallengeSpeedUp = isGetChallengeSpeedUp;
    }

    /**
     * Starts at 0; the setter accepts any int, including negatives.
     */
    public int getUnLockCardCount() {
        return unLockCardCount;
    }

    public void setUnLockCardCount(int unLockCardCount) {
        this.unLockCardCount = unLockCardCount;
    }

    public boolean getBoosterState() {
        return boosterState;
    }

    public void setBoosterState(boolean boosterState) {
        this.boosterState = boosterState;
    }

    public long getBoosterToolEnableTime() {
        return boosterToolEnableTime;
    }

    public void setBoosterToolEnableTime(long boosterToolEnableTime) {
        this.boosterToolEnableTime = boosterToolEnableTime;
    }

    public int getBackup_interstitial_replace() {
        return backup_interstitial_replace;
    }

    public void setBackup_interstitial_replace(int backup_interstitial_replace) {
        this.backup_interstitial_replace = backup_interstitial_replace;
    }

    /**
     * Null becomes an empty string; isCurCtyInBannerControlList relies on this so its split call
     * never runs on null.
     */
    public String getBannerControl_Country() {
        return bannerControl_Country == null ? "" : bannerControl_Country;
    }

    public void setBannerControl_Country(String bannerControl_Country) {
        this.bannerControl_Country = bannerControl_Country;
    }

    /**
     * Reports whether curCty appears as an exact entry in the comma-separated banner country list.
     * A null or empty code is never a member.
     */
    public boolean isCurCtyInBannerControlList(String curCty) {
        // Returns false before splitting when curCty is null or empty, so an empty code never
        // matches the empty piece produced by splitting an empty list.
        if (TextUtils.isEmpty(curCty)) {
            return false;
        } else {
            // Reading through the getter means a null field becomes an empty string, which split
            // turns into a single empty entry; that entry cannot match because curCty is known to
            // be non-empty here.
            String controlCty = getBannerControl_Country();
            // Splits on a bare comma with no trimming, and trailing empty pieces are dropped:
            // "US,CN" gives ["US","CN"], but "US, CN" gives ["US"," CN"], so "CN" then fails to
            // match.
            String[] strings = controlCty.split(",");
            List<String> ctyList = Arrays.asList(strings);
            // The match uses String equals, so it is case-sensitive: "us" does not match an entry
            // "US".
            if (ctyList.contains(curCty)) {
                return true;
            } else {
                return false;
            }
        }
    }

    public void setFinished_count_onceTime_fromBook(int finished_count_onceTime_fromBook) {
        this.finished_count_onceTime_fromBook = finished_count_onceTime_fromBook;
    }

    public int getFinished_count_onceTime_fromBook() {
        return this.finished_count_onceTime_fromBook;
    }

    /**
     * Returned raw and possibly null; it is not kept in step with the int getter above.
     */
    public String getFinished_count_onceTime_fromBook_String() {
        return finished_count_onceTime_fromBook_String;
    }

    public void setFinished_count_onceTime_fromBook_String(String finished_count_onceTime_fromBook_String) {
        this.finished_count_onceTime_fromBook_String = finished_count_onceTime_fromBook_String;
    }

    public void setFinished_count_to_next_book(int finished_count_to_next_book) {
        this.finished_count_to_next_book = finished_count_to_next_book;
    }

    public int getFinished_count_to_next_book() {
        return this.finished_count_to_next_book;
    }

    public String getFinished_count_to_next_book_String() {
        return finished_count_to_next_book_String;
    }

    public void setFinished_count_to_next_book_String(String finished_count_to_next_book_String) {
        this.finished_count_to_next_book_String = finished_count_to_next_book_String;
    }

    public void setTap_count_to_next_book(int tap_count_to_next_book) {
        this.tap_count_to_next_book = tap_count_to_next_book;
    }

    public int getTap_count_to_next_book() {
        return this.tap_count_to_next_book;
    }

    public String getTap_count_to_next_book_String() {
        return tap_count_to_next_book_String;
    }

    public void setTap_count_to_next_book_String(String tap_count_to_next_book_String) {
        this.tap_count_to_next_book_String = tap_count_to_next_book_String;
    }

    /**
     * Returned raw, so callers parsing it must handle null and malformed text themselves.
     */
    public String getUpdateBeanControl_ArrayWeight() {
        return updateBeanControl_ArrayWeight;
    }

    public void setUpdateBeanControl_ArrayWeight(String updateBeanControl_ArrayWeight) {
        this.updateBeanControl_ArrayWeight = updateBeanControl_ArrayWeight;
    }

    /**
     * Returned raw; may be null.
     */
    public String getBanner_config() {
        return banner_config;
    }

    public void setBanner_config(String banner_config) {
        this.banner_config = banner_config;
    }

    public boolean getDebug_update_insert_num() {
        return debug_update_insert_num;
    }

    public void setDebug_update_insert_num(boolean debug_update_insert_num) {
        this.debug_update_insert_num = debug_update_insert_num;
    }

    public boolean getDebug_debug_log() {
        return debug_debug_log;
    }

    public void setDebug_debug_log(boolean debug_debug_log) {
        this.debug_debug_log = debug_debug_log;
    }

    public boolean getDebug_debug_toast() {
        return debug_debug_toast;
    }

    public void setDebug_debug_toast(boolean debug_debug_toast) {
        this.debug_debug_toast = debug_debug_toast;
    }

    public boolean getIs_first_to_template_interstitial() {
        return this.is_first_to_template_interstitial;
    }

    public void setIs_first_to_template_interstitial(boolean is_first_to_template_interstitial) {
        this.is_first_to_template_interstitial = is_first_to_template_interstitial;
    }

    public String getOnce_unlock_count() {
        return once_unlock_count;
    }

    public void setOnce_unlock_count(String once_unlock_count) {
        this.once_unlock_count = once_unlock_count;
    }

    public String getFirst_autounlock_count() {
        return first_autounlock_count;
    }

    public void setFirst_autounlock_count(String first_autounlock_count) {
        this.first_autounlock_count = first_autounlock_count;
    }

    public String getRocket_float_clicked_1() {
        return rocket_float_clicked_1;
    }

    /**
     * Parses rocket_float_clicked_1 as an int, returning 10 when the text is null, empty or not a
     * valid whole number.
     */
    public int getRocket_float_clicked_1_() {
        int index = 10;
        // Null or empty text skips parsing and falls through to the default of 10.
        if (!TextUtils.isEmpty(rocket_float_clicked_1)) {
            try {
                // parseInt accepts an optional sign but no spaces or decimals: "15" gives 15 and
                // "-2" gives -2, returned without any range check, while " 15" or "1.5" throws and
                // ends in the catch.
                return Integer.parseInt(rocket_float_clicked_1);
            } catch (Exception e) {
                // Sets the same 10 already held, so any parse failure returns 10.
                index = 10;
            }
        }

        return index;
    }

    public void setRocket_float_clicked_1(String rocket_float_clicked_1) {
        this.rocket_float_clicked_1 = rocket_float_clicked_1;
    }

    public String getRocket_float_clicked_2() {
        return rocket_float_clicked_2;
    }

    /**
     * Same parsing as getRocket_float_clicked_1_, but the fallback is 20: "7" gives 7, while null,
     * "" or "abc" give 20.
     */
    public int getRocket_float_clicked_2_() {
        int index = 20;
        if (!TextUtils.isEmpty(rocket_float_clicked_2)) {
            try {
                return Integer.parseInt(rocket_float_clicked_2);
            } catch (Exception e) {
                index = 20;
            }
        }

        return index;
    }

    public void setRocket_float_clicked_2(String rocket_float_clicked_2) {
        this.rocket_float_clicked_2 = rocket_float_clicked_2;
    }

    public String getRocket_unlock_time() {
        return rocket_unlock_time;
    }

    public int getRocket_unlock_time_() {
        //time 是分钟，换成毫秒
        int index = 5 * 60 * 1000;
        if (!TextUtils.isEmpty(rocket_unlock_time)) {
            try {
                // The parsed minutes are multiplied in int arithmetic: "3" gives 180000. Any value
                // above 35791 exceeds Integer.MAX_VALUE once multiplied and wraps without an
                // exception, since 35792 times 60000 is 2147520000.
                return Integer.parseInt(rocket_unlock_time) * 60 * 1000;
            } catch (Exception e) {
                // Parse failures return the 300000 default, the same as empty input.
                index = 5 * 60 * 1000;
            }
        }

        return index;
    }

    public void setRocket_unlock_time(String rocket_unlock_time) {
        this.rocket_unlock_time = rocket_unlock_time;
    }

    public String getHint_unlock_count() {
        return hint_unlock_count;
    }

    /**
     * Parses hint_unlock_count as an int with a fallback of 3: "8" gives 8, while null, "" or "x"
     * give 3.
     */
    public int getHint_unlock_count_() {
        int index = 3;
        if (!TextUtils.isEmpty(hint_unlock_count)) {
            try {
                return Integer.parseInt(hint_unlock_count);
            } catch (Exception e) {
                index = 3;
            }
        }

        return index;
    }

    public void setHint_unlock_count(String hint_unlock_count) {
        this.hint_unlock_count = hint_unlock_count;
    }

    public String getHint_default_count() {
        return hint_default_count;
    }

    /**
     * Parses hint_default_count as an int with a fallback of 5: "2" gives 2, while null, "" or "
     * 2" with a leading space give 5.
     */
    public int getHint_default_count_() {
        int index = 5;
        if (!TextUtils.isEmpty(hint_default_count)) {
            try {
                return Integer.parseInt(hint_default_count);
            } catch (Exception e) {
                index = 5;
            }
        }

        return index;
    }

    /**
     * Stores the raw text; it is checked for validity only when getHint_default_count_ parses it.
     */
    public void setHint_default_count(String hint_default_count) {
        this.hint_default_count = hint_default_count;
    }
}
