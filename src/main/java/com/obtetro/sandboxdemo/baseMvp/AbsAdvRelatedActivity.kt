package com.obtetro.sandboxdemo.baseMvp

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import app.prefs.PixelArtPreferences
import app.util.NoopLogger
import com.applovin.mediation.MaxAd
import com.obtetro.sandboxdemo.App
import com.obtetro.sandboxdemo.R
import com.obtetro.sandboxdemo.adManager.KKSDKManager
import com.mitavio.sdk.mobileads.ALMaxSingleTon
import com.priletec.ads.AdController
import app.analytics.AnalyticsLogger
import app.wallpaper.viewmodel.GoodsBoughtViewModel

abstract class AbsAdvRelatedActivity : BaseActivity(), AdController.AdImpressionListener,
    ALMaxSingleTon.AdRevenueListener {

    private val viewModel: GoodsBoughtViewModel by viewModels()

    private fun registerAdListeners() {
        // Observes for this activity's lifecycle, so the goods count is refreshed while the screen
        // is active.
        App.getInstance().countLiveData.observe(this,
            { integer ->
                this.removeAdsViewModel().updateGoodsNum("GOODS_ID_REMOVE_ADS", goodsNum = integer)
            })
        // Both SDKs hold a single listener, so the most recently created activity receives the
        // callbacks.
        AdController.instance().setAdImpressionListener(this)
        ALMaxSingleTon.getInstance().setAdRevenueListener(this)
    }

    protected fun removeAdsViewModel() = viewModel

    /**
     * Returns 501 when subscribed, 502 when ads are removed or a stored use is spent, and null
     * when an ad must be shown.
     */
    protected fun checkAdPermission(): Int? {
        return when {
            PixelArtPreferences.isSubscribed -> 501
            PixelArtPreferences.removeAdv -> 502
            // Precedence is (value ?: 0) > 0, so an unset count is treated as zero. One use is
            // consumed here, e.g. 3 becomes 2, and it reports 502 like the removeAdv2 case.
            App.getInstance().countLiveData.value ?: 0 > 0 -> {
                App.getInstance().countLiveData.value = (App.getInstance().countLiveData.value ?: 1) - 1
                Toast.makeText(this,R.string.common_ad_used_tip, Toast.LENGTH_SHORT).show()
                502
            }
            else -> null
        }
    }

    override fun onAdLtvData(data: String?) {
        NoopLogger.logVerbose(logTag, "onAdLtvData = $data")
        // Stored so the interstitial and reward impression logs below can include this ad's info.
        adInfo = KKSDKManager.getInstanceLazy().parseAdInfo(data)
    }

    override fun onAdRevenue(ad: MaxAd?) {
        AnalyticsLogger.trackAdRevenue(ad)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerAdListeners()
    }

}
