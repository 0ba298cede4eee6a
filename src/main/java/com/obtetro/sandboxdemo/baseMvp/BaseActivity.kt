/*
 * Base class for screens: onCreate sets the layout, runs the subclass hooks initViews, initData
 * and initListeners in that order, and then registers with the event bus if eventBusEnabled is
 * true. onDestroy unregisters under the same flag. It also has helpers that show interstitial and
 * reward ads through AdController and log each step to analytics, and one that starts a purchase.
 * adInfo is shared state: subclasses fill it and the ad callbacks send it with eCPM events.
 */
package com.obtetro.sandboxdemo.baseMvp

import android.graphics.Color
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import relation.BeanResourceRelationTemplateInfo as ResourceTemplateInfo
import app.util.NoopLogger
import com.calvofen.by.wallpaper.module_api.bean.AdInfoBean
import com.obtetro.sandboxdemo.R
import com.obtetro.sandboxdemo.pay.PurchaseUtil
import com.priletec.ads.AdController
import kotlinx.coroutines.launch
import app.analytics.AnalyticsLogger
import eventbus.EventBusHelper

abstract class BaseActivity : AppCompatActivity() {

    protected var dialog: ResourceTemplateInfo? = null
    /**
     * Starts as null here; a subclass sets it from ad data, and the eCPM trackers get whatever it
     * holds when an ad closes or completes.
     */
    protected var adInfo: AdInfoBean? = null

    /**
     * Kotlin gives anonymous classes a null simple name, so this tag can be null.
     */
    protected val logTag: String? = this::class.simpleName
    /**
     * Read at registration in onCreate and again at unregistration in onDestroy, so a subclass
     * must settle its value before the onCreate hooks finish and keep it after that.
     */
    protected var eventBusEnabled = true


    fun showInterstitialAd(location: String, picId: String, onClosed: (() -> Unit)? = null) {
        NoopLogger.logVerbose("Ads", "播放插屏广告")
        // When no interstitial is ready, only the trigger click is logged, with error code 302,
        // and onClosed is never called.
        if (AdController.instance().hasInterstitial(this)) {
            AnalyticsLogger.trackClick("ad", "content", "interstitial_trigger", "position", location, "pic_id", picId)
            AdController.instance().showInterstitial(this, null, object : AdController.VideoAdListener {
                override fun onClose() {
                    // The caller's callback runs before the impression and eCPM events are logged.
                    if (onClosed != null) {
                        onClosed()
                    }
                    AnalyticsLogger.trackTask(
                        "ad",
                        "content",
                        "interstitial_impression",
                        true,
                        "position",
                        location,
                        "pic_id",
                        picId
                    )
                    AnalyticsLogger.trackInterstitialEcpm(adInfo)
                }

                override fun onOpen() {
                    AnalyticsLogger.trackTask(
                        "ad",
                        "content",
                        "interstitial_open",
                        true,
                        "position",
                        location,
                        "pic_id",
                        picId
                    )
                }

                override fun omComplete() {
                }
            })
        } else {
            AnalyticsLogger.trackClick(
                "ad",
                "content",
                "interstitial_trigger",
                "position",
                location,
                "pic_id",
                picId,
                "error_code",
                302
            )
        }
    }

    /**
     * completeFun, the reward, runs only from omComplete; closing the ad before then grants
     * nothing, because onClose is empty.
     */
    fun showRewardAd(location: String, picId: String, adsHidden: Boolean, completeFun: () -> Unit) {
        NoopLogger.logVerbose("Ads", "播放激励广告  AdsHide = false")
        AnalyticsLogger.trackClick("ad", "window", "reward_trigger", "position", location, "pic_id", picId)

        if (AdController.instance().hasRewardVideo(this)) {
            AdController.instance().showRewardVideo(this, null, object : AdController.VideoAdListener {
                override fun onClose() {
                }

                override fun onOpen() {
                    AnalyticsLogger.trackTask(
                        "ad",
                        "content",
                        "reward_open",
                        true,
                        "position",
                        location,
                        "pic_id",
                        picId
                    )
                }

                override fun omComplete() {
                    completeFun()
                    AnalyticsLogger.trackTask(
                        "ad",
                        "content",
                        "reward_impression",
                        true,
                        "position",
                        location,
                        "pic_id",
                        picId
                    )
                    AnalyticsLogger.trackRewardEcpm(adInfo)
                }
            })
        } else {
            // When no reward video is ready, this logs error 302 and shows the reward tip toast.
            AnalyticsLogger.trackClick("ad", "window", "reward_error", "error_code", 302)
            if (adsHidden) {
                Toast.makeText(this, R.string.reward_ads_tip, Toast.LENGTH_SHORT).show()
            } else {

                Toast.makeText(this, R.string.reward_ads_tip, Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun startPurchase(sku: String, offerId: String? = null, basePlanId: String? = null) {
        // Launched in lifecycleScope, so the purchase coroutine is cancelled if the activity is
        // destroyed.
        this@BaseActivity.lifecycleScope.launch { PurchaseUtil.purchase(sku, offerId, this@BaseActivity) }
    }

    /**
     * Immersive status bar: the screen's own colour shows through it; [darkIcons] darkens its icons
     * for a light screen.
     */
    protected fun immersiveStateBar(darkIcons: Boolean) {
        // A transparent bar shows whatever lies behind it.
        window.statusBarColor = Color.TRANSPARENT
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = darkIcons
    }

    /** 返回布局资源ID */
    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initViews()

    abstract fun initData()

    abstract fun initListeners()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView comes first so that the hooks run against an inflated layout.
        setContentView(getLayoutId())
        initViews()
        initData()
        initListeners()
        // Registration comes last, so events cannot reach the activity before its hooks have run.
        if (eventBusEnabled) EventBusHelper.getInstance().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (eventBusEnabled) EventBusHelper.getInstance().unregister(this)
    }
}
