/*
 * Holds integer caps on finished picture, interstitial and reward counts, and on ad eCPM.
 */
package com.calvofen.by.wallpaper.module_api.bean

data class AfTdRuleBean(
    val maxPicFinishNum:Int,

    val maxInterstitialFinishNum:Int,
    val maxInterstitialEcpm:Int,

    val maxRewardFinishNum:Int,
    val maxRewardFinishEcpm:Int,
)
