/*
 * Decides when one-off Firebase analytics events are logged, by checking ad eCPM values and show
 * counts against thresholds in a JSON config from a response. setRequestData keeps that response's
 * "config" object, and init loads four running counters from FirebasePrefers. Each on* method runs
 * on a new thread. Where it has a counter, it increments and persists it, then tests up to five
 * keyed entries, and for each match it logs the event through FirebaseManager and stores a
 * FirebasePrefers flag that blocks the same event afterwards. The counters are shared:
 * onFirebaseRvInterCount only reads the counts advanced by onFirebaseRvECpm and
 * onFirebaseInterECpm.
 */
package com.priletec.analytics.firebase;

import com.priletec.analytics.AsdLog;

import org.json.JSONObject;

/**
 * A single process-wide instance, reached through getInstance, holds the config and counters that
 * every on* thread reads and writes.
 */
public class FirebaseCache {
    private final boolean mIsToday;
    /**
     * Number of onFirebaseRvECpm calls. onFirebaseRvInterCount also reads it as the rewarded side
     * of its pair test.
     */
    private int mRewardECpmCount;
    /**
     * Number of onFirebaseRewardCount calls, loaded from FirebasePrefers by init and written back
     * after each increment.
     */
    private int mRewardCount;
    /**
     * Number of onFirebaseInterRvTotalECpm calls, which is matched exactly against each entry's
     * param2.
     */
    private int mInterRvECpmCount;
    /**
     * Number of onFirebaseInterECpm calls, and also the interstitial side of the
     * onFirebaseRvInterCount test.
     */
    private int mInterECpmCount;
    /**
     * The "config" object from the last response, or null when that response could not be parsed.
     * Each on* method looks up its threshold entries here by the FirebaseConstants keys.
     */
    private JSONObject mResponseData;

    private FirebaseCache() {
        mIsToday = true;
    }

    /**
     * Returns the holder's instance, which the JVM creates when DataCacheHolder is first
     * initialized, that is, on the first call.
     */
    public static FirebaseCache getInstance() {
        return FirebaseCache.DataCacheHolder.INSTANCE;
    }

    /**
     * Restores the four counters from FirebasePrefers. Call it before any on* method: otherwise a
     * counter starts at 0, its first increment gives 1, and that 1 replaces the stored count.
     */
    public void init() {
        mRewardCount = FirebasePrefers.getRewardAdCount();
        mInterRvECpmCount = FirebasePrefers.getInterRewardECpmCount();
        mRewardECpmCount = FirebasePrefers.getRvECpmCount();
        mInterECpmCount = FirebasePrefers.getInterECpmCount();
    }

    /**
     * Keeps only the nested "config" object. Invalid JSON, a missing "config" key or a non-object
     * value all throw and set mResponseData to null, so a config from an earlier response is
     * dropped rather than kept.
     */
    public void setRequestData(String response) {
        AsdLog.LogE("FirebaseCache response ======= " + response);

        try {
            mResponseData = new JSONObject(response).getJSONObject("config");
        } catch (Exception e) {
            mResponseData = null;
        }
    }

