/*
 * Wraps the AdController SDK: starts it with a listener that only logs the init result, and turns
 * an ad-info JSON string into an AdInfoBean with a float ecpmValue. A single shared instance comes
 * from getInstanceLazy.
 */
package com.obtetro.sandboxdemo.adManager

import android.app.Activity
import com.calvofen.by.wallpaper.module_api.bean.AdInfoBean
import com.google.gson.Gson
import com.priletec.ads.AdController
import kotlin.LazyThreadSafetyMode
import app.util.NoopLogger

class KKSDKManager {

    private val gson = Gson()

    fun initAds(mActivity: Activity?, isDebug: Boolean) {
        AdController.instance().init(mActivity, AdInitListener())
    }

    /**
     * 解析广告信息 JSON
     */
    fun parseAdInfo(json: String?): AdInfoBean? {
        try {
            if (json.isNullOrEmpty()) {
                return null
            }
            val bean: AdInfoBean = gson.fromJson(json, AdInfoBean::class.java)
            // Null is returned for empty input, a parse error, or a missing ecpm, so callers get a
            // bean only with ecpmValue set.
            if (bean.ecpm != null) {
                val ecpm = bean.ecpm
                bean.ecpmValue = ecpm?.toFloat() ?: 0.0f
                return bean
            }
        } catch (e: Exception) {
            return null
        }
        return null
    }

    internal class AdInitListener : AdController.MediationListener {
        override fun onInitSucceed() {
            NoopLogger.logVerbose("KKSDKManager", "onInitSucceed")
        }

        override fun onFailed(error: String) {
            NoopLogger.logVerbose("KKSDKManager", "onFailed==$error")
        }
    }

    companion object {
        /**
         * SYNCHRONIZED makes the first caller build the one instance; later calls reuse it.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { KKSDKManager() }
        fun getInstanceLazy(): KKSDKManager {
            return instanceLazy.value
        }
    }
}
