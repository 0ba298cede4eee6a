/*
 * Persists ad settings and impression counters in one private SharedPreferences file, reached
 * through the application context so any Context reads the same data. Total counters grow by one
 * per add call; the daily interstitial and reward counters are reset to zero by refreshDate when
 * the stored day string differs from today. Dates are written with patterns the parsing helpers
 * accept: a full timestamp for the first-impression time and a day-only string for the last
 * refresh. SimpleDateFormat instances are kept per thread in ThreadLocals because that class
 * cannot be shared safely between threads.
 */
package com.priletec.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AdsPrefers {


    /**
     * Preference keys for the counters; the ALL keys hold totals and the DAY keys hold counts that
     * refreshDate can reset.
     */
    public static final String AD_ALL_IN = "AD_ALL_IN";
    public static final String AD_DAY_IN = "AD_DAY_IN";
    public static final String AD_ALL_RE = "AD_ALL_RE";
    public static final String AD_DAY_RE = "AD_DAY_RE";
    public static final String AD_ALL_BA = "AD_ALL_BA";
    public static final String AD_DAY_BANNER = "AD_DAY_BANNER";
    public static final String AD_IM = "AD_IM";

    public static final String AD_TYPE = "ad_type";
    public static final String AD_REVENUE = "ad_revenue";
    public static final String AD_CURRENCY = "ad_currency";
    public static final String AD_USER_SOURCE = "ad_user_source";
    public static final String AD_PLACEMENT_NAME = "ad_placement";
    public static final String AD_PRECISION = "ad_precision";
    public static final String AD_COUNTRY = "ad_country";

    public static final String AD_ITEM_NAME = "ad_item_name";
    public static final String AD_FORMAT = "ad_format";
    public static final String AD_IDFA = "ad_idfa";
    public static final String AD_NETWORK = "ad_network";
    public static final String AD_NETWORK_ID = "ad_network_id";

    private static String USER_PROPERTY_FILE = "KKADS_User_property";
    /**
     * Per-thread day formatter, filled lazily by getDateFormat.
     */
    private static ThreadLocal<SimpleDateFormat> DateLocal = new ThreadLocal<SimpleDateFormat>();

    public static final String RECORD_NAME = "record_name";

    private static final String FIRST_AD_IMPRESSION_TIME = "FIRST_AD_IMPRESSION_TIME";
    private static final String RT_AD_IMPRESSION_TIME = "RT_AD_IMPRESSION_TIME";
    private static final String RT_AD_IMPRESSION_COUNT = "RT_AD_IMPRESSION_COUNT";

    public static final String AD_BANNER_ID = "AD_BANNER_ID";
    public static final String AD_INTERSTITIAL_ID = "AD_INTERSTITIAL_ID";
    public static final String AD_REWARD_ID = "AD_REWARD_ID";


    /**
     * Uses the application context, so the file is the same whichever Activity or Context is
     * passed.
     */
    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(USER_PROPERTY_FILE, Context.MODE_PRIVATE);
    }

    public static void setAdBannerId(Context context, String adId) {
        getSharedPreferences(context).edit().putString(AD_BANNER_ID, adId).apply();
    }

    public static void setAdInterstitialId(Context context, String adId) {
        getSharedPreferences(context).edit().putString(AD_INTERSTITIAL_ID, adId).apply();
    }

    public static void setAdRewardId(Context context, String adId) {
        getSharedPreferences(context).edit().putString(AD_REWARD_ID, adId).apply();
    }

    /**
     * Returns an empty string when no id has been stored under that key.
     */
    public static String getAdBannerId(Context context) {
        return getSharedPreferences(context).getString(AD_BANNER_ID, "");
    }

    public static String getAdInterstitialId(Context context) {
        return getSharedPreferences(context).getString(AD_INTERSTITIAL_ID, "");
    }

    public static String getAdRewardId(Context context) {
        return getSharedPreferences(context).getString(AD_REWARD_ID, "");
    }


    public static String getStringByKey(Context context, String key) {
        return getSharedPreferences(context).getString(key, "");
    }

    @SuppressLint("SimpleDateFormat")
    private static final ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };

    @SuppressLint("SimpleDateFormat")
    private static final ThreadLocal<SimpleDateFormat> dateFormat2 = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };


    /**
     * Returns true on the very first call and records the current time at that moment. Later calls
     * compare only the day part of the stored time with today, so a time stored earlier today
     * gives true and any earlier day gives false. A stored value that cannot be parsed also gives
     * false.
     */
    static boolean onFirstDayEvent(Context context) {
        String firstTime = getSharedPreferences(context).getString(FIRST_AD_IMPRESSION_TIME, "");
        if (TextUtils.isEmpty(firstTime)) {
            setFirstCurrentDate(context);
            return true;
        }
        Date firstDate = toDate(firstTime);
        Date currentDate = new Date();
        String now = dateFormat2.get().format(currentDate);
        if (firstDate != null) {
            String day = dateFormat2.get().format(firstDate);
            return now.equals(day);
        }
        return false;
    }

    @SuppressLint("SimpleDateFormat")
    private static String getStringDate() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(currentTime);
    }

    private static void setFirstCurrentDate(Context context) {
        getSharedPreferences(context).edit().putString(FIRST_AD_IMPRESSION_TIME, getStringDate()).apply();
    }

    private static String getCurrentDate() {
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    /**
     * A ParseException is turned into null; callers must handle null.
     */
    private static Date toDate(String time) {
        try {
            return dateFormat.get().parse(time);
        } catch (ParseException e) {
            return null;
        }
    }


    public static void putInt(String key, int value, Context context) {
        getSharedPreferences(context).edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defaultValue, Context context) {
        return getSharedPreferences(context).getInt(key, defaultValue);
    }

    /**
     * Read, add one, write: with no value stored the read gives 0, so the first call stores 1.
     */
    public static void addInterstitialImpressionTimes(Context context) {
        int value = getInterstitialImpressionTimes(context);
        value += 1;
        getSharedPreferences(context).edit().putInt(AD_ALL_IN, value).apply();
    }

    public static int getInterstitialImpressionTimes(Context context) {
        return getSharedPreferences(context).getInt(AD_ALL_IN, 0);
    }

    public static void addInterstitialImpressionInDay(Context context) {
        int value = getInterstitialImpressionInDay(context);
        value += 1;
        getSharedPreferences(context).edit().putInt(AD_DAY_IN, value).apply();
    }

    public static int getInterstitialImpressionInDay(Context context) {
        return getSharedPreferences(context).getInt(AD_DAY_IN, 0);
    }

    public static void addRewardVideoImpressionTimes(Context context) {
        int value = getRewardVideoImpressionTimes(context);
        value += 1;
        getSharedPreferences(context).edit().putInt(AD_ALL_RE, value).apply();
    }

    public static int getRewardVideoImpressionTimes(Context context) {
        return getSharedPreferences(context).getInt(AD_ALL_RE, 0);
    }

    public static void addRewardVideoImpressionInDay(Context context) {
        int value = getRewardVideoImpressionInDay(context);
        value += 1;
        getSharedPreferences(context).edit().putInt(AD_DAY_RE, value).apply();
    }

    public static int getRewardVideoImpressionInDay(Context context) {
        return getSharedPreferences(context).getInt(AD_DAY_RE, 0);
    }

    public static void addBannerImpressionTimes(Context context) {
        int value = getBannerImpressionTimes(context);
        value += 1;
        getSharedPreferences(context).edit().putInt(AD_ALL_BA, value).apply();
    }

    public static int getBannerImpressionTimes(Context context) {
        return getSharedPreferences(context).getInt(AD_ALL_BA, 0);
    }

    private static void setRetentionDate(Context context) {

        getSharedPreferences(context).edit().putString(RT_AD_IMPRESSION_TIME, getStringDate()).apply();
    }

    /**
     * Parses a day string and returns true only when it is exactly one day before today within the
     * same calendar year; a date in another year always gives false. ParseException is passed on
     * to the caller.
     */
    private static boolean isYesterday(String date) throws ParseException {
        Calendar pre = Calendar.getInstance();

        Date predate = new Date(System.currentTimeMillis());
        pre.setTime(predate);

        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = getDateFormat();
        Date date1 = sdf.parse(date);
        if (date1 == null) return false;
        cal.setTime(date1);


        if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {
            int diffDay = cal.get(Calendar.DAY_OF_YEAR)
                    - pre.get(Calendar.DAY_OF_YEAR);
            return diffDay == -1;
        }
        return false;

    }

    private static void resetInterstitialImpressionInDay(Context context) {
        getSharedPreferences(context).edit().putInt(AD_DAY_IN, 0).apply();
    }

    private static void resetRewardVideoImpressionInDay(Context context) {
        getSharedPreferences(context).edit().putInt(AD_DAY_RE, 0).apply();
    }

    public static String getLastDate(Context context) {
        return getSharedPreferences(context).getString("AD_LAST_DATE", "");
    }

    public final static String AD_LAST_DATE = "AD_LAST_DATE";

    /**
     * Compares day strings: if no date is stored yet, or the stored day differs from today, the
     * daily interstitial and reward counters go back to 0 and today is stored, so later calls on
     * the same day change nothing.
     */
    public static void refreshDate(Context context) {
        String last = getLastDate(context);
        String now = getCurrentDate();
        if (!now.equals(last)) {
            resetInterstitialImpressionInDay(context);
            resetRewardVideoImpressionInDay(context);
            getSharedPreferences(context).edit().putString(AD_LAST_DATE, getCurrentDate()).apply();
        }

    }

    /**
     * Creates the day formatter on a thread's first call and reuses it on that thread afterwards.
     */
    private static SimpleDateFormat getDateFormat() {
        if (null == DateLocal.get()) {
            DateLocal.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return DateLocal.get();
    }


    //set

    public static void addIntercount(Context mcontext, String action) {
        // Stores the caller's string as given; nothing here parses it as a number.
        getSharedPreferences(mcontext).edit().putString("Inter_count_value", action).apply();
    }

    public static void addRewardcount(Context mcontext, String action) {
        getSharedPreferences(mcontext).edit().putString("reward_count_value", action).apply();
    }

    public static void addInter_cnl(Context mcontext, String action) {
        getSharedPreferences(mcontext).edit().putString("Inter_channel_value", action).apply();
    }

    public static void addreward_cnl(Context mcontext, String action) {
        getSharedPreferences(mcontext).edit().putString("reward_channel_value", action).apply();
    }

    //get
    public static String getIntercount(Context mcontext) {
        // Returns "9999" when nothing has been stored under this key.
        return getSharedPreferences(mcontext).getString("Inter_count_value", "9999");
    }

    public static String getRewardcount(Context mcontext) {
        return getSharedPreferences(mcontext).getString("reward_count_value", "9999");
    }

    public static String getInter_cnl(Context mcontext) {
        return getSharedPreferences(mcontext).getString("Inter_channel_value", "");
    }

    public static String getreward_cnl(Context mcontext) {
        return getSharedPreferences(mcontext).getString("reward_channel_value", "");
    }

    public static void setRecordName(Context mcontext, String url) {
        getSharedPreferences(mcontext).edit().putString(RECORD_NAME, url).apply();
    }

    public static String getRecordName(Context mcontext) {
        return getSharedPreferences(mcontext).getString(RECORD_NAME, "");
    }


    /**
     * Returns true when the stored time falls on today's date, comparing days only and not a
     * 24-hour span. A value that cannot be parsed also returns true.
     */
    private static boolean is24Hour(String time) {
        Date timeStamp = toDate(time);
        if (timeStamp == null) return true;

        Calendar cal = Calendar.getInstance();
        String current = dateFormat2.get().format(cal.getTime());
        String last = dateFormat2.get().format(timeStamp);

        return current.equals(last);

    }


}