    /**
     * ARPDAU thresholds: each event is logged once when the value reaches its configured param1
     */
    public void onFirebaseApDauConfig(double ecpm) {
        // Runs on its own thread, so the caller does not wait on preference reads or event
        // logging. It keeps no counter and compares only the ecpm passed in.
        new Thread(() -> {
            // Returns before any key lookup when no config is held, so nothing is logged or stored
            // for this call.
            if (mResponseData == null) return;
            try {
                // param1 is read as a double, and an entry without it gives NaN. Since ecpm >= NaN
                // is false, such an entry does not fire. Example: param1 0.05 and ecpm 0.07 log
                // arpdau1, after which the stored flag makes this check false.
                if (mResponseData.has(FirebaseConstants.arp_dau_1) && ecpm >= mResponseData.getJSONObject(FirebaseConstants.arp_dau_1).optDouble("param1") && !FirebasePrefers.getArpDau1()) {
                    FirebaseManager.instance().logEvent(FirebaseConstants.arp_dau_1);
                    FirebasePrefers.setArpDau1();
                    AsdLog.LogE("==满足条件arpdau1");
                }
                // The five checks are independent, so one high ecpm can log several levels in a
                // single call. An entry that is not a JSON object throws, and the catch then skips
                // the remaining levels for that call.
                if (mResponseData.has(FirebaseConstants.arp_dau_2) && ecpm >= mResponseData.getJSONObject(FirebaseConstants.arp_dau_2).optDouble("param1") && !FirebasePrefers.getArpDau2()) {
                    FirebaseManager.instance().logEvent(FirebaseConstants.arp_dau_2);
                    FirebasePrefers.setArpDau2();
                    AsdLog.LogE("==满足条件arpdau2");
                }
                if (mResponseData.has(FirebaseConstants.arp_dau_3) && ecpm >= mResponseData.getJSONObject(FirebaseConstants.arp_dau_3).optDouble("param1") && !FirebasePrefers.getArpDau3()) {
                    FirebaseManager.instance().logEvent(FirebaseConstants.arp_dau_3);
                    FirebasePrefers.setArpDau3();
                    AsdLog.LogE("==满足条件arpdau3");
                }
                if (mResponseData.has(FirebaseConstants.arp_dau_4) && ecpm >= mResponseData.getJSONObject(FirebaseConstants.arp_dau_4).optDouble("param1") && !FirebasePrefers.getArpDau4()) {
                    FirebaseManager.instance().logEvent(FirebaseConstants.arp_dau_4);
                    FirebasePrefers.setArpDau4();
                    AsdLog.LogE("==满足条件arpdau4");
                }
                if (mResponseData.has(FirebaseConstants.arp_dau_5) && ecpm >= mResponseData.getJSONObject(FirebaseConstants.arp_dau_5).optDouble("param1") && !FirebasePrefers.getArpDau5()) {
                    FirebaseManager.instance().logEvent(FirebaseConstants.arp_dau_5);
                    FirebasePrefers.setArpDau5();
                    AsdLog.LogE("==满足条件arpdau5");
                }
            } catch (Exception e) {
                AsdLog.LogE("onFirebaseArpdauConfig 打点异常 " + e.getMessage());
            }
        }).start();

    }

    /**
     * rewarded total show count
     */
    public void onFirebaseRewardCount() {
        // Counts rewarded shows. The new count is persisted before the config is read, so it is
        // stored even when mResponseData is null and the following has call throws into the catch.
        new Thread(() -> {
            FirebasePrefers.setRewardAdCount(++mRewardCount);
            try {
                if (mResponseData.has(FirebaseConstants.reward_1)) {
                    // param1 is read as an int and widened to double for the comparison. A missing
                    // param1 reads as 0, so that level fires on the first call. Example: param1 3
                    // fires reward1 on the third call, when mRewardCount reaches 3, and later
                    // calls see the flag and skip.
                    double param = mResponseData.getJSONObject(FirebaseConstants.reward_1).optInt("param1");
                    if (mRewardCount >= param && !FirebasePrefers.getReward1()) {
                        FirebaseManager.instance().logEvent(FirebaseConstants.reward_1);
                        FirebasePrefers.setReward1();
                        AsdLog.LogE("==满足条件reward1");
                    }
                }
                // Every level is tested on each call, so levels with equal param1 values fire
                // together.
                if (mResponseData.has(FirebaseConstants.reward_2)) {
                    double param = mResponseData.getJSONObject(FirebaseConstants.reward_2).optInt("param1");
                    if (mRewardCount >= param && !FirebasePrefers.getReward2()) {
                        FirebaseManager.instance().logEvent(FirebaseConstants.reward_2);
                        FirebasePrefers.setReward2();
                        AsdLog.LogE("==满足条件reward2");
                    }
                }
                if (mResponseData.has(FirebaseConstants.reward_3)) {
                    double param = mResponseData.getJSONObject(FirebaseConstants.reward_3).optInt("param1");
                    if (mRewardCount >= param && !FirebasePrefers.getReward3()) {
                        FirebaseManager.instance().logEvent(FirebaseConstants.reward_3);
                        FirebasePrefers.setReward3();
                        AsdLog.LogE("==满足条件reward3");
                    }
                }
                if (mResponseData.has(FirebaseConstants.reward_4)) {
                    double param = mResponseData.getJSONObject(FirebaseConstants.reward_4).optInt("param1");
                    if (mRewardCount >= param && !FirebasePrefers.getReward4()) {
                        FirebaseManager.instance().logEvent(FirebaseConstants.reward_4);
                        FirebasePrefers.setReward4();
                        AsdLog.LogE("==满足条件reward4");
                    }
                }
                if (mResponseData.has(FirebaseConstants.reward_5)) {
                    double param = mResponseData.getJSONObject(FirebaseConstants.reward_5).optInt("param1");
                    if (mRewardCount >= param && !FirebasePrefers.getReward5()) {
                        FirebaseManager.instance().logEvent(FirebaseConstants.reward_5);
                        FirebasePrefers.setReward5();
                        AsdLog.LogE("==满足条件reward5");
                    }
                }
            } catch (Exception e) {
                // Any exception ends this call's remaining checks, including one raised by
                // FirebaseManager or FirebasePrefers, and the increment made above stays in place.
                AsdLog.LogE("onFirebaseRewardCount 打点异常" + e.getMessage());
            }
        }).start();
    }

