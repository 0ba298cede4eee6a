/*
 * Maps StarColoringInfoBean objects to rows of one SQLite table through greenDAO's AbstractDao,
 * keyed by a nullable Long. Each Property ordinal fixes a column's position in five places: the
 * CREATE TABLE text, statement parameter ordinal+1 in both bindValues overloads, and cursor column
 * offset+ordinal in both readEntity overloads. All five places must change together. Writes go
 * from the bean through bindValues into a prepared insert or update. Reads go from a cursor
 * through readEntity, which either builds a new bean through its 101-argument constructor or
 * overwrites an existing one through setters. After an insert, updateKeyAfterInsert copies the row
 * id that SQLite assigned back into the bean.
 */
package com.obtetro.sandboxdemo.databaseAPI.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obtetro.sandboxdemo.bean.StarColoringInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The second type argument makes Long the key type, so readKey, getKey and updateKeyAfterInsert
 * all produce or take the value of the _id column. A bean whose Long id is null counts as not yet
 * stored.
 */
public class StarColoringInfoBeanDao extends AbstractDao<StarColoringInfoBean, Long> {

    /**
     * createTable and dropTable write this same table name as a quoted literal instead of using
     * this constant. Renaming the table means editing all three strings to the same spelling.
     */
    public static final String TABLENAME = "STAR_COLORING_INFO_BEAN";

