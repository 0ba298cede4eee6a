/*
 * Keeps ad and analytics state in one private SharedPreferences file through static getters and
 * setters, one pair per key. Most keys are boolean flags in six groups of five. Each flag defaults
 * to false, and its setter can only write true, so within this class a flag, once set, is never
 * cleared. Four int counters default to 0 and are overwritten with whatever the caller passes. One
 * string holds the first install date. Every write goes through apply().
 */
package com.priletec.analytics.firebase;

import android.content.Context;
import android.content.SharedPreferences;

import com.priletec.analytics.DeviceUtil;

import java.util.Objects;

public class FirebasePrefers {
    /**
     * Name of the preferences file; renaming it would start every key from its default on existing
     * installs.
     */
    private static final String USER_PROPERTY_FILE = "firebase_user_property";
    /**
     * These key strings are what is persisted on the device. Changing one leaves the old value
     * unread, and the getter falls back to its default.
     */
    private static final String ARP_DAU_1 = "arp_dau_1";
    private static final String ARP_DAU_2 = "arp_dau_2";
    private static final String ARP_DAU_3 = "arp_dau_3";
    private static final String ARP_DAU_4 = "arp_dau_4";
    private static final String ARP_DAU_5 = "arp_dau_5";
    /**
     * Holds a caller-supplied string; this class neither parses nor checks its format.
     */
    private static final String FIRST_APP_INSTALL_DATE = "app_install_date";


    /**
     * Stored as an int. The setter overwrites the value instead of adding to it, so any increment
     * is computed by the caller from an earlier read.
     */
    private static final String REWARD_AD_COUNT = "reward_ad_count";
    private static final String REWARD_1 = "reward_1";
    private static final String REWARD_2 = "reward_2";
    private static final String REWARD_3 = "reward_3";
    private static final String REWARD_4 = "reward_4";
    private static final String REWARD_5 = "reward_5";


    private static final String INTER_ECPM_1 = "inter_ecpm_1";
    private static final String INTER_ECPM_2 = "inter_ecpm_2";
    private static final String INTER_ECPM_3 = "inter_ecpm_3";
    private static final String INTER_ECPM_4 = "inter_ecpm_4";
    private static final String INTER_ECPM_5 = "inter_ecpm_5";

    private static final String INTER_REWARD_ECPM_COUNT = "inter_reward_ecpm_count";
    /**
     * These keys are plain ecpm1 to ecpm5 with no prefix, unlike the other groups. They stay
     * distinct from the rv_ecpm_ and inter_ecpm_ strings, so no two groups share a stored entry.
     */
    private static final String INTER_RV_ECPM1 = "ecpm1";
    private static final String INTER_RV_ECPM2 = "ecpm2";
    private static final String INTER_RV_ECPM3 = "ecpm3";
    private static final String INTER_RV_ECPM4 = "ecpm4";
    private static final String INTER_RV_ECPM5 = "ecpm5";


    private static final String REWARD_ECPM_COUNT = "reward_ecpm_count";
    private static final String RV_ECPM_1 = "rv_ecpm_1";
    private static final String RV_ECPM_2 = "rv_ecpm_2";
    private static final String RV_ECPM_3 = "rv_ecpm_3";
    private static final String RV_ECPM_4 = "rv_ecpm_4";
    private static final String RV_ECPM_5 = "rv_ecpm_5";


    /**
     * Declared apart from the inter_ecpm_ flags, and read and written only by getInterECpmCount
     * and setInterECpmCount.
     */
    private static final String INTER_ECPM_COUNT = "inter_ecpm_count";



    /**
     * This last flag group has no counter key of its own in this class.
     */
    private static final String INTER_RV_1 = "inter_rv_1";
    private static final String INTER_RV_2 = "inter_rv_2";
    private static final String INTER_RV_3 = "inter_rv_3";
    private static final String INTER_RV_4 = "inter_rv_4";
    private static final String INTER_RV_5 = "inter_rv_5";