    /**
     * Rewarded / Interstitial combine metrics
     */
    public void onFirebaseInterRvTotalECpm(double ecpm) {
        // Counts combined rewarded and interstitial eCPM reports, and persists the new count
        // before checking the five ecpm entries.
        new Thread(() -> {

            FirebasePrefers.setInterRewardECpmCount(++mInterRvECpmCount);

            try {
                if (mResponseData.has(FirebaseConstants.inter_rv_eCpm1)) {
                    JSONObject object = mResponseData.getJSONObject(FirebaseConstants.inter_rv_eCpm1);
                    int param2 = object.optInt("param2");
                    // Here the count must equal param2 rather than reach it, so each level has a
                    // single call in which it can match. Example: with param2 5 and param1 0.02,
                    // the fifth call logs ecpm1 only if its ecpm is at least 0.02; later calls,
                    // whose counts are past 5, no longer match. A missing param2 reads as 0, which
                    // a count starting from 0 does not equal after its increment.
                    if (mInterRvECpmCount == param2 && ecpm >= object.optDouble("param1") && !FirebasePrefers.getInterRvECpm1()) {
                        FirebaseManager.instance().logEvent(FirebaseConstants.inter_rv_eCpm1);
                        FirebasePrefers.setInterRvECpm1();
                        AsdLog.LogE("==满足条件ecpm1");
                    }
                }

                if (mResponseData.has(FirebaseConstants.inter_rv_eCpm2)) {
                    JSONObject object = mResponseData.getJSONObject(FirebaseConstants.inter_rv_eCpm2);
                    int param2 = object.optInt("param2");
                    if (mInterRvECpmCount == param2 && ecpm >= object.optDouble("param1") && !FirebasePrefers.getInterRvECpm2()) {
                        FirebaseManager.instance().logEvent(FirebaseConstants.inter_rv_eCpm2);
                        FirebasePrefers.setInterRvECpm2();
                        AsdLog.LogE("==满足条件ecpm2");
                    }
                }

                if (mResponseData.has(FirebaseConstants.inter_rv_eCpm3)) {
                    JSONObject object = mResponseData.getJSONObject(FirebaseConstants.inter_rv_eCpm3);
                    int param2 = object.optInt("param2");
                    if (mInterRvECpmCount == param2 && ecpm >= object.optDouble("param1") && !FirebasePrefers.getInterRvECpm3()) {
                        FirebaseManager.instance().logEvent(FirebaseConstants.inter_rv_eCpm3);
                        FirebasePrefers.setInterRvECpm3();
                        AsdLog.LogE("==满足条件ecpm3");
                    }
                }

                if (mResponseData.has(FirebaseConstants.inter_rv_eCpm4)) {
                    JSONObject object = mResponseData.getJSONObject(FirebaseConstants.inter_rv_eCpm4);
                    int param2 = object.optInt("param2");
                    if (mInterRvECpmCount == param2 && ecpm >= object.optDouble("param1") && !FirebasePrefers.getInterRvECpm4()) {
                        FirebaseManager.instance().logEvent(FirebaseConstants.inter_rv_eCpm4);
                        FirebasePrefers.setInterRvECpm4();
                        AsdLog.LogE("==满足条件ecpm4");
                    }
                }

                if (mResponseData.has(FirebaseConstants.inter_rv_eCpm5)) {
                    JSONObject object = mResponseData.getJSONObject(FirebaseConstants.inter_rv_eCpm5);
                    int param2 = object.optInt("param2");
                    if (mInterRvECpmCount == param2 && ecpm >= object.optDouble("param1") && !FirebasePrefers.getInterRvECpm5()) {
                        FirebaseManager.instance().logEvent(FirebaseConstants.inter_rv_eCpm5);
                        FirebasePrefers.setInterRvECpm5();
                        AsdLog.LogE("==满足条件ecpm5");
                    }
                }
            } catch (Exception e) {
                AsdLog.LogE("setInterRvTotalRevenue 异常打点" + e.getMessage());
            }
        }).start();
    }