    /**
     * Properties of entity StarColoringInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set to true. The column is named "_id" rather than
         * following the upper-case pattern of the others, and CREATE TABLE declares it INTEGER
         * PRIMARY KEY. The type is boxed Long so that a bean can carry null before its first
         * insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1 means column index 1 in the table, statement parameter 2 in bindValues and
         * cursor column offset+1 in readEntity. Every later Property follows the same one-step
         * shift between ordinal and bind index. Although typed boolean.class, the value sits in an
         * INTEGER NOT NULL column as 1 or 0.
         */
        public final static Property IsUserSubscription = new Property(1, boolean.class, "isUserSubscription", false, "IS_USER_SUBSCRIPTION");
        public final static Property IsUserHaveRateUs = new Property(2, boolean.class, "isUserHaveRateUs", false, "IS_USER_HAVE_RATE_US");
        /**
         * The Java property name starts with a capital letter, unlike its neighbours. The bean
         * accessors used below are getUserUsage and setUserUsage, and the column name is
         * USER_USAGE.
         */
        public final static Property UserUsage = new Property(3, int.class, "UserUsage", false, "USER_USAGE");
        /**
         * String properties map to TEXT columns with no NOT NULL clause, so CUR_DAY and every
         * other String column may hold NULL. bindValues leaves NULL in place for a null field, and
         * readEntity turns NULL back into null.
         */
        public final static Property CurDay = new Property(4, String.class, "curDay", false, "CUR_DAY");
        public final static Property IsOpenVibration = new Property(5, boolean.class, "isOpenVibration", false, "IS_OPEN_VIBRATION");
        public final static Property IsOpenNotification = new Property(6, boolean.class, "isOpenNotification", false, "IS_OPEN_NOTIFICATION");
        /**
         * Declared as String, so the stored value is whatever text the bean holds. Nothing here
         * parses or checks it as a time.
         */
        public final static Property Start_time = new Property(7, String.class, "start_time", false, "START_TIME");
        public final static Property End_time = new Property(8, String.class, "end_time", false, "END_TIME");
        public final static Property IsDrawBackground = new Property(9, boolean.class, "isDrawBackground", false, "IS_DRAW_BACKGROUND");
        /**
         * A long property goes through bindLong and getLong with its full 64-bit range. int
         * properties are read back with getInt, so their type here must stay in step with the bean
         * field.
         */
        public final static Property DownLoadFileTime = new Property(10, long.class, "downLoadFileTime", false, "DOWN_LOAD_FILE_TIME");
        public final static Property Show_ad_time = new Property(11, long.class, "show_ad_time", false, "SHOW_AD_TIME");
        public final static Property User_first_install_app_time = new Property(12, long.class, "user_first_install_app_time", false, "USER_FIRST_INSTALL_APP_TIME");
        public final static Property Android_ad_banner_switch = new Property(13, int.class, "android_ad_banner_switch", false, "ANDROID_AD_BANNER_SWITCH");
        public final static Property Android_ad_rest = new Property(14, int.class, "android_ad_rest", false, "ANDROID_AD_REST");
        public final static Property Android_ad_banner_style = new Property(15, int.class, "android_ad_banner_style", false, "ANDROID_AD_BANNER_STYLE");
        public final static Property Android_doubletap = new Property(16, int.class, "android_doubletap", false, "ANDROID_DOUBLETAP");
        public final static Property Android_show_ad_interval_count = new Property(17, int.class, "android_show_ad_interval_count", false, "ANDROID_SHOW_AD_INTERVAL_COUNT");
        public final static Property Android_reward_slot = new Property(18, int.class, "android_reward_slot", false, "ANDROID_REWARD_SLOT");
        public final static Property Android_user_watch_video_count_today = new Property(19, int.class, "android_user_watch_video_count_today", false, "ANDROID_USER_WATCH_VIDEO_COUNT_TODAY");
        /**
         * This counter is long while the counters around it are int, so readEntity reads offset+20
         * with getLong. Changing the type means changing the bean, this Property and both read
         * paths together.
         */
        public final static Property Android_paint_count = new Property(20, long.class, "android_paint_count", false, "ANDROID_PAINT_COUNT");
        public final static Property IsHaveGetChallengeTemplate = new Property(21, boolean.class, "isHaveGetChallengeTemplate", false, "IS_HAVE_GET_CHALLENGE_TEMPLATE");
        public final static Property GetChallengeTemplateTime = new Property(22, String.class, "getChallengeTemplateTime", false, "GET_CHALLENGE_TEMPLATE_TIME");
        public final static Property Android_bonus_paint_count = new Property(23, int.class, "android_bonus_paint_count", false, "ANDROID_BONUS_PAINT_COUNT");
        public final static Property Android_bonus_interval_count = new Property(24, int.class, "android_bonus_interval_count", false, "ANDROID_BONUS_INTERVAL_COUNT");
        public final static Property Android_getBonus = new Property(25, boolean.class, "android_getBonus", false, "ANDROID_GET_BONUS");
        public final static Property Android_getOfflineUpdate = new Property(26, boolean.class, "android_getOfflineUpdate", false, "ANDROID_GET_OFFLINE_UPDATE");
        public final static Property Android_update_category_update = new Property(27, boolean.class, "android_update_category_update", false, "ANDROID_UPDATE_CATEGORY_UPDATE");
        public final static Property Android_update_category_challenge = new Property(28, boolean.class, "android_update_category_challenge", false, "ANDROID_UPDATE_CATEGORY_CHALLENGE");
        public final static Property Android_update_category_bonus = new Property(29, boolean.class, "android_update_category_bonus", false, "ANDROID_UPDATE_CATEGORY_BONUS");
        /**
         * The Java name has a single underscore before a capital letter, but the column name has
         * doubled underscores: ANDROID__SUBSCRIPTION__LIST. Raw SQL must use the column string
         * exactly as written here and in CREATE TABLE. The value is an int, bound and read as a
         * number.
         */
        public final static Property Android_Subscription_List = new Property(30, int.class, "Android_Subscription_List", false, "ANDROID__SUBSCRIPTION__LIST");
        public final static Property IsFirstView_update = new Property(31, boolean.class, "isFirstView_update", false, "IS_FIRST_VIEW_UPDATE");
        public final static Property IsFirstView_bonus = new Property(32, boolean.class, "isFirstView_bonus", false, "IS_FIRST_VIEW_BONUS");
        public final static Property IsFirstView_challenge = new Property(33, boolean.class, "isFirstView_challenge", false, "IS_FIRST_VIEW_CHALLENGE");
        public final static Property IsOutOfBonus = new Property(34, boolean.class, "isOutOfBonus", false, "IS_OUT_OF_BONUS");
        public final static Property IsOutOfChallenge = new Property(35, boolean.class, "isOutOfChallenge", false, "IS_OUT_OF_CHALLENGE");
        public final static Property IsShouldShowAllAdvertisement = new Property(36, boolean.class, "isShouldShowAllAdvertisement", false, "IS_SHOULD_SHOW_ALL_ADVERTISEMENT");
        public final static Property EnterPaintCanvasCount = new Property(37, int.class, "enterPaintCanvasCount", false, "ENTER_PAINT_CANVAS_COUNT");
        /**
         * A nullable TEXT column like the other String fields. A bean with no value stores NULL,
         * not an empty string.
         */
        public final static Property AppVersionName = new Property(38, String.class, "appVersionName", false, "APP_VERSION_NAME");
        public final static Property IsOldUserForTemplate = new Property(39, boolean.class, "isOldUserForTemplate", false, "IS_OLD_USER_FOR_TEMPLATE");
        public final static Property IsRecordOneEvent = new Property(40, boolean.class, "isRecordOneEvent", false, "IS_RECORD_ONE_EVENT");
        public final static Property IsRecordSevenEvent = new Property(41, boolean.class, "isRecordSevenEvent", false, "IS_RECORD_SEVEN_EVENT");
        public final static Property IsRecordRetentionEvent = new Property(42, boolean.class, "isRecordRetentionEvent", false, "IS_RECORD_RETENTION_EVENT");
        public final static Property OpenFindColorToolTime = new Property(43, long.class, "openFindColorToolTime", false, "OPEN_FIND_COLOR_TOOL_TIME");
        public final static Property IsOpenColorBooster = new Property(44, boolean.class, "isOpenColorBooster", false, "IS_OPEN_COLOR_BOOSTER");
        public final static Property IsFirstOpenColorHintWindow = new Property(45, boolean.class, "isFirstOpenColorHintWindow", false, "IS_FIRST_OPEN_COLOR_HINT_WINDOW");
        public final static Property Backup_interstitial_replace = new Property(46, int.class, "backup_interstitial_replace", false, "BACKUP_INTERSTITIAL_REPLACE");
        public final static Property IsFirstShowBoosterCourse = new Property(47, boolean.class, "isFirstShowBoosterCourse", false, "IS_FIRST_SHOW_BOOSTER_COURSE");
        /**
         * boolean despite the noun-like name: bound as 1L or 0L at parameter 49 and read back from
         * offset+48.
         */
        public final static Property BoosterState = new Property(48, boolean.class, "boosterState", false, "BOOSTER_STATE");
        public final static Property BoosterToolEnableTime = new Property(49, long.class, "boosterToolEnableTime", false, "BOOSTER_TOOL_ENABLE_TIME");
        public final static Property IsHaveGetUpdateTemplate = new Property(50, boolean.class, "isHaveGetUpdateTemplate", false, "IS_HAVE_GET_UPDATE_TEMPLATE");
        public final static Property UpdateCountDownTime = new Property(51, long.class, "updateCountDownTime", false, "UPDATE_COUNT_DOWN_TIME");
        public final static Property UnLockUpdateDay = new Property(52, long.class, "unLockUpdateDay", false, "UN_LOCK_UPDATE_DAY");
        public final static Property Interstitial_inout2_time = new Property(53, int.class, "interstitial_inout2_time", false, "INTERSTITIAL_INOUT2_TIME");
        public final static Property ShowRateUsCount = new Property(54, int.class, "showRateUsCount", false, "SHOW_RATE_US_COUNT");
        public final static Property ShowRateUsWindowForOneWork = new Property(55, boolean.class, "showRateUsWindowForOneWork", false, "SHOW_RATE_US_WINDOW_FOR_ONE_WORK");
        /**
         * One of several independent boolean columns. Each is written and read on its own, and
         * nothing in this DAO ties their values to one another.
         */
        public final static Property ShowRateUsWindowForTenWork = new Property(56, boolean.class, "showRateUsWindowForTenWork", false, "SHOW_RATE_US_WINDOW_FOR_TEN_WORK");
        public final static Property ShowRateUsFinish = new Property(57, boolean.class, "showRateUsFinish", false, "SHOW_RATE_US_FINISH");
        public final static Property IsShowAdMobWhenDisPlayTCash = new Property(58, boolean.class, "isShowAdMobWhenDisPlayTCash", false, "IS_SHOW_AD_MOB_WHEN_DIS_PLAY_TCASH");
        public final static Property IsShouldShowTCash = new Property(59, boolean.class, "isShouldShowTCash", false, "IS_SHOULD_SHOW_TCASH");
        public final static Property BoosterContinueTime = new Property(60, long.class, "boosterContinueTime", false, "BOOSTER_CONTINUE_TIME");
        public final static Property BoosterInitTime = new Property(61, long.class, "boosterInitTime", false, "BOOSTER_INIT_TIME");
        public final static Property Normal_restInterstitialTime = new Property(62, long.class, "normal_restInterstitialTime", false, "NORMAL_REST_INTERSTITIAL_TIME");
        public final static Property Challenge_restInterstitialTime = new Property(63, long.class, "challenge_restInterstitialTime", false, "CHALLENGE_REST_INTERSTITIAL_TIME");
        public final static Property Booster_time = new Property(64, long.class, "booster_time", false, "BOOSTER_TIME");
        public final static Property ClickBoosterDoubleTimeCount = new Property(65, int.class, "clickBoosterDoubleTimeCount", false, "CLICK_BOOSTER_DOUBLE_TIME_COUNT");
        /**
         * A long property whose column is INTEGER NOT NULL. It is bound at parameter 67 and read
         * with getLong at offset+66.
         */
        public final static Property Intersitial_interval = new Property(66, long.class, "intersitial_interval", false, "INTERSITIAL_INTERVAL");
        public final static Property FindToolinitCount = new Property(67, int.class, "findToolinitCount", false, "FIND_TOOLINIT_COUNT");
        public final static Property FindToolCanUseCount = new Property(68, int.class, "findToolCanUseCount", false, "FIND_TOOL_CAN_USE_COUNT");
        public final static Property IsHaveWatchFindToolReward = new Property(69, boolean.class, "isHaveWatchFindToolReward", false, "IS_HAVE_WATCH_FIND_TOOL_REWARD");
        public final static Property BucketCount = new Property(70, int.class, "bucketCount", false, "BUCKET_COUNT");
        public final static Property BombCount = new Property(71, int.class, "bombCount", false, "BOMB_COUNT");
        public final static Property IsPurchaseNoAd = new Property(72, boolean.class, "isPurchaseNoAd", false, "IS_PURCHASE_NO_AD");
        public final static Property IsShowNoAdPopupWindow = new Property(73, boolean.class, "isShowNoAdPopupWindow", false, "IS_SHOW_NO_AD_POPUP_WINDOW");
        public final static Property IsPurchaseFeatured = new Property(74, boolean.class, "isPurchaseFeatured", false, "IS_PURCHASE_FEATURED");
        public final static Property IsShowPremiumsPopupWindow = new Property(75, boolean.class, "isShowPremiumsPopupWindow", false, "IS_SHOW_PREMIUMS_POPUP_WINDOW");
        public final static Property IsGetUpdateSpeedUp = new Property(76, boolean.class, "isGetUpdateSpeedUp", false, "IS_GET_UPDATE_SPEED_UP");
        public final static Property IsGetChallengeSpeedUp = new Property(77, boolean.class, "isGetChallengeSpeedUp", false, "IS_GET_CHALLENGE_SPEED_UP");
        public final static Property UnLockCardCount = new Property(78, int.class, "unLockCardCount", false, "UN_LOCK_CARD_COUNT");
        /**
         * Another doubled underscore in the column name, BANNER_CONTROL__COUNTRY, while the Java
         * name has one. Query code that builds column names by hand must copy this string rather
         * than derive it.
         */
        public final static Property BannerControl_Country = new Property(79, String.class, "bannerControl_Country", false, "BANNER_CONTROL__COUNTRY");
        /**
         * An int column at ordinal 80 that is paired with the String column at ordinal 81. The two
         * are stored separately, and no conversion between them happens in this class.
         */
        public final static Property Finished_count_onceTime_fromBook = new Property(80, int.class, "finished_count_onceTime_fromBook", false, "FINISHED_COUNT_ONCE_TIME_FROM_BOOK");
        /**
         * The TEXT companion of the int at ordinal 80, with a doubled underscore before STRING in
         * its column name. It may be NULL while its int partner is NOT NULL and always holds a
         * number.
         */
        public final static Property Finished_count_onceTime_fromBook_String = new Property(81, String.class, "finished_count_onceTime_fromBook_String", false, "FINISHED_COUNT_ONCE_TIME_FROM_BOOK__STRING");
        public final static Property Finished_count_to_next_book = new Property(82, int.class, "finished_count_to_next_book", false, "FINISHED_COUNT_TO_NEXT_BOOK");
        public final static Property Finished_count_to_next_book_String = new Property(83, String.class, "finished_count_to_next_book_String", false, "FINISHED_COUNT_TO_NEXT_BOOK__STRING");
        public final static Property Tap_count_to_next_book = new Property(84, int.class, "tap_count_to_next_book", false, "TAP_COUNT_TO_NEXT_BOOK");
        public final static Property Tap_count_to_next_book_String = new Property(85, String.class, "tap_count_to_next_book_String", false, "TAP_COUNT_TO_NEXT_BOOK__STRING");
        /**
         * A String column, so any structured content the bean keeps here is stored as one opaque
         * text value. The DAO never splits or validates it.
         */
        public final static Property UpdateBeanControl_ArrayWeight = new Property(86, String.class, "updateBeanControl_ArrayWeight", false, "UPDATE_BEAN_CONTROL__ARRAY_WEIGHT");
        public final static Property Banner_config = new Property(87, String.class, "banner_config", false, "BANNER_CONFIG");
        public final static Property Debug_adcontent_show = new Property(88, boolean.class, "debug_adcontent_show", false, "DEBUG_ADCONTENT_SHOW");
        public final static Property Debug_update_insert_num = new Property(89, boolean.class, "debug_update_insert_num", false, "DEBUG_UPDATE_INSERT_NUM");
        public final static Property Debug_debug_log = new Property(90, boolean.class, "debug_debug_log", false, "DEBUG_DEBUG_LOG");
        public final static Property Debug_debug_toast = new Property(91, boolean.class, "debug_debug_toast", false, "DEBUG_DEBUG_TOAST");
        public final static Property Is_first_to_template_interstitial = new Property(92, boolean.class, "is_first_to_template_interstitial", false, "IS_FIRST_TO_TEMPLATE_INTERSTITIAL");
        /**
         * These String columns from ordinal 93 to 99 store text even where a number might be
         * expected. Queries compare them as text, so "10" sorts before "9".
         */
        public final static Property Once_unlock_count = new Property(93, String.class, "once_unlock_count", false, "ONCE_UNLOCK_COUNT");
        public final static Property First_autounlock_count = new Property(94, String.class, "first_autounlock_count", false, "FIRST_AUTOUNLOCK_COUNT");
        public final static Property Rocket_float_clicked_1 = new Property(95, String.class, "rocket_float_clicked_1", false, "ROCKET_FLOAT_CLICKED_1");
        public final static Property Rocket_float_clicked_2 = new Property(96, String.class, "rocket_float_clicked_2", false, "ROCKET_FLOAT_CLICKED_2");
        public final static Property Rocket_unlock_time = new Property(97, String.class, "rocket_unlock_time", false, "ROCKET_UNLOCK_TIME");
        public final static Property Hint_unlock_count = new Property(98, String.class, "hint_unlock_count", false, "HINT_UNLOCK_COUNT");
        public final static Property Hint_default_count = new Property(99, String.class, "hint_default_count", false, "HINT_DEFAULT_COUNT");
        /**
         * The last ordinal is 100, so the table has 101 columns. Binding ends at parameter 101 and
         * reading ends at offset+100. A new field would take ordinal 101 and would need matching
         * entries in CREATE TABLE, both bindValues overloads, both readEntity overloads and the
         * bean constructor.
         */
        public final static Property IsNewUser = new Property(100, boolean.class, "isNewUser", false, "IS_NEW_USER");
    }


    /**
     * Hands the config to AbstractDao unchanged. This form has no DaoSession.
     */
    public StarColoringInfoBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also passes the DaoSession to the base class. DaoSession resolves from this same package, so
     * it needs no import.
     */
    public StarColoringInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the SQL reads CREATE TABLE IF NOT EXISTS
        // "STAR_COLORING_INFO_BEAN" and does nothing when the table is already there. With false,
        // it fails on an existing table. The trailing space in the constraint keeps it apart from
        // the quoted name.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must equal the Property ordinals, because readEntity reads by
        // position. Primitive fields get NOT NULL and String fields do not. The _id column is
        // declared INTEGER PRIMARY KEY, so a NULL inserted there makes SQLite choose the row id.
        // IF NOT EXISTS skips a table that already exists, so a column appended here never reaches
        // a database created earlier. Such a column has to be added by ALTER TABLE or by dropping
        // and recreating the table.
        db.execSQL("CREATE TABLE " + constraint + "\"STAR_COLORING_INFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"IS_USER_SUBSCRIPTION\" INTEGER NOT NULL ," + // 1: isUserSubscription
                "\"IS_USER_HAVE_RATE_US\" INTEGER NOT NULL ," + // 2: isUserHaveRateUs
                "\"USER_USAGE\" INTEGER NOT NULL ," + // 3: UserUsage
                "\"CUR_DAY\" TEXT," + // 4: curDay
                "\"IS_OPEN_VIBRATION\" INTEGER NOT NULL ," + // 5: isOpenVibration
                "\"IS_OPEN_NOTIFICATION\" INTEGER NOT NULL ," + // 6: isOpenNotification
                "\"START_TIME\" TEXT," + // 7: start_time
                "\"END_TIME\" TEXT," + // 8: end_time
                "\"IS_DRAW_BACKGROUND\" INTEGER NOT NULL ," + // 9: isDrawBackground
                "\"DOWN_LOAD_FILE_TIME\" INTEGER NOT NULL ," + // 10: downLoadFileTime
                "\"SHOW_AD_TIME\" INTEGER NOT NULL ," + // 11: show_ad_time
                "\"USER_FIRST_INSTALL_APP_TIME\" INTEGER NOT NULL ," + // 12: user_first_install_app_time
                "\"ANDROID_AD_BANNER_SWITCH\" INTEGER NOT NULL ," + // 13: android_ad_banner_switch
                "\"ANDROID_AD_REST\" INTEGER NOT NULL ," + // 14: android_ad_rest
                "\"ANDROID_AD_BANNER_STYLE\" INTEGER NOT NULL ," + // 15: android_ad_banner_style
                "\"ANDROID_DOUBLETAP\" INTEGER NOT NULL ," + // 16: android_doubletap
                "\"ANDROID_SHOW_AD_INTERVAL_COUNT\" INTEGER NOT NULL ," + // 17: android_show_ad_interval_count
                "\"ANDROID_REWARD_SLOT\" INTEGER NOT NULL ," + // 18: android_reward_slot
                "\"ANDROID_USER_WATCH_VIDEO_COUNT_TODAY\" INTEGER NOT NULL ," + // 19: android_user_watch_video_count_today
                "\"ANDROID_PAINT_COUNT\" INTEGER NOT NULL ," + // 20: android_paint_count
                "\"IS_HAVE_GET_CHALLENGE_TEMPLATE\" INTEGER NOT NULL ," + // 21: isHaveGetChallengeTemplate
                "\"GET_CHALLENGE_TEMPLATE_TIME\" TEXT," + // 22: getChallengeTemplateTime
                "\"ANDROID_BONUS_PAINT_COUNT\" INTEGER NOT NULL ," + // 23: android_bonus_paint_count
                "\"ANDROID_BONUS_INTERVAL_COUNT\" INTEGER NOT NULL ," + // 24: android_bonus_interval_count
                "\"ANDROID_GET_BONUS\" INTEGER NOT NULL ," + // 25: android_getBonus
                "\"ANDROID_GET_OFFLINE_UPDATE\" INTEGER NOT NULL ," + // 26: android_getOfflineUpdate
                "\"ANDROID_UPDATE_CATEGORY_UPDATE\" INTEGER NOT NULL ," + // 27: android_update_category_update
                "\"ANDROID_UPDATE_CATEGORY_CHALLENGE\" INTEGER NOT NULL ," + // 28: android_update_category_challenge
                "\"ANDROID_UPDATE_CATEGORY_BONUS\" INTEGER NOT NULL ," + // 29: android_update_category_bonus
                "\"ANDROID__SUBSCRIPTION__LIST\" INTEGER NOT NULL ," + // 30: Android_Subscription_List
                "\"IS_FIRST_VIEW_UPDATE\" INTEGER NOT NULL ," + // 31: isFirstView_update
                "\"IS_FIRST_VIEW_BONUS\" INTEGER NOT NULL ," + // 32: isFirstView_bonus
                "\"IS_FIRST_VIEW_CHALLENGE\" INTEGER NOT NULL ," + // 33: isFirstView_challenge
                "\"IS_OUT_OF_BONUS\" INTEGER NOT NULL ," + // 34: isOutOfBonus
                "\"IS_OUT_OF_CHALLENGE\" INTEGER NOT NULL ," + // 35: isOutOfChallenge
                "\"IS_SHOULD_SHOW_ALL_ADVERTISEMENT\" INTEGER NOT NULL ," + // 36: isShouldShowAllAdvertisement
                "\"ENTER_PAINT_CANVAS_COUNT\" INTEGER NOT NULL ," + // 37: enterPaintCanvasCount
                "\"APP_VERSION_NAME\" TEXT," + // 38: appVersionName
                "\"IS_OLD_USER_FOR_TEMPLATE\" INTEGER NOT NULL ," + // 39: isOldUserForTemplate
                "\"IS_RECORD_ONE_EVENT\" INTEGER NOT NULL ," + // 40: isRecordOneEvent
                "\"IS_RECORD_SEVEN_EVENT\" INTEGER NOT NULL ," + // 41: isRecordSevenEvent
                "\"IS_RECORD_RETENTION_EVENT\" INTEGER NOT NULL ," + // 42: isRecordRetentionEvent
                "\"OPEN_FIND_COLOR_TOOL_TIME\" INTEGER NOT NULL ," + // 43: openFindColorToolTime
                "\"IS_OPEN_COLOR_BOOSTER\" INTEGER NOT NULL ," + // 44: isOpenColorBooster
                "\"IS_FIRST_OPEN_COLOR_HINT_WINDOW\" INTEGER NOT NULL ," + // 45: isFirstOpenColorHintWindow
                "\"BACKUP_INTERSTITIAL_REPLACE\" INTEGER NOT NULL ," + // 46: backup_interstitial_replace
                "\"IS_FIRST_SHOW_BOOSTER_COURSE\" INTEGER NOT NULL ," + // 47: isFirstShowBoosterCourse
                "\"BOOSTER_STATE\" INTEGER NOT NULL ," + // 48: boosterState
                "\"BOOSTER_TOOL_ENABLE_TIME\" INTEGER NOT NULL ," + // 49: boosterToolEnableTime
                "\"IS_HAVE_GET_UPDATE_TEMPLATE\" INTEGER NOT NULL ," + // 50: isHaveGetUpdateTemplate
                "\"UPDATE_COUNT_DOWN_TIME\" INTEGER NOT NULL ," + // 51: updateCountDownTime
                "\"UN_LOCK_UPDATE_DAY\" INTEGER NOT NULL ," + // 52: unLockUpdateDay
                "\"INTERSTITIAL_INOUT2_TIME\" INTEGER NOT NULL ," + // 53: interstitial_inout2_time
                "\"SHOW_RATE_US_COUNT\" INTEGER NOT NULL ," + // 54: showRateUsCount
                "\"SHOW_RATE_US_WINDOW_FOR_ONE_WORK\" INTEGER NOT NULL ," + // 55: showRateUsWindowForOneWork
                "\"SHOW_RATE_US_WINDOW_FOR_TEN_WORK\" INTEGER NOT NULL ," + // 56: showRateUsWindowForTenWork
                "\"SHOW_RATE_US_FINISH\" INTEGER NOT NULL ," + // 57: showRateUsFinish
                "\"IS_SHOW_AD_MOB_WHEN_DIS_PLAY_TCASH\" INTEGER NOT NULL ," + // 58: isShowAdMobWhenDisPlayTCash
                "\"IS_SHOULD_SHOW_TCASH\" INTEGER NOT NULL ," + // 59: isShouldShowTCash
                "\"BOOSTER_CONTINUE_TIME\" INTEGER NOT NULL ," + // 60: boosterContinueTime
                "\"BOOSTER_INIT_TIME\" INTEGER NOT NULL ," + // 61: boosterInitTime
                "\"NORMAL_REST_INTERSTITIAL_TIME\" INTEGER NOT NULL ," + // 62: normal_restInterstitialTime
                "\"CHALLENGE_REST_INTERSTITIAL_TIME\" INTEGER NOT NULL ," + // 63: challenge_restInterstitialTime
                "\"BOOSTER_TIME\" INTEGER NOT NULL ," + // 64: booster_time
                "\"CLICK_BOOSTER_DOUBLE_TIME_COUNT\" INTEGER NOT NULL ," + // 65: clickBoosterDoubleTimeCount
                "\"INTERSITIAL_INTERVAL\" INTEGER NOT NULL ," + // 66: intersitial_interval
                "\"FIND_TOOLINIT_COUNT\" INTEGER NOT NULL ," + // 67: findToolinitCount
                "\"FIND_TOOL_CAN_USE_COUNT\" INTEGER NOT NULL ," + // 68: findToolCanUseCount
                "\"IS_HAVE_WATCH_FIND_TOOL_REWARD\" INTEGER NOT NULL ," + // 69: isHaveWatchFindToolReward
                "\"BUCKET_COUNT\" INTEGER NOT NULL ," + // 70: bucketCount
                "\"BOMB_COUNT\" INTEGER NOT NULL ," + // 71: bombCount
                "\"IS_PURCHASE_NO_AD\" INTEGER NOT NULL ," + // 72: isPurchaseNoAd
                "\"IS_SHOW_NO_AD_POPUP_WINDOW\" INTEGER NOT NULL ," + // 73: isShowNoAdPopupWindow
                "\"IS_PURCHASE_FEATURED\" INTEGER NOT NULL ," + // 74: isPurchaseFeatured
                "\"IS_SHOW_PREMIUMS_POPUP_WINDOW\" INTEGER NOT NULL ," + // 75: isShowPremiumsPopupWindow
                "\"IS_GET_UPDATE_SPEED_UP\" INTEGER NOT NULL ," + // 76: isGetUpdateSpeedUp
                "\"IS_GET_CHALLENGE_SPEED_UP\" INTEGER NOT NULL ," + // 77: isGetChallengeSpeedUp
                "\"UN_LOCK_CARD_COUNT\" INTEGER NOT NULL ," + // 78: unLockCardCount
                "\"BANNER_CONTROL__COUNTRY\" TEXT," + // 79: bannerControl_Country
                "\"FINISHED_COUNT_ONCE_TIME_FROM_BOOK\" INTEGER NOT NULL ," + // 80: finished_count_onceTime_fromBook
                "\"FINISHED_COUNT_ONCE_TIME_FROM_BOOK__STRING\" TEXT," + // 81: finished_count_onceTime_fromBook_String
                "\"FINISHED_COUNT_TO_NEXT_BOOK\" INTEGER NOT NULL ," + // 82: finished_count_to_next_book
                "\"FINISHED_COUNT_TO_NEXT_BOOK__STRING\" TEXT," + // 83: finished_count_to_next_book_String
                "\"TAP_COUNT_TO_NEXT_BOOK\" INTEGER NOT NULL ," + // 84: tap_count_to_next_book
                "\"TAP_COUNT_TO_NEXT_BOOK__STRING\" TEXT," + // 85: tap_count_to_next_book_String
                "\"UPDATE_BEAN_CONTROL__ARRAY_WEIGHT\" TEXT," + // 86: updateBeanControl_ArrayWeight
                "\"BANNER_CONFIG\" TEXT," + // 87: banner_config
                "\"DEBUG_ADCONTENT_SHOW\" INTEGER NOT NULL ," + // 88: debug_adcontent_show
                "\"DEBUG_UPDATE_INSERT_NUM\" INTEGER NOT NULL ," + // 89: debug_update_insert_num
                "\"DEBUG_DEBUG_LOG\" INTEGER NOT NULL ," + // 90: debug_debug_log
                "\"DEBUG_DEBUG_TOAST\" INTEGER NOT NULL ," + // 91: debug_debug_toast
                "\"IS_FIRST_TO_TEMPLATE_INTERSTITIAL\" INTEGER NOT NULL ," + // 92: is_first_to_template_interstitial
                "\"ONCE_UNLOCK_COUNT\" TEXT," + // 93: once_unlock_count
                "\"FIRST_AUTOUNLOCK_COUNT\" TEXT," + // 94: first_autounlock_count
                "\"ROCKET_FLOAT_CLICKED_1\" TEXT," + // 95: rocket_float_clicked_1
                "\"ROCKET_FLOAT_CLICKED_2\" TEXT," + // 96: rocket_float_clicked_2
                "\"ROCKET_UNLOCK_TIME\" TEXT," + // 97: rocket_unlock_time
                "\"HINT_UNLOCK_COUNT\" TEXT," + // 98: hint_unlock_count
                "\"HINT_DEFAULT_COUNT\" TEXT," + // 99: hint_default_count
                "\"IS_NEW_USER\" INTEGER NOT NULL );"); // 100: isNewUser
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, the SQL becomes DROP TABLE IF EXISTS "STAR_COLORING_INFO_BEAN" and a
        // missing table is not an error. With false, SQLite raises an error when the table is
        // absent. Dropping removes every stored row of this table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STAR_COLORING_INFO_BEAN\"";
        // The statement runs at once through the Database wrapper. Any transaction around it is up
        // to the caller.
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, StarColoringInfoBean entity) {
        // Resets every parameter to NULL before binding. The String fields and the id below are
        // bound only when non-null, so a statement reused for another bean would otherwise keep
        // the previous bean's values in those slots. After clearing, a skipped field writes NULL.
        stmt.clearBindings();

        // Parameter 1 is the _id column. A null id is simply not bound, so the slot stays NULL
        // from the clear above and SQLite assigns a new row id on insert. updateKeyAfterInsert
        // later stores that id in the bean.
        Long id = entity.getId();
        if (id != null) {
            // The Long is unboxed for bindLong. The null test above keeps the unboxing from
            // throwing.
            stmt.bindLong(1, id);
        }
        // true becomes 1L and false becomes 0L. readEntity maps any nonzero stored value back to
        // true, so the round trip is exact for values written here.
        stmt.bindLong(2, entity.getIsUserSubscription() ? 1L: 0L);
        stmt.bindLong(3, entity.getIsUserHaveRateUs() ? 1L: 0L);
        // The int getter widens to long for bindLong with no loss. readEntity narrows it back with
        // getInt at offset+3, which is safe because the stored value came from an int.
        stmt.bindLong(4, entity.getUserUsage());
 
        // A worked example of the index shift: curDay has ordinal 4, so it binds to parameter 5
        // here and is read at offset+4 in readEntity. A null curDay leaves parameter 5 as NULL.
        String curDay = entity.getCurDay();
        if (curDay != null) {
            stmt.bindString(5, curDay);
        }
        stmt.bindLong(6, entity.getIsOpenVibration() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsOpenNotification() ? 1L: 0L);
 
        String start_time = entity.getStart_time();
        if (start_time != null) {
            stmt.bindString(8, start_time);
        }
 
        String end_time = entity.getEnd_time();
        if (end_time != null) {
            stmt.bindString(9, end_time);
        }
        stmt.bindLong(10, entity.getIsDrawBackground() ? 1L: 0L);
        // Parameters 11 to 13 take long getters directly, keeping their full range. They pair with
        // getLong at offsets 10 to 12 on the read side.
        stmt.bindLong(11, entity.getDownLoadFileTime());
        stmt.bindLong(12, entity.getShow_ad_time());
        stmt.bindLong(13, entity.getUser_first_install_app_time());
        stmt.bindLong(14, entity.getAndroid_ad_banner_switch());
        stmt.bindLong(15, entity.getAndroid_ad_rest());
        stmt.bindLong(16, entity.getAndroid_ad_banner_style());
        stmt.bindLong(17, entity.getAndroid_doubletap());
        stmt.bindLong(18, entity.getAndroid_show_ad_interval_count());
        stmt.bindLong(19, entity.getAndroid_reward_slot());
        stmt.bindLong(20, entity.getAndroid_user_watch_video_count_today());
        // Parameter 21 is the long paint counter, bound without narrowing, unlike the int counters
        // on either side.
        stmt.bindLong(21, entity.getAndroid_paint_count());
        stmt.bindLong(22, entity.getIsHaveGetChallengeTemplate() ? 1L: 0L);
 
        // The local takes its name from the field getChallengeTemplateTime; it is the value
        // returned by that field's getter. Null leaves parameter 23 as NULL.
        String getChallengeTemplateTime = entity.getGetChallengeTemplateTime();
        if (getChallengeTemplateTime != null) {
            stmt.bindString(23, getChallengeTemplateTime);
        }
        stmt.bindLong(24, entity.getAndroid_bonus_paint_count());
        stmt.bindLong(25, entity.getAndroid_bonus_interval_count());
        stmt.bindLong(26, entity.getAndroid_getBonus() ? 1L: 0L);
        stmt.bindLong(27, entity.getAndroid_getOfflineUpdate() ? 1L: 0L);
        stmt.bindLong(28, entity.getAndroid_update_category_update() ? 1L: 0L);
        stmt.bindLong(29, entity.getAndroid_update_category_challenge() ? 1L: 0L);
        stmt.bindLong(30, entity.getAndroid_update_category_bonus() ? 1L: 0L);
        // Parameter 31 binds an int even though the column name ends in LIST. The column is
        // INTEGER NOT NULL, and no list encoding happens here.
        stmt.bindLong(31, entity.getAndroid_Subscription_List());
        stmt.bindLong(32, entity.getIsFirstView_update() ? 1L: 0L);
        stmt.bindLong(33, entity.getIsFirstView_bonus() ? 1L: 0L);
        stmt.bindLong(34, entity.getIsFirstView_challenge() ? 1L: 0L);
        stmt.bindLong(35, entity.getIsOutOfBonus() ? 1L: 0L);
        stmt.bindLong(36, entity.getIsOutOfChallenge() ? 1L: 0L);
        stmt.bindLong(37, entity.getIsShouldShowAllAdvertisement() ? 1L: 0L);
        stmt.bindLong(38, entity.getEnterPaintCanvasCount());
 
        String appVersionName = entity.getAppVersionName();
        if (appVersionName != null) {
            stmt.bindString(39, appVersionName);
        }
        stmt.bindLong(40, entity.getIsOldUserForTemplate() ? 1L: 0L);
        stmt.bindLong(41, entity.getIsRecordOneEvent() ? 1L: 0L);
        stmt.bindLong(42, entity.getIsRecordSevenEvent() ? 1L: 0L);
        stmt.bindLong(43, entity.getIsRecordRetentionEvent() ? 1L: 0L);
        stmt.bindLong(44, entity.getOpenFindColorToolTime());
        stmt.bindLong(45, entity.getIsOpenColorBooster() ? 1L: 0L);
        stmt.bindLong(46, entity.getIsFirstOpenColorHintWindow() ? 1L: 0L);
        stmt.bindLong(47, entity.getBackup_interstitial_replace());
        stmt.bindLong(48, entity.getIsFirstShowBoosterCourse() ? 1L: 0L);
        stmt.bindLong(49, entity.getBoosterState() ? 1L: 0L);
        stmt.bindLong(50, entity.getBoosterToolEnableTime());
        stmt.bindLong(51, entity.getIsHaveGetUpdateTemplate() ? 1L: 0L);
        stmt.bindLong(52, entity.getUpdateCountDownTime());
        stmt.bindLong(53, entity.getUnLockUpdateDay());
        stmt.bindLong(54, entity.getInterstitial_inout2_time());
        stmt.bindLong(55, entity.getShowRateUsCount());
        stmt.bindLong(56, entity.getShowRateUsWindowForOneWork() ? 1L: 0L);
        stmt.bindLong(57, entity.getShowRateUsWindowForTenWork() ? 1L: 0L);
        stmt.bindLong(58, entity.getShowRateUsFinish() ? 1L: 0L);
        stmt.bindLong(59, entity.getIsShowAdMobWhenDisPlayTCash() ? 1L: 0L);
        stmt.bindLong(60, entity.getIsShouldShowTCash() ? 1L: 0L);
        stmt.bindLong(61, entity.getBoosterContinueTime());
        stmt.bindLong(62, entity.getBoosterInitTime());
        stmt.bindLong(63, entity.getNormal_restInterstitialTime());
        stmt.bindLong(64, entity.getChallenge_restInterstitialTime());
        stmt.bindLong(65, entity.getBooster_time());
        stmt.bindLong(66, entity.getClickBoosterDoubleTimeCount());
        stmt.bindLong(67, entity.getIntersitial_interval());
        stmt.bindLong(68, entity.getFindToolinitCount());
        stmt.bindLong(69, entity.getFindToolCanUseCount());
        stmt.bindLong(70, entity.getIsHaveWatchFindToolReward() ? 1L: 0L);
        stmt.bindLong(71, entity.getBucketCount());
        stmt.bindLong(72, entity.getBombCount());
        stmt.bindLong(73, entity.getIsPurchaseNoAd() ? 1L: 0L);
        stmt.bindLong(74, entity.getIsShowNoAdPopupWindow() ? 1L: 0L);
        stmt.bindLong(75, entity.getIsPurchaseFeatured() ? 1L: 0L);
        stmt.bindLong(76, entity.getIsShowPremiumsPopupWindow() ? 1L: 0L);
        stmt.bindLong(77, entity.getIsGetUpdateSpeedUp() ? 1L: 0L);
        stmt.bindLong(78, entity.getIsGetChallengeSpeedUp() ? 1L: 0L);
        stmt.bindLong(79, entity.getUnLockCardCount());
 
        String bannerControl_Country = entity.getBannerControl_Country();
        if (bannerControl_Country != null) {
            stmt.bindString(80, bannerControl_Country);
        }
        // Parameter 81 holds the int field and parameter 82 its String companion. Swapping the two
        // indices still compiles, since both are plain numbers, but it would store each value in
        // the other's column.
        stmt.bindLong(81, entity.getFinished_count_onceTime_fromBook());
 
        String finished_count_onceTime_fromBook_String = entity.getFinished_count_onceTime_fromBook_String();
        if (finished_count_onceTime_fromBook_String != null) {
            stmt.bindString(82, finished_count_onceTime_fromBook_String);
        }
        stmt.bindLong(83, entity.getFinished_count_to_next_book());
 
        String finished_count_to_next_book_String = entity.getFinished_count_to_next_book_String();
        if (finished_count_to_next_book_String != null) {
            stmt.bindString(84, finished_count_to_next_book_String);
        }
        stmt.bindLong(85, entity.getTap_count_to_next_book());
 
        String tap_count_to_next_book_String = entity.getTap_count_to_next_book_String();
        if (tap_count_to_next_book_String != null) {
            stmt.bindString(86, tap_count_to_next_book_String);
        }
 
        // Parameters 87 and 88 are two String columns in a row. Each is fetched once into a local
        // so that the null test and the bind see the same value.
        String updateBeanControl_ArrayWeight = entity.getUpdateBeanControl_ArrayWeight();
        if (updateBeanControl_ArrayWeight != null) {
            stmt.bindString(87, updateBeanControl_ArrayWeight);
        }
 
        String banner_config = entity.getBanner_config();
        if (banner_config != null) {
            stmt.bindString(88, banner_config);
        }
        // Parameters 89 to 93 are five booleans, each stored as 1L or 0L like the earlier ones.
        stmt.bindLong(89, entity.getDebug_adcontent_show() ? 1L: 0L);
        stmt.bindLong(90, entity.getDebug_update_insert_num() ? 1L: 0L);
        stmt.bindLong(91, entity.getDebug_debug_log() ? 1L: 0L);
        stmt.bindLong(92, entity.getDebug_debug_toast() ? 1L: 0L);
        stmt.bindLong(93, entity.getIs_first_to_template_interstitial() ? 1L: 0L);
 
        // Parameters 94 to 100 are seven String fields in a row. Each is bound only when its
        // getter returns non-null, and otherwise stays NULL from clearBindings.
        String once_unlock_count = entity.getOnce_unlock_count();
        if (once_unlock_count != null) {
            stmt.bindString(94, once_unlock_count);
        }
 
        String first_autounlock_count = entity.getFirst_autounlock_count();
        if (first_autounlock_count != null) {
            stmt.bindString(95, first_autounlock_count);
        }
 
        String rocket_float_clicked_1 = entity.getRocket_float_clicked_1();
        if (rocket_float_clicked_1 != null) {
            stmt.bindString(96, rocket_float_clicked_1);
        }
 
        String rocket_float_clicked_2 = entity.getRocket_float_clicked_2();
        if (rocket_float_clicked_2 != null) {
            stmt.bindString(97, rocket_float_clicked_2);
        }
 
        String rocket_unlock_time = entity.getRocket_unlock_time();
        if (rocket_unlock_time != null) {
            stmt.bindString(98, rocket_unlock_time);
        }
 
        String hint_unlock_count = entity.getHint_unlock_count();
        if (hint_unlock_count != null) {
            stmt.bindString(99, hint_unlock_count);
        }
 
        String hint_default_count = entity.getHint_default_count();
        if (hint_default_count != null) {
            stmt.bindString(100, hint_default_count);
        }
        // Parameter 101 is the last. Binding past the statement's parameter count fails at run
        // time, so the highest index here must match the 101 columns in CREATE TABLE.
        stmt.bindLong(101, entity.getIsNewUser() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StarColoringInfoBean entity) {
        // Repeats the DatabaseStatement overload step for step on Android's own SQLiteStatement
        // type, with the same values at the same indices. A change to one overload must be copied
        // to the other, or the stored row will depend on which overload ran. Clearing first has
        // the same purpose here: skipped nulls end up NULL, not stale.
        stmt.clearBindings();

        Long id = entity.getId();
        // Same key rule as the other overload: parameter 1 is left unbound when the id is null, so
        // SQLite assigns the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Booleans are written as 1L or 0L, matching the getShort(...) != 0 test on the read side.
        stmt.bindLong(2, entity.getIsUserSubscription() ? 1L: 0L);
        stmt.bindLong(3, entity.getIsUserHaveRateUs() ? 1L: 0L);
        stmt.bindLong(4, entity.getUserUsage());
 
        String curDay = entity.getCurDay();
        if (curDay != null) {
            stmt.bindString(5, curDay);
        }
        stmt.bindLong(6, entity.getIsOpenVibration() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsOpenNotification() ? 1L: 0L);
 
        String start_time = entity.getStart_time();
        if (start_time != null) {
            stmt.bindString(8, start_time);
        }
 
        String end_time = entity.getEnd_time();
        if (end_time != null) {
            stmt.bindString(9, end_time);
        }
        stmt.bindLong(10, entity.getIsDrawBackground() ? 1L: 0L);
        stmt.bindLong(11, entity.getDownLoadFileTime());
        stmt.bindLong(12, entity.getShow_ad_time());
        stmt.bindLong(13, entity.getUser_first_install_app_time());
        stmt.bindLong(14, entity.getAndroid_ad_banner_switch());
        stmt.bindLong(15, entity.getAndroid_ad_rest());
        stmt.bindLong(16, entity.getAndroid_ad_banner_style());
        stmt.bindLong(17, entity.getAndroid_doubletap());
        stmt.bindLong(18, entity.getAndroid_show_ad_interval_count());
        stmt.bindLong(19, entity.getAndroid_reward_slot());
        stmt.bindLong(20, entity.getAndroid_user_watch_video_count_today());
        // The long paint counter at parameter 21 is bound without narrowing, matching getLong at
        // offset+20.
        stmt.bindLong(21, entity.getAndroid_paint_count());
        stmt.bindLong(22, entity.getIsHaveGetChallengeTemplate() ? 1L: 0L);
 
        String getChallengeTemplateTime = entity.getGetChallengeTemplateTime();
        if (getChallengeTemplateTime != null) {
            stmt.bindString(23, getChallengeTemplateTime);
        }
        stmt.bindLong(24, entity.getAndroid_bonus_paint_count());
        stmt.bindLong(25, entity.getAndroid_bonus_interval_count());
        stmt.bindLong(26, entity.getAndroid_getBonus() ? 1L: 0L);
        stmt.bindLong(27, entity.getAndroid_getOfflineUpdate() ? 1L: 0L);
        stmt.bindLong(28, entity.getAndroid_update_category_update() ? 1L: 0L);
        stmt.bindLong(29, entity.getAndroid_update_category_challenge() ? 1L: 0L);
        stmt.bindLong(30, entity.getAndroid_update_category_bonus() ? 1L: 0L);
        // Parameter 31 is bound from an int getter here too. Keeping this identical to the
        // DatabaseStatement version keeps the column type the same whichever path wrote the row.
        stmt.bindLong(31, entity.getAndroid_Subscription_List());
        stmt.bindLong(32, entity.getIsFirstView_update() ? 1L: 0L);
        stmt.bindLong(33, entity.getIsFirstView_bonus() ? 1L: 0L);
        stmt.bindLong(34, entity.getIsFirstView_challenge() ? 1L: 0L);
        stmt.bindLong(35, entity.getIsOutOfBonus() ? 1L: 0L);
        stmt.bindLong(36, entity.getIsOutOfChallenge() ? 1L: 0L);
        stmt.bindLong(37, entity.getIsShouldShowAllAdvertisement() ? 1L: 0L);
        stmt.bindLong(38, entity.getEnterPaintCanvasCount());
 
        String appVersionName = entity.getAppVersionName();
        if (appVersionName != null) {
            stmt.bindString(39, appVersionName);
        }
        stmt.bindLong(40, entity.getIsOldUserForTemplate() ? 1L: 0L);
        stmt.bindLong(41, entity.getIsRecordOneEvent() ? 1L: 0L);
        stmt.bindLong(42, entity.getIsRecordSevenEvent() ? 1L: 0L);
        stmt.bindLong(43, entity.getIsRecordRetentionEvent() ? 1L: 0L);
        stmt.bindLong(44, entity.getOpenFindColorToolTime());
        stmt.bindLong(45, entity.getIsOpenColorBooster() ? 1L: 0L);
        stmt.bindLong(46, entity.getIsFirstOpenColorHintWindow() ? 1L: 0L);
        stmt.bindLong(47, entity.getBackup_interstitial_replace());
        stmt.bindLong(48, entity.getIsFirstShowBoosterCourse() ? 1L: 0L);
        stmt.bindLong(49, entity.getBoosterState() ? 1L: 0L);
        stmt.bindLong(50, entity.getBoosterToolEnableTime());
        stmt.bindLong(51, entity.getIsHaveGetUpdateTemplate() ? 1L: 0L);
        stmt.bindLong(52, entity.getUpdateCountDownTime());
        stmt.bindLong(53, entity.getUnLockUpdateDay());
        stmt.bindLong(54, entity.getInterstitial_inout2_time());
        stmt.bindLong(55, entity.getShowRateUsCount());
        stmt.bindLong(56, entity.getShowRateUsWindowForOneWork() ? 1L: 0L);
        stmt.bindLong(57, entity.getShowRateUsWindowForTenWork() ? 1L: 0L);
        stmt.bindLong(58, entity.getShowRateUsFinish() ? 1L: 0L);
        stmt.bindLong(59, entity.getIsShowAdMobWhenDisPlayTCash() ? 1L: 0L);
        stmt.bindLong(60, entity.getIsShouldShowTCash() ? 1L: 0L);
        stmt.bindLong(61, entity.getBoosterContinueTime());
        stmt.bindLong(62, entity.getBoosterInitTime());
        stmt.bindLong(63, entity.getNormal_restInterstitialTime());
        stmt.bindLong(64, entity.getChallenge_restInterstitialTime());
        stmt.bindLong(65, entity.getBooster_time());
        stmt.bindLong(66, entity.getClickBoosterDoubleTimeCount());
        stmt.bindLong(67, entity.getIntersitial_interval());
        stmt.bindLong(68, entity.getFindToolinitCount());
        stmt.bindLong(69, entity.getFindToolCanUseCount());
        stmt.bindLong(70, entity.getIsHaveWatchFindToolReward() ? 1L: 0L);
        stmt.bindLong(71, entity.getBucketCount());
        stmt.bindLong(72, entity.getBombCount());
        stmt.bindLong(73, entity.getIsPurchaseNoAd() ? 1L: 0L);
        stmt.bindLong(74, entity.getIsShowNoAdPopupWindow() ? 1L: 0L);
        stmt.bindLong(75, entity.getIsPurchaseFeatured() ? 1L: 0L);
        stmt.bindLong(76, entity.getIsShowPremiumsPopupWindow() ? 1L: 0L);
        stmt.bindLong(77, entity.getIsGetUpdateSpeedUp() ? 1L: 0L);
        stmt.bindLong(78, entity.getIsGetChallengeSpeedUp() ? 1L: 0L);
        stmt.bindLong(79, entity.getUnLockCardCount());
 
        String bannerControl_Country = entity.getBannerControl_Country();
        if (bannerControl_Country != null) {
            // From here to the end, String parameters follow the same pattern: fetch once, test
            // for null, and bind only when the value is present.
            stmt.bindString(80, bannerControl_Country);
        }
        // The int at parameter 81 and the text at parameter 82 stay in the same order as in the
        // other overload and in CREATE TABLE.
        stmt.bindLong(81, entity.getFinished_count_onceTime_fromBook());
 
        String finished_count_onceTime_fromBook_String = entity.getFinished_count_onceTime_fromBook_String();
        if (finished_count_onceTime_fromBook_String != null) {
            stmt.bindString(82, finished_count_onceTime_fromBook_String);
        }
        stmt.bindLong(83, entity.getFinished_count_to_next_book());
 
        String finished_count_to_next_book_String = entity.getFinished_count_to_next_book_String();
        if (finished_count_to_next_book_String != null) {
            stmt.bindString(84, finished_count_to_next_book_String);
        }
        stmt.bindLong(85, entity.getTap_count_to_next_book());
 
        String tap_count_to_next_book_String = entity.getTap_count_to_next_book_String();
        if (tap_count_to_next_book_String != null) {
            stmt.bindString(86, tap_count_to_next_book_String);
        }
 
        String updateBeanControl_ArrayWeight = entity.getUpdateBeanControl_ArrayWeight();
        if (updateBeanControl_ArrayWeight != null) {
            stmt.bindString(87, updateBeanControl_ArrayWeight);
        }
 
        String banner_config = entity.getBanner_config();
        if (banner_config != null) {
            stmt.bindString(88, banner_config);
        }
        stmt.bindLong(89, entity.getDebug_adcontent_show() ? 1L: 0L);
        stmt.bindLong(90, entity.getDebug_update_insert_num() ? 1L: 0L);
        stmt.bindLong(91, entity.getDebug_debug_log() ? 1L: 0L);
        stmt.bindLong(92, entity.getDebug_debug_toast() ? 1L: 0L);
        stmt.bindLong(93, entity.getIs_first_to_template_interstitial() ? 1L: 0L);
 
        String once_unlock_count = entity.getOnce_unlock_count();
        if (once_unlock_count != null) {
            stmt.bindString(94, once_unlock_count);
        }
 
        String first_autounlock_count = entity.getFirst_autounlock_count();
        if (first_autounlock_count != null) {
            stmt.bindString(95, first_autounlock_count);
        }
 
        String rocket_float_clicked_1 = entity.getRocket_float_clicked_1();
        if (rocket_float_clicked_1 != null) {
            stmt.bindString(96, rocket_float_clicked_1);
        }
 
        String rocket_float_clicked_2 = entity.getRocket_float_clicked_2();
        if (rocket_float_clicked_2 != null) {
            stmt.bindString(97, rocket_float_clicked_2);
        }
 
        String rocket_unlock_time = entity.getRocket_unlock_time();
        if (rocket_unlock_time != null) {
            stmt.bindString(98, rocket_unlock_time);
        }
 
        String hint_unlock_count = entity.getHint_unlock_count();
        if (hint_unlock_count != null) {
            stmt.bindString(99, hint_unlock_count);
        }
 
        String hint_default_count = entity.getHint_default_count();
        if (hint_default_count != null) {
            stmt.bindString(100, hint_default_count);
        }
        // The last binding, at index 101. It must stay equal to the final index of the
        // DatabaseStatement overload.
        stmt.bindLong(101, entity.getIsNewUser() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset+0 without building a bean. A NULL cell gives null
        // rather than the 0 that Cursor.getLong returns for NULL, so a missing key never looks
        // like id 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public StarColoringInfoBean readEntity(Cursor cursor, int offset) {
        // Builds a new bean from the row, starting at column offset. The offset lets a caller read
        // this entity from a cursor whose columns for it do not start at 0: at offset 5,
        // isUserSubscription comes from column 6. Arguments go to the constructor in ordinal
        // order, so the constructor's parameter order must match the Property list. Booleans use
        // getShort(...) != 0, so stored 0 gives false and any nonzero value gives true. String
        // columns test isNull first, while NOT NULL numeric columns are read directly.
        StarColoringInfoBean entity = new StarColoringInfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // isUserSubscription
            cursor.getShort(offset + 2) != 0, // isUserHaveRateUs
            cursor.getInt(offset + 3), // UserUsage
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // curDay
            cursor.getShort(offset + 5) != 0, // isOpenVibration
            cursor.getShort(offset + 6) != 0, // isOpenNotification
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // start_time
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // end_time
            cursor.getShort(offset + 9) != 0, // isDrawBackground
            cursor.getLong(offset + 10), // downLoadFileTime
            cursor.getLong(offset + 11), // show_ad_time
            cursor.getLong(offset + 12), // user_first_install_app_time
            cursor.getInt(offset + 13), // android_ad_banner_switch
            cursor.getInt(offset + 14), // android_ad_rest
            cursor.getInt(offset + 15), // android_ad_banner_style
            cursor.getInt(offset + 16), // android_doubletap
            cursor.getInt(offset + 17), // android_show_ad_interval_count
            cursor.getInt(offset + 18), // android_reward_slot
            cursor.getInt(offset + 19), // android_user_watch_video_count_today
            cursor.getLong(offset + 20), // android_paint_count
            cursor.getShort(offset + 21) != 0, // isHaveGetChallengeTemplate
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // getChallengeTemplateTime
            cursor.getInt(offset + 23), // android_bonus_paint_count
            cursor.getInt(offset + 24), // android_bonus_interval_count
            cursor.getShort(offset + 25) != 0, // android_getBonus
            cursor.getShort(offset + 26) != 0, // android_getOfflineUpdate
            cursor.getShort(offset + 27) != 0, // android_update_category_update
            cursor.getShort(offset + 28) != 0, // android_update_category_challenge
            cursor.getShort(offset + 29) != 0, // android_update_category_bonus
            cursor.getInt(offset + 30), // Android_Subscription_List
            cursor.getShort(offset + 31) != 0, // isFirstView_update
            cursor.getShort(offset + 32) != 0, // isFirstView_bonus
            cursor.getShort(offset + 33) != 0, // isFirstView_challenge
            cursor.getShort(offset + 34) != 0, // isOutOfBonus
            cursor.getShort(offset + 35) != 0, // isOutOfChallenge
            cursor.getShort(offset + 36) != 0, // isShouldShowAllAdvertisement
            cursor.getInt(offset + 37), // enterPaintCanvasCount
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // appVersionName
            cursor.getShort(offset + 39) != 0, // isOldUserForTemplate
            cursor.getShort(offset + 40) != 0, // isRecordOneEvent
            cursor.getShort(offset + 41) != 0, // isRecordSevenEvent
            cursor.getShort(offset + 42) != 0, // isRecordRetentionEvent
            cursor.getLong(offset + 43), // openFindColorToolTime
            cursor.getShort(offset + 44) != 0, // isOpenColorBooster
            cursor.getShort(offset + 45) != 0, // isFirstOpenColorHintWindow
            cursor.getInt(offset + 46), // backup_interstitial_replace
            cursor.getShort(offset + 47) != 0, // isFirstShowBoosterCourse
            cursor.getShort(offset + 48) != 0, // boosterState
            cursor.getLong(offset + 49), // boosterToolEnableTime
            cursor.getShort(offset + 50) != 0, // isHaveGetUpdateTemplate
            cursor.getLong(offset + 51), // updateCountDownTime
            cursor.getLong(offset + 52), // unLockUpdateDay
            cursor.getInt(offset + 53), // interstitial_inout2_time
            cursor.getInt(offset + 54), // showRateUsCount
            cursor.getShort(offset + 55) != 0, // showRateUsWindowForOneWork
            cursor.getShort(offset + 56) != 0, // showRateUsWindowForTenWork
            cursor.getShort(offset + 57) != 0, // showRateUsFinish
            cursor.getShort(offset + 58) != 0, // isShowAdMobWhenDisPlayTCash
            cursor.getShort(offset + 59) != 0, // isShouldShowTCash
            cursor.getLong(offset + 60), // boosterContinueTime
            cursor.getLong(offset + 61), // boosterInitTime
            cursor.getLong(offset + 62), // normal_restInterstitialTime
            cursor.getLong(offset + 63), // challenge_restInterstitialTime
            cursor.getLong(offset + 64), // booster_time
            cursor.getInt(offset + 65), // clickBoosterDoubleTimeCount
            cursor.getLong(offset + 66), // intersitial_interval
            cursor.getInt(offset + 67), // findToolinitCount
            cursor.getInt(offset + 68), // findToolCanUseCount
            cursor.getShort(offset + 69) != 0, // isHaveWatchFindToolReward
            cursor.getInt(offset + 70), // bucketCount
            cursor.getInt(offset + 71), // bombCount
            cursor.getShort(offset + 72) != 0, // isPurchaseNoAd
            cursor.getShort(offset + 73) != 0, // isShowNoAdPopupWindow
            cursor.getShort(offset + 74) != 0, // isPurchaseFeatured
            cursor.getShort(offset + 75) != 0, // isShowPremiumsPopupWindow
            cursor.getShort(offset + 76) != 0, // isGetUpdateSpeedUp
            cursor.getShort(offset + 77) != 0, // isGetChallengeSpeedUp
            cursor.getInt(offset + 78), // unLockCardCount
            cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79), // bannerControl_Country
            cursor.getInt(offset + 80), // finished_count_onceTime_fromBook
            cursor.isNull(offset + 81) ? null : cursor.getString(offset + 81), // finished_count_onceTime_fromBook_String
            cursor.getInt(offset + 82), // finished_count_to_next_book
            cursor.isNull(offset + 83) ? null : cursor.getString(offset + 83), // finished_count_to_next_book_String
            cursor.getInt(offset + 84), // tap_count_to_next_book
            cursor.isNull(offset + 85) ? null : cursor.getString(offset + 85), // tap_count_to_next_book_String
            cursor.isNull(offset + 86) ? null : cursor.getString(offset + 86), // updateBeanControl_ArrayWeight
            cursor.isNull(offset + 87) ? null : cursor.getString(offset + 87), // banner_config
            cursor.getShort(offset + 88) != 0, // debug_adcontent_show
            cursor.getShort(offset + 89) != 0, // debug_update_insert_num
            cursor.getShort(offset + 90) != 0, // debug_debug_log
            cursor.getShort(offset + 91) != 0, // debug_debug_toast
            cursor.getShort(offset + 92) != 0, // is_first_to_template_interstitial
            cursor.isNull(offset + 93) ? null : cursor.getString(offset + 93), // once_unlock_count
            cursor.isNull(offset + 94) ? null : cursor.getString(offset + 94), // first_autounlock_count
            cursor.isNull(offset + 95) ? null : cursor.getString(offset + 95), // rocket_float_clicked_1
            cursor.isNull(offset + 96) ? null : cursor.getString(offset + 96), // rocket_float_clicked_2
            cursor.isNull(offset + 97) ? null : cursor.getString(offset + 97), // rocket_unlock_time
            cursor.isNull(offset + 98) ? null : cursor.getString(offset + 98), // hint_unlock_count
            cursor.isNull(offset + 99) ? null : cursor.getString(offset + 99), // hint_default_count
            cursor.getShort(offset + 100) != 0 // isNewUser
        );
        // The bean holds exactly the column values of this row; no other object is consulted or
        // changed while building it.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StarColoringInfoBean entity, int offset) {
        // Overwrites every field of an existing bean from the same column layout as the
        // constructor path, keeping the instance itself. The id is set as well, so a NULL _id in
        // the row clears the bean's key and hasKey then reports false.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // The same boolean rule as the constructor path: the stored value is compared to 0 and not
        // to 1.
        entity.setIsUserSubscription(cursor.getShort(offset + 1) != 0);
        entity.setIsUserHaveRateUs(cursor.getShort(offset + 2) != 0);
        entity.setUserUsage(cursor.getInt(offset + 3));
        entity.setCurDay(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsOpenVibration(cursor.getShort(offset + 5) != 0);
        entity.setIsOpenNotification(cursor.getShort(offset + 6) != 0);
        entity.setStart_time(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEnd_time(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsDrawBackground(cursor.getShort(offset + 9) != 0);
        // Offsets 10 to 12 are long columns read with getLong. Reading them with getInt would cut
        // off values outside the int range.
        entity.setDownLoadFileTime(cursor.getLong(offset + 10));
        entity.setShow_ad_time(cursor.getLong(offset + 11));
        entity.setUser_first_install_app_time(cursor.getLong(offset + 12));
        entity.setAndroid_ad_banner_switch(cursor.getInt(offset + 13));
        entity.setAndroid_ad_rest(cursor.getInt(offset + 14));
        entity.setAndroid_ad_banner_style(cursor.getInt(offset + 15));
        entity.setAndroid_doubletap(cursor.getInt(offset + 16));
        entity.setAndroid_show_ad_interval_count(cursor.getInt(offset + 17));
        entity.setAndroid_reward_slot(cursor.getInt(offset + 18));
        entity.setAndroid_user_watch_video_count_today(cursor.getInt(offset + 19));
        // Offset 20 uses getLong to match the long bean field and the bindLong at parameter 21.
        entity.setAndroid_paint_count(cursor.getLong(offset + 20));
        entity.setIsHaveGetChallengeTemplate(cursor.getShort(offset + 21) != 0);
        entity.setGetChallengeTemplateTime(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setAndroid_bonus_paint_count(cursor.getInt(offset + 23));
        entity.setAndroid_bonus_interval_count(cursor.getInt(offset + 24));
        entity.setAndroid_getBonus(cursor.getShort(offset + 25) != 0);
        entity.setAndroid_getOfflineUpdate(cursor.getShort(offset + 26) != 0);
        entity.setAndroid_update_category_update(cursor.getShort(offset + 27) != 0);
        entity.setAndroid_update_category_challenge(cursor.getShort(offset + 28) != 0);
        entity.setAndroid_update_category_bonus(cursor.getShort(offset + 29) != 0);
        entity.setAndroid_Subscription_List(cursor.getInt(offset + 30));
        entity.setIsFirstView_update(cursor.getShort(offset + 31) != 0);
        entity.setIsFirstView_bonus(cursor.getShort(offset + 32) != 0);
        entity.setIsFirstView_challenge(cursor.getShort(offset + 33) != 0);
        entity.setIsOutOfBonus(cursor.getShort(offset + 34) != 0);
        entity.setIsOutOfChallenge(cursor.getShort(offset + 35) != 0);
        entity.setIsShouldShowAllAdvertisement(cursor.getShort(offset + 36) != 0);
        entity.setEnterPaintCanvasCount(cursor.getInt(offset + 37));
        // A NULL APP_VERSION_NAME sets null on the bean, replacing whatever text it held before.
        // Every String setter below behaves the same way.
        entity.setAppVersionName(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setIsOldUserForTemplate(cursor.getShort(offset + 39) != 0);
        entity.setIsRecordOneEvent(cursor.getShort(offset + 40) != 0);
        entity.setIsRecordSevenEvent(cursor.getShort(offset + 41) != 0);
        entity.setIsRecordRetentionEvent(cursor.getShort(offset + 42) != 0);
        entity.setOpenFindColorToolTime(cursor.getLong(offset + 43));
        entity.setIsOpenColorBooster(cursor.getShort(offset + 44) != 0);
        entity.setIsFirstOpenColorHintWindow(cursor.getShort(offset + 45) != 0);
        entity.setBackup_interstitial_replace(cursor.getInt(offset + 46));
        entity.setIsFirstShowBoosterCourse(cursor.getShort(offset + 47) != 0);
        entity.setBoosterState(cursor.getShort(offset + 48) != 0);
        entity.setBoosterToolEnableTime(cursor.getLong(offset + 49));
        entity.setIsHaveGetUpdateTemplate(cursor.getShort(offset + 50) != 0);
        entity.setUpdateCountDownTime(cursor.getLong(offset + 51));
        entity.setUnLockUpdateDay(cursor.getLong(offset + 52));
        entity.setInterstitial_inout2_time(cursor.getInt(offset + 53));
        entity.setShowRateUsCount(cursor.getInt(offset + 54));
        entity.setShowRateUsWindowForOneWork(cursor.getShort(offset + 55) != 0);
        entity.setShowRateUsWindowForTenWork(cursor.getShort(offset + 56) != 0);
        entity.setShowRateUsFinish(cursor.getShort(offset + 57) != 0);
        entity.setIsShowAdMobWhenDisPlayTCash(cursor.getShort(offset + 58) != 0);
        entity.setIsShouldShowTCash(cursor.getShort(offset + 59) != 0);
        entity.setBoosterContinueTime(cursor.getLong(offset + 60));
        entity.setBoosterInitTime(cursor.getLong(offset + 61));
        entity.setNormal_restInterstitialTime(cursor.getLong(offset + 62));
        entity.setChallenge_restInterstitialTime(cursor.getLong(offset + 63));
        entity.setBooster_time(cursor.getLong(offset + 64));
        entity.setClickBoosterDoubleTimeCount(cursor.getInt(offset + 65));
        // A long field among int neighbours. Mixing up getInt and getLong between adjacent setters
        // compiles only where Java widens the value, so the types must be checked against the
        // Properties list.
        entity.setIntersitial_interval(cursor.getLong(offset + 66));
        entity.setFindToolinitCount(cursor.getInt(offset + 67));
        entity.setFindToolCanUseCount(cursor.getInt(offset + 68));
        entity.setIsHaveWatchFindToolReward(cursor.getShort(offset + 69) != 0);
        entity.setBucketCount(cursor.getInt(offset + 70));
        entity.setBombCount(cursor.getInt(offset + 71));
        entity.setIsPurchaseNoAd(cursor.getShort(offset + 72) != 0);
        entity.setIsShowNoAdPopupWindow(cursor.getShort(offset + 73) != 0);
        entity.setIsPurchaseFeatured(cursor.getShort(offset + 74) != 0);
        entity.setIsShowPremiumsPopupWindow(cursor.getShort(offset + 75) != 0);
        entity.setIsGetUpdateSpeedUp(cursor.getShort(offset + 76) != 0);
        entity.setIsGetChallengeSpeedUp(cursor.getShort(offset + 77) != 0);
        entity.setUnLockCardCount(cursor.getInt(offset + 78));
        entity.setBannerControl_Country(cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79));
        // Offsets 80, 82 and 84 are int columns and 81, 83 and 85 are their text companions. The
        // setters must follow this alternation exactly.
        entity.setFinished_count_onceTime_fromBook(cursor.getInt(offset + 80));
        entity.setFinished_count_onceTime_fromBook_String(cursor.isNull(offset + 81) ? null : cursor.getString(offset + 81));
        entity.setFinished_count_to_next_book(cursor.getInt(offset + 82));
        entity.setFinished_count_to_next_book_String(cursor.isNull(offset + 83) ? null : cursor.getString(offset + 83));
        entity.setTap_count_to_next_book(cursor.getInt(offset + 84));
        entity.setTap_count_to_next_book_String(cursor.isNull(offset + 85) ? null : cursor.getString(offset + 85));
        // Offsets 86 and 87 are two consecutive nullable TEXT columns, each set to null when the
        // cell is NULL.
        entity.setUpdateBeanControl_ArrayWeight(cursor.isNull(offset + 86) ? null : cursor.getString(offset + 86));
        entity.setBanner_config(cursor.isNull(offset + 87) ? null : cursor.getString(offset + 87));
        entity.setDebug_adcontent_show(cursor.getShort(offset + 88) != 0);
        entity.setDebug_update_insert_num(cursor.getShort(offset + 89) != 0);
        entity.setDebug_debug_log(cursor.getShort(offset + 90) != 0);
        entity.setDebug_debug_toast(cursor.getShort(offset + 91) != 0);
        entity.setIs_first_to_template_interstitial(cursor.getShort(offset + 92) != 0);
        // Offsets 93 to 99 are seven nullable TEXT columns stored as String on the bean, with no
        // numeric parsing.
        entity.setOnce_unlock_count(cursor.isNull(offset + 93) ? null : cursor.getString(offset + 93));
        entity.setFirst_autounlock_count(cursor.isNull(offset + 94) ? null : cursor.getString(offset + 94));
        entity.setRocket_float_clicked_1(cursor.isNull(offset + 95) ? null : cursor.getString(offset + 95));
        entity.setRocket_float_clicked_2(cursor.isNull(offset + 96) ? null : cursor.getString(offset + 96));
        entity.setRocket_unlock_time(cursor.isNull(offset + 97) ? null : cursor.getString(offset + 97));
        entity.setHint_unlock_count(cursor.isNull(offset + 98) ? null : cursor.getString(offset + 98));
        entity.setHint_default_count(cursor.isNull(offset + 99) ? null : cursor.getString(offset + 99));
        // Offset 100 is the final column. It is always one below the bind index 101 used for the
        // same field.
        entity.setIsNewUser(cursor.getShort(offset + 100) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(StarColoringInfoBean entity, long rowId) {
        // rowId is the id SQLite reports for the row just inserted. Storing it makes getKey and
        // hasKey see a key from now on. For example, inserting a bean with a null id into an empty
        // table gets rowId 1, so the bean's id becomes 1.
        entity.setId(rowId);
        // Returns the same value as the new key, so the caller does not have to read it back from
        // the bean.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(StarColoringInfoBean entity) {
        // A null bean gives null instead of throwing. A bean that was never inserted also gives
        // null, because its id is still null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(StarColoringInfoBean entity) {
        // Unlike getKey, this dereferences entity without a null check, so callers must pass a
        // non-null bean. A bean counts as keyed once its id is set, either by the caller or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Always reports true. This fits the bean as used here, since readEntity with an existing
        // instance and updateKeyAfterInsert both write into beans through their setters.
        return true;
    }
    
}
