/*
 * Adds ad gating and ad callbacks on top of BaseActivity. onCreate makes the activity the
 * impression and revenue listener on the two ad singletons, and it mirrors the app-wide count
 * LiveData into the goods view model. showGuardedInterstitialAd throttles next_pic requests and
 * asks checkAdPermission whether an ad may run. It then either shows BaseActivity's interstitial
 * or logs the reason code, while onAdLtvData fills the adInfo that BaseActivity sends with eCPM
 * events.
 */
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
        // This activity is the lifecycle owner, so each count value is copied to the view model
        // under GOODS_ID_REMOVE_ADS only while the activity is active.
        App.getInstance().countLiveData.observe(this,
            { integer ->
                this.removeAdsViewModel().updateGoodsNum("GOODS_ID_REMOVE_ADS", goodsNum = integer)
            })
        AdController.instance().setAdImpressionListener(this)
        ALMaxSingleTon.getInstance().setAdRevenueListener(this)
    }

    protected fun removeAdsViewModel() = viewModel

    /**
     * Returns null when an ad may be shown, or else a reason code: 501 for a subscription, 502 for
     * removed ads or the count branch; that third branch also lowers the shared count and shows a
     * toast.
     */
    protected fun checkAdPermission(): Int? {
        return when {
            PixelArtPreferences.isSubscribed -> 501
            PixelArtPreferences.removeAdv -> 502
            App.getInstance().countLiveData.value ?: 0 > 0 -> {
                App.getInstance().countLiveData.value = (App.getInstance().countLiveData.value ?: 1) - 1
                Toast.makeText(this,R.string.common_ad_used_tip, Toast.LENGTH_SHORT).show()
                502
            }
            else -> null
        }
    }

    // Only every third "next picture" tap checks the interstitial; the others are logged with code 506.
    protected fun showGuardedInterstitialAd(adPosition: String, picId: String) {
        // -1 stands for any position other than next_pic, which shows no ad and logs nothing.
        var errorCode: Int? = -1
        if (adPosition == "next_pic") {
            PixelArtPreferences.nextEditInterstitialCountTimes = PixelArtPreferences.nextEditInterstitialCountTimes + 1
            // The counter is raised before the test, so taps 1, 4 and 7 go on to the permission
            // check and taps 2, 3, 5 and 6 are logged with 506.
            errorCode = if (PixelArtPreferences.nextEditInterstitialCountTimes % 3 == 1) null else 506
            if (errorCode == null) {
                errorCode = checkAdPermission()
            }
        }
        if (errorCode != -1) {
            if (errorCode == null) {
                AnalyticsLogger.trackClick("ad", "content", "interstitial_location", "position", adPosition, "pic_id", picId)
                showInterstitialAd(adPosition, picId)
            } else {
                AnalyticsLogger.trackClick(
                    "ad", "content", "interstitial_location", "position", adPosition, "pic_id", picId,
                    "error_code", errorCode
                )
            }
        }
    }

    override fun onAdLtvData(data: String?) {
        NoopLogger.logVerbose(logTag, "onAdLtvData = $data")
        // Kept in the shared adInfo so that later interstitial and reward eCPM events carry it.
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