    /**
     * Rewarded eCPM
     */
    public void onFirebaseRvECpm(double ecpm) {
        new Thread(() -> {
            // Counts rewarded eCPM reports. The persisted count feeds both the checks below and
            // onFirebaseRvInterCount.
            FirebasePrefers.setRvECpmCount(++mRewardECpmCount);
            try {
                if (mResponseData.has(FirebaseConstants.rv_ecpm_1)) {
                    JSONObject object = mResponseData.getJSONObject(FirebaseConstants.rv_ecpm_1);
                    // Both parameters are read as ints, so a fractional eCPM threshold such as 2.7
                    // is compared as 2. A level fires on the first call in which ecpm meets param1
                    // and the count has reached param2. Example: with param1 1 and param2 3, ecpm
                    // values 1.5, 0.4 and 1.2 fire on the third call.
                    int customEcpm = object.optInt("param1");
                    int sumEcpmCount = object.optInt("param2");
                    if (ecpm >= customEcpm && mRewardECpmCount >= sumEcpmCount && !FirebasePrefers.getRvECpm1()) {
                        FirebaseManager.instance().logEvent(FirebaseConstants.rv_ecpm_1);
                        FirebasePrefers.setRvECpm1();
                        AsdLog.LogE("==满足条件rv_ecpm_and_im_1");
                    }
                }

                if (mResponseData.has(FirebaseConstants.rv_ecpm_2)) {
                    JSONObject object = mResponseData.getJSONObject(FirebaseConstants.rv_ecpm_2);
                    int customEcpm = object.optInt("param1");
                    int sumEcpmCount = object.optInt("param2");
                    if (ecpm >= customEcpm && mRewardECpmCount >= sumEcpmCount && !FirebasePrefers.getRvECpm2()) {
                        FirebaseManager.instance().logEvent(FirebaseConstants.rv_ecpm_2);
                        FirebasePrefers.setRvECpm2();
                        AsdLog.LogE("==满足条件rv_ecpm_and_im_2");
                    }
                }

                if (mResponseData.has(FirebaseConstants.rv_ecpm_3)) {
                    JSONObject object = mResponseData.getJSONObject(FirebaseConstants.rv_ecpm_3);
                    int customEcpm = object.optInt("param1");
                    int sumEcpmCount = object.optInt("param2");
                    if (ecpm >= customEcpm && mRewardECpmCount >= sumEcpmCount && !FirebasePrefers.getRvECpm3()) {
                        FirebaseManager.instance().logEvent(FirebaseConstants.rv_ecpm_3);
                        FirebasePrefers.setRvECpm3();
                        AsdLog.LogE("==满足条件rv_ecpm_and_im_3");
                    }
                }

                if (mResponseData.has(FirebaseConstants.rv_ecpm_4)) {
                    JSONObject object = mResponseData.getJSONObject(FirebaseConstants.rv_ecpm_4);
                    int customEcpm = object.optInt("param1");
                    int sumEcpmCount = object.optInt("param2");
                    if (ecpm >= customEcpm && mRewardECpmCount >= sumEcpmCount && !FirebasePrefers.getRvECpm4()) {
                        FirebaseManager.instance().logEvent(FirebaseConstants.rv_ecpm_4);
                        FirebasePrefers.setRvECpm4();
                        AsdLog.LogE("==满足条件rv_ecpm_and_im_4");
                    }
                }

                if (mResponseData.has(FirebaseConstants.rv_ecpm_5)) {
                    JSONObject object = mResponseData.getJSONObject(FirebaseConstants.rv_ecpm_5);
                    int customEcpm = object.optInt("param1");
                    int sumEcpmCount = object.optInt("param2");
                    if (ecpm >= customEcpm && mRewardECpmCount >= sumEcpmCount && !FirebasePrefers.getRvECpm5()) {
                        FirebaseManager.instance().logEvent(FirebaseConstants.rv_ecpm_5);
                        FirebasePrefers.setRvECpm5();
                        AsdLog.LogE("==满足条件rv_ecpm_and_im_5");
                    }
                }
            } catch (Exception e) {
                AsdLog.LogE("onFirebaseRvECpm 打点异常" + e.getMessage());
            }
        }).start();
    }

