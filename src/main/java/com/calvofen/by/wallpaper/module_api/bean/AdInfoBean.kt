/*
 * Holds one ad's type, eCPM text, instance and network names, plus a mutable eCPM number that
 * defaults to zero.
 */
package com.calvofen.by.wallpaper.module_api.bean

data class AdInfoBean(
    val adtype: String?,
    val ecpm: String?,
    val instanceID: String?,
    val networkName: String?,
    var ecpmValue: Float = 0f,
) {

    companion object {
        const val AD_TYPE_INTER = "inter"
        const val AD_TYPE_REWARD = "reward"
    }

}