    /**
     * Looked up on every call instead of cached; the platform hands back the same instance for a
     * given file name, so repeated lookups are cheap. requireNonNull throws NullPointerException
     * when DeviceUtil has no application yet, so no accessor works before that is set.
     */
    private static SharedPreferences getSharedPreferences() {
        return Objects.requireNonNull(DeviceUtil.getApplication()).getSharedPreferences(USER_PROPERTY_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Returns an empty string when no date was ever stored, which lets a caller detect a first run
     * with an empty check.
     */
    public static String getFirstDate() {
        return getSharedPreferences().getString(FIRST_APP_INSTALL_DATE, "");
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a
     * following getFirstDate sees the new value even before the write finishes.
     */
    public static void setFirstDate(String data) {
        getSharedPreferences().edit().putString(FIRST_APP_INSTALL_DATE, data).apply();
    }

    /**
     * Stays false until setArpDau1 runs, and no method in this class resets it.
     */
    public static boolean getArpDau1() {
        return getSharedPreferences().getBoolean(ARP_DAU_1, false);
    }

    /**
     * Takes no argument, so the only value it can store is true.
     */
    public static void setArpDau1() {
        getSharedPreferences().edit().putBoolean(ARP_DAU_1, true).apply();
    }
    public static boolean getArpDau2() {
        return getSharedPreferences().getBoolean(ARP_DAU_2, false);
    }

    public static void setArpDau2() {
        getSharedPreferences().edit().putBoolean(ARP_DAU_2, true).apply();
    }
    public static boolean getArpDau3() {
        return getSharedPreferences().getBoolean(ARP_DAU_3, false);
    }

    public static void setArpDau3() {
        getSharedPreferences().edit().putBoolean(ARP_DAU_3, true).apply();
    }
    public static boolean getArpDau4() {
        return getSharedPreferences().getBoolean(ARP_DAU_4, false);
    }

    public static void setArpDau4() {
        getSharedPreferences().edit().putBoolean(ARP_DAU_4, true).apply();
    }
    public static boolean getArpDau5() {
        return getSharedPreferences().getBoolean(ARP_DAU_5, false);
    }

    public static void setArpDau5() {
        getSharedPreferences().edit().putBoolean(ARP_DAU_5, true).apply();
    }

    /**
     * Returns 0 when the key was never written.
     */
    public static int getRewardAdCount() {
        return getSharedPreferences().getInt(REWARD_AD_COUNT, 0);
    }

    /**
     * Stores count exactly as given, including zero or negative values; nothing here bounds it.
     */
    public static void setRewardAdCount(int count) {
        getSharedPreferences().edit().putInt(REWARD_AD_COUNT, count).apply();
    }

    /**
     * The reward flags follow the same one-way pattern as the ArpDau flags, each under its own
     * reward_N key.
     */
    public static boolean getReward1() {
        return getSharedPreferences().getBoolean(REWARD_1, false);
    }

    public static void setReward1() {
        getSharedPreferences().edit().putBoolean(REWARD_1, true).apply();
    }

    public static boolean getReward2() {
        return getSharedPreferences().getBoolean(REWARD_2, false);
    }

    public static void setReward2() {
        getSharedPreferences().edit().putBoolean(REWARD_2, true).apply();
    }

    public static boolean getReward3() {
        return getSharedPreferences().getBoolean(REWARD_3, false);
    }

    public static void setReward3() {
        getSharedPreferences().edit().putBoolean(REWARD_3, true).apply();
    }

    public static boolean getReward4() {
        return getSharedPreferences().getBoolean(REWARD_4, false);
    }

    public static void setReward4() {
        getSharedPreferences().edit().putBoolean(REWARD_4, true).apply();
    }

    public static boolean getReward5() {
        return getSharedPreferences().getBoolean(REWARD_5, false);
    }

    public static void setReward5() {
        getSharedPreferences().edit().putBoolean(REWARD_5, true).apply();
    }

    /**
     * Uses the inter_reward_ecpm_count key, with the same default of 0 and overwrite-on-set
     * behaviour as the reward ad count.
     */
    public static int getInterRewardECpmCount() {
        return getSharedPreferences().getInt(INTER_REWARD_ECPM_COUNT, 0);
    }

    public static void setInterRewardECpmCount(int count) {
        getSharedPreferences().edit().putInt(INTER_REWARD_ECPM_COUNT, count).apply();
    }

    /**
     * Reads the unprefixed ecpm1 key described at its constant.
     */
    public static boolean getInterRvECpm1() {
        return getSharedPreferences().getBoolean(INTER_RV_ECPM1, false);
    }

    public static void setInterRvECpm1() {
        getSharedPreferences().edit().putBoolean(INTER_RV_ECPM1, true).apply();
    }

    public static boolean getInterRvECpm2() {
        return getSharedPreferences().getBoolean(INTER_RV_ECPM2, false);
    }

    public static void setInterRvECpm2() {
        getSharedPreferences().edit().putBoolean(INTER_RV_ECPM2, true).apply();
    }

    public static boolean getInterRvECpm3() {
        return getSharedPreferences().getBoolean(INTER_RV_ECPM3, false);
    }

    public static void setInterRvECpm3() {
        getSharedPreferences().edit().putBoolean(INTER_RV_ECPM3, true).apply();
    }

    public static boolean getInterRvECpm4() {
        return getSharedPreferences().getBoolean(INTER_RV_ECPM4, false);
    }

    public static void setInterRvECpm4() {
        getSharedPreferences().edit().putBoolean(INTER_RV_ECPM4, true).apply();
    }

    public static boolean getInterRvECpm5() {
        return getSharedPreferences().getBoolean(INTER_RV_ECPM5, false);
    }

    public static void setInterRvECpm5() {
        getSharedPreferences().edit().putBoolean(INTER_RV_ECPM5, true).apply();
    }

    /**
     * The method name and the constant name differ, but both refer to the stored key
     * reward_ecpm_count.
     */
    public static int getRvECpmCount() {
        return getSharedPreferences().getInt(REWARD_ECPM_COUNT, 0);
    }

    public static void setRvECpmCount(int count) {
        getSharedPreferences().edit().putInt(REWARD_ECPM_COUNT, count).apply();
    }

    /**
     * The rv_ecpm_ flags are independent of the reward_ flags above; setting one group leaves the
     * other unchanged.
     */
    public static boolean getRvECpm1() {
        return getSharedPreferences().getBoolean(RV_ECPM_1, false);
    }

    public static void setRvECpm1() {
        getSharedPreferences().edit().putBoolean(RV_ECPM_1, true).apply();
    }

    public static boolean getRvECpm2() {
        return getSharedPreferences().getBoolean(RV_ECPM_2, false);
    }

    public static void setRvECpm2() {
        getSharedPreferences().edit().putBoolean(RV_ECPM_2, true).apply();
    }

    public static boolean getRvECpm3() {
        return getSharedPreferences().getBoolean(RV_ECPM_3, false);
    }

    public static void setRvECpm3() {
        getSharedPreferences().edit().putBoolean(RV_ECPM_3, true).apply();
    }

    public static boolean getRvECpm4() {
        return getSharedPreferences().getBoolean(RV_ECPM_4, false);
    }

    public static void setRvECpm4() {
        getSharedPreferences().edit().putBoolean(RV_ECPM_4, true).apply();
    }

    public static boolean getRvECpm5() {
        return getSharedPreferences().getBoolean(RV_ECPM_5, false);
    }

    public static void setRvECpm5() {
        getSharedPreferences().edit().putBoolean(RV_ECPM_5, true).apply();
    }

    /**
     * Uses inter_ecpm_count, with the same default of 0 and overwrite behaviour as the other
     * counters.
     */
    public static int getInterECpmCount() {
        return getSharedPreferences().getInt(INTER_ECPM_COUNT, 0);
    }

    public static void setInterECpmCount(int count) {
        getSharedPreferences().edit().putInt(INTER_ECPM_COUNT, count).apply();
    }

    /**
     * Reads inter_ecpm_1, a key separate from the ecpm1 key used by getInterRvECpm1.
     */
    public static boolean getInterECpm1() {
        return getSharedPreferences().getBoolean(INTER_ECPM_1, false);
    }

    public static void setInterECpm1() {
        getSharedPreferences().edit().putBoolean(INTER_ECPM_1, true).apply();
    }

    public static boolean getInterECpm2() {
        return getSharedPreferences().getBoolean(INTER_ECPM_2, false);
    }

    public static void setInterECpm2() {
        getSharedPreferences().edit().putBoolean(INTER_ECPM_2, true).apply();
    }

    public static boolean getInterECpm3() {
        return getSharedPreferences().getBoolean(INTER_ECPM_3, false);
    }

    public static void setInterECpm3() {
        getSharedPreferences().edit().putBoolean(INTER_ECPM_3, true).apply();
    }

    public static boolean getInterECpm4() {
        return getSharedPreferences().getBoolean(INTER_ECPM_4, false);
    }

    public static void setInterECpm4() {
        getSharedPreferences().edit().putBoolean(INTER_ECPM_4, true).apply();
    }

    public static boolean getInterECpm5() {
        return getSharedPreferences().getBoolean(INTER_ECPM_5, false);
    }

    public static void setInterECpm5() {
        getSharedPreferences().edit().putBoolean(INTER_ECPM_5, true).apply();
    }



    /**
     * The inter_rv_ flags use keys inter_rv_1 to inter_rv_5, distinct from the ecpm keys read by
     * the InterRvECpm methods.
     */
    public static boolean getInterRv1() {
        return getSharedPreferences().getBoolean(INTER_RV_1, false);
    }

    public static void setInterRv1() {
        getSharedPreferences().edit().putBoolean(INTER_RV_1, true).apply();
    }

    public static boolean getInterRv2() {
        return getSharedPreferences().getBoolean(INTER_RV_2, false);
    }

    public static void setInterRv2() {
        getSharedPreferences().edit().putBoolean(INTER_RV_2, true).apply();
    }
    public static boolean getInterRv3() {
        return getSharedPreferences().getBoolean(INTER_RV_3, false);
    }

    public static void setInterRv3() {
        getSharedPreferences().edit().putBoolean(INTER_RV_3, true).apply();
    }
    public static boolean getInterRv4() {
        return getSharedPreferences().getBoolean(INTER_RV_4, false);
    }

    public static void setInterRv4() {
        getSharedPreferences().edit().putBoolean(INTER_RV_4, true).apply();
    }
    public static boolean getInterRv5() {
        return getSharedPreferences().getBoolean(INTER_RV_5, false);
    }

    /**
     * Like every flag setter here, it can only turn the flag on; this class offers no way to clear
     * it.
     */
    public static void setInterRv5() {
        getSharedPreferences().edit().putBoolean(INTER_RV_5, true).apply();
    }

}