    /**
     * Interstitial eCPM
     */
    public void onFirebaseInterECpm(double ecpm) {
        new Thread(() -> {
            // Uses the same scheme as onFirebaseRvECpm, but with the interstitial counter and the
            // inter_ecpm entries and flags.
            FirebasePrefers.setInterECpmCount(++mInterECpmCount);
            try {
                if (mResponseData.has(FirebaseConstants.inter_ecpm_1)) {
                    JSONObject object = mResponseData.getJSONObject(FirebaseConstants.inter_ecpm_1);
                    int customEcpm = object.optInt("param1");
                    int sumEcpmCount = object.optInt("param2");
                    // The count test uses >=, so a call with a low ecpm does not use up the level;
                    // a later call with a high enough ecpm still fires it.
                    if (ecpm >= customEcpm && mInterECpmCount >= sumEcpmCount && !FirebasePrefers.getInterECpm1()) {
                        FirebaseManager.instance().logEvent(FirebaseConstants.inter_ecpm_1);
                        FirebasePrefers.setInterECpm1();
                        AsdLog.LogE("==满足条件inter_ecpm_and_im_1");
                    }
                }

                if (mResponseData.has(FirebaseConstants.inter_ecpm_2)) {
                    JSONObject object = mResponseData.getJSONObject(FirebaseConstants.inter_ecpm_2);
                    int customEcpm = object.optInt("param1");
                    int sumEcpmCount = object.optInt("param2");
                    if (ecpm >= customEcpm && mInterECpmCount >= sumEcpmCount && !FirebasePrefers.getInterECpm2()) {
                        FirebaseManager.instance().logEvent(FirebaseConstants.inter_ecpm_2);
                        FirebasePrefers.setInterECpm2();
                        AsdLog.LogE("==满足条件inter_ecpm_and_im_2");
                    }
                }

                if (mResponseData.has(FirebaseConstants.inter_ecpm_3)) {
                    JSONObject object = mResponseData.getJSONObject(FirebaseConstants.inter_ecpm_3);
                    int customEcpm = object.optInt("param1");
                    int sumEcpmCount = object.optInt("param2");
                    if (ecpm >= customEcpm && mInterECpmCount >= sumEcpmCount && !FirebasePrefers.getInterECpm3()) {
                        FirebaseManager.instance().logEvent(FirebaseConstants.inter_ecpm_3);
                        FirebasePrefers.setInterECpm3();
                        AsdLog.LogE("==满足条件inter_ecpm_and_im_3");
                    }
                }

                if (mResponseData.has(FirebaseConstants.inter_ecpm_4)) {
                    JSONObject object = mResponseData.getJSONObject(FirebaseConstants.inter_ecpm_4);
                    int customEcpm = object.optInt("param1");
                    int sumEcpmCount = object.optInt("param2");
                    if (ecpm >= customEcpm && mInterECpmCount >= sumEcpmCount && !FirebasePrefers.getInterECpm4()) {
                        FirebaseManager.instance().logEvent(FirebaseConstants.inter_ecpm_4);
                        FirebasePrefers.setInterECpm4();
                        AsdLog.LogE("==满足条件inter_ecpm_and_im_4");
                    }
                }

                if (mResponseData.has(FirebaseConstants.inter_ecpm_5)) {
                    JSONObject object = mResponseData.getJSONObject(FirebaseConstants.inter_ecpm_5);
                    int customEcpm = object.optInt("param1");
                    int sumEcpmCount = object.optInt("param2");
                    if (ecpm >= customEcpm && mInterECpmCount >= sumEcpmCount && !FirebasePrefers.getInterECpm5()) {
                        FirebaseManager.instance().logEvent(FirebaseConstants.inter_ecpm_5);
                        FirebasePrefers.setInterECpm5();
                        AsdLog.LogE("==满足条件inter_ecpm_and_im_5");
                    }
                }
            } catch (Exception e) {
                AsdLog.LogE("onFirebaseInterECpm 打点异常" + e.getMessage());
            }
        }).start();
    }

