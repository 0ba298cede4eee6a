/*
 * Defines the keys that FirebaseCache looks up in the config object. Each key is also the name of
 * the logged event and is paired with its own stored flag. The keys come in six groups of five
 * levels each.
 */
package com.priletec.analytics.firebase;

public interface FirebaseConstants {
    /**
     * Keys for the combined rewarded and interstitial checks, where the call count must equal
     * param2.
     */
    String inter_rv_eCpm1 = "ecpm1";
    String inter_rv_eCpm2 = "ecpm2";
    String inter_rv_eCpm3 = "ecpm3";
    String inter_rv_eCpm4 = "ecpm4";
    String inter_rv_eCpm5 = "ecpm5";

    String inter_rv_1 = "inter_and_reward_1";
    String inter_rv_2 = "inter_and_reward_2";
    String inter_rv_3 = "inter_and_reward_3";
    String inter_rv_4 = "inter_and_reward_4";
    String inter_rv_5 = "inter_and_reward_5";

    /**
     * Keys for the rewarded checks, which need both an eCPM threshold (param1) and a report count
     * (param2).
     */
    String rv_ecpm_1 = "rv_ecpm_and_im_1";
    String rv_ecpm_2 = "rv_ecpm_and_im_2";
    String rv_ecpm_3 = "rv_ecpm_and_im_3";
    String rv_ecpm_4 = "rv_ecpm_and_im_4";
    String rv_ecpm_5 = "rv_ecpm_and_im_5";

    String inter_ecpm_1 = "inter_ecpm_and_im_1";
    String inter_ecpm_2 = "inter_ecpm_and_im_2";
    String inter_ecpm_3 = "inter_ecpm_and_im_3";
    String inter_ecpm_4 = "inter_ecpm_and_im_4";
    String inter_ecpm_5 = "inter_ecpm_and_im_5";

    String reward_1 = "reward1";
    String reward_2 = "reward2";
    String reward_3 = "reward3";
    String reward_4 = "reward4";
    String reward_5 = "reward5";

    String arp_dau_1 = "arpdau1";
    String arp_dau_2 = "arpdau2";
    String arp_dau_3 = "arpdau3";
    String arp_dau_4 = "arpdau4";
    String arp_dau_5 = "arpdau5";
}
