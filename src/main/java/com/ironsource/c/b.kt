/*
 * Static getters for the SDK version, the OMID_LIB_VERSION constant and a fixed "7".
 */
package com.ironsource.c

import com.ironsource.sdk.utils.SDKUtils

object b {
    @JvmStatic
    fun a(): String = SDKUtils.getSDKVersion()

    @JvmStatic
    fun b(): String = com.ironsource.sdk.e.a.a.OMID_LIB_VERSION

    @JvmStatic
    fun c(): String = "7"
}