    /**
     * Rewarded Interstitial Count
     */
    public void onFirebaseRvInterCount() {
        // Keeps no counter of its own. It compares the interstitial and rewarded eCPM counts
        // advanced by onFirebaseInterECpm and onFirebaseRvECpm, so it sees only the increments
        // that were made before this thread reads the fields.
        new Thread(() -> {
            try {
                if (mResponseData.has(FirebaseConstants.inter_rv_1)) {
                    JSONObject object = mResponseData.getJSONObject(FirebaseConstants.inter_rv_1);
                    int param1 = object.optInt("param1");
                    int param2 = object.optInt("param2");
                    // param1 bounds the interstitial count and param2 bounds the rewarded count,
                    // and both must be reached. Example: param1 2 and param2 4 fire once there
                    // have been at least two interstitial and four rewarded eCPM reports.
                    if (mInterECpmCount >= param1 && mRewardECpmCount >= param2 && !FirebasePrefers.getInterRv1()) {
                        FirebaseManager.instance().logEvent(FirebaseConstants.inter_rv_1);
                        FirebasePrefers.setInterRv1();
                        AsdLog.LogE("==满足条件inter_and_reward_1");
                    }
                }
                if (mResponseData.has(FirebaseConstants.inter_rv_2)) {
                    JSONObject object = mResponseData.getJSONObject(FirebaseConstants.inter_rv_2);
                    int param1 = object.optInt("param1");
                    int param2 = object.optInt("param2");
                    if (mInterECpmCount >= param1 && mRewardECpmCount >= param2 && !FirebasePrefers.getInterRv2()) {
                        FirebaseManager.instance().logEvent(FirebaseConstants.inter_rv_2);
                        FirebasePrefers.setInterRv2();
                        AsdLog.LogE("==满足条件inter_and_reward_2");
                    }
                }

                if (mResponseData.has(FirebaseConstants.inter_rv_3)) {
                    JSONObject object = mResponseData.getJSONObject(FirebaseConstants.inter_rv_3);
                    int param1 = object.optInt("param1");
                    int param2 = object.optInt("param2");
                    if (mInterECpmCount >= param1 && mRewardECpmCount >= param2 && !FirebasePrefers.getInterRv3()) {
                        FirebaseManager.instance().logEvent(FirebaseConstants.inter_rv_3);
                        FirebasePrefers.setInterRv3();
                        AsdLog.LogE("==满足条件inter_and_reward_3");
                    }
                }

                if (mResponseData.has(FirebaseConstants.inter_rv_4)) {
                    JSONObject object = mResponseData.getJSONObject(FirebaseConstants.inter_rv_4);
                    int param1 = object.optInt("param1");
                    int param2 = object.optInt("param2");
                    if (mInterECpmCount >= param1 && mRewardECpmCount >= param2 && !FirebasePrefers.getInterRv4()) {
                        FirebaseManager.instance().logEvent(FirebaseConstants.inter_rv_4);
                        FirebasePrefers.setInterRv4();
                        AsdLog.LogE("==满足条件inter_and_reward_4");
                    }
                }

                if (mResponseData.has(FirebaseConstants.inter_rv_5)) {
                    JSONObject object = mResponseData.getJSONObject(FirebaseConstants.inter_rv_5);
                    int param1 = object.optInt("param1");
                    int param2 = object.optInt("param2");
                    if (mInterECpmCount >= param1 && mRewardECpmCount >= param2 && !FirebasePrefers.getInterRv5()) {
                        FirebaseManager.instance().logEvent(FirebaseConstants.inter_rv_5);
                        FirebasePrefers.setInterRv5();
                        AsdLog.LogE("==满足条件inter_and_reward_5");
                    }
                }
            } catch (Exception e) {
                AsdLog.LogE("onFirebaseRvInterCount 打点异常" + e.getMessage());
            }
        }).start();
    }

    /**
     * Holder class whose static field is set up on first access, giving one lazily created
     * instance without explicit locking.
     */
    private static final class DataCacheHolder {
        private static FirebaseCache INSTANCE = new FirebaseCache();
    }
}
