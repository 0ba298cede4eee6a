/*
 * Reports analytics for the app: ad eCPM and picture-completion milestones go out once through
 * logAppFlyerEvent, click, show, task and page-view events are packed into JSON and handed to
 * AnalyticsTracker, and MaxAd revenue is sent to Firebase. The milestone methods share counters
 * and reported flags kept in PixelArtPreferences, and compare them with limits read from
 * App.instance.adRuleBean. trackAdRevenue also carries small revenue from one call to the next in
 * PixelArtPreferences.TaichiTroasCache until the total reaches a threshold. The tracker methods
 * take key/value pairs as varargs, and they catch and log any failure instead of throwing.
 */
package app.analytics

import android.os.Bundle
import app.prefs.PixelArtPreferences
import app.util.NoopLogger
import app.util.logWithTag
import com.applovin.mediation.MaxAd
import com.calvofen.by.wallpaper.module_api.bean.AdInfoBean
import com.dranonix.AnalyticsTracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.Param
import com.obtetro.sandboxdemo.App
import com.priletec.analytics.Analytics
import org.json.JSONArray
import org.json.JSONObject

/**
 * 埋点工具：点击 / 曝光 / 页面 / 任务事件、AppsFlyer 事件以及 Firebase 广告收益上报。
 *
 * 点击、曝光、页面、任务事件的异常会被捕获并记录，不影响业务。
 */
object AnalyticsLogger {

    // -------- 广告 ecpm --------

    fun trackInterstitialEcpm(adInfoBean: AdInfoBean?) {
        // Once the event has been sent, this flag stays true, so every later call returns here and
        // the counter stops growing.
        if (PixelArtPreferences.afTdInterstitialReported) return
        if (adInfoBean == null) return
        if (adInfoBean.adtype != "inter") return

        NoopLogger.logVerbose("TDEventUtils", "inter ecpm = " + adInfoBean.ecpm)

        // Only ads whose ecpmValue reaches maxInterstitialEcpm count toward the milestone; cheaper
        // ones leave the counter unchanged.
        if (adInfoBean.ecpmValue < App.instance.adRuleBean.maxInterstitialEcpm) return

        PixelArtPreferences.afTdInterstitialTimes = PixelArtPreferences.afTdInterstitialTimes + 1

        // With maxInterstitialFinishNum at 3, the third qualifying interstitial fires
        // interstitial_ecpm, and the stored count then stays at its last value.
        if (PixelArtPreferences.afTdInterstitialTimes
            >= App.instance.adRuleBean.maxInterstitialFinishNum
        ) {
            NoopLogger.logVerbose("TDEventUtils", "af--interstitial_ecpm--已打")
            Analytics.instance().logAppFlyerEvent("interstitial_ecpm")
            PixelArtPreferences.afTdInterstitialReported = true
        }
    }

    /**
     * Same flow as trackInterstitialEcpm, for ads whose adtype is reward, checked against
     * maxRewardFinishEcpm and counted against maxRewardFinishNum.
     */
    fun trackRewardEcpm(adInfoBean: AdInfoBean?) {
        if (PixelArtPreferences.afTdRewardReported) return
        if (adInfoBean == null) return
        if (adInfoBean.adtype != "reward") return

        NoopLogger.logVerbose("TDEventUtils", "reward ecpm = " + adInfoBean.ecpm)

        if (adInfoBean.ecpmValue < App.instance.adRuleBean.maxRewardFinishEcpm) return

        PixelArtPreferences.afTdRewardTimes = PixelArtPreferences.afTdRewardTimes + 1

        if (PixelArtPreferences.afTdRewardTimes
            >= App.instance.adRuleBean.maxRewardFinishNum
        ) {
            NoopLogger.logVerbose("TDEventUtils", "af--reward_ecpm--已打")
            Analytics.instance().logAppFlyerEvent("reward_ecpm")
            PixelArtPreferences.afTdRewardReported = true
        }
    }

    // -------- 埋点 --------

    fun trackClick(
        page: String,
        container: String,
        action: String?,
        vararg property: Any
    ) {
        // runCatching catches an odd property count as well as any error from JSONObject or the
        // tracker, so the event is dropped and only the message is logged with the action.
        runCatching {
            if (property.size % 2 != 0) {
                throw RuntimeException("property length must to be even, page = $page")
            }
            val jsonObject = JSONObject()
            val jsonArray = JSONArray()
            jsonArray.put(jsonObject)
            // Property values are read as key, value pairs: ("id", 5, "from", "home") gives
            // [{"id":5,"from":"home"}]; keys go through toString, and a repeated key keeps its
            // last value.
            for (i in 0 until property.size / 2) {
                jsonObject.put(property[i * 2].toString(), property[i * 2 + 1])
            }
            NoopLogger.logVerbose(
                "TDEventUtils",
                "click --> $page == $container == $action == $jsonObject"
            )

            // The single JSON object is wrapped in a one-element array and passed to the tracker
            // as that array's string.
            AnalyticsTracker.getInstance().trackClickEvent(page, container, action, jsonArray.toString())

        }.onFailure {
            "$action error = ${it.message}".logWithTag("think==event==")
        }

    }

    fun trackAdRevenue(ad: MaxAd?) {
        if (ad == null) return
        // One bundle carrying platform, network, format, unit id, revenue and USD currency serves
        // both Firebase events below.
        val adRevenueParams = Bundle()
        val admRevenue = ad.revenue

        NoopLogger.logVerbose("TDEventUtils", "revenue = $admRevenue")
        val ad_platform = "appLovin"
        val ad_source = ad.networkName
        val ad_format = ad.format.displayName
        val ad_unit_id = ad.adUnitId
        adRevenueParams.putString(FirebaseAnalytics.Param.AD_PLATFORM, ad_platform) //媒介
        adRevenueParams.putString(FirebaseAnalytics.Param.AD_SOURCE, ad_source) //广告商
        adRevenueParams.putString(FirebaseAnalytics.Param.AD_FORMAT, ad_format)  //广告类型
        adRevenueParams.putString(FirebaseAnalytics.Param.AD_UNIT_NAME, ad_unit_id) //广告ID
        adRevenueParams.putDouble(Param.VALUE, admRevenue)
        adRevenueParams.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
        val firebaseAnalytics_ad = FirebaseAnalytics.getInstance(App.instance)
        firebaseAnalytics_ad.logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, adRevenueParams)

        val firebaseAnalytics = FirebaseAnalytics.getInstance(App.instance)
        firebaseAnalytics.logEvent("Ad_Impression_Revenue", adRevenueParams)

        // Revenue is added to the cached remainder as a Float, so small impressions build up until
        // their total reaches 0.01: a cache of 0.004 plus 0.007 gives 0.011, which is logged as
        // Total_Ads_Revenue_001 and clears the cache, while 0.004 plus 0.003 is just stored as
        // 0.007.
        var adRevenue = (PixelArtPreferences.TaichiTroasCache + admRevenue).toFloat()

        NoopLogger.logVerbose("TDEventUtils", "currentTaichiTroasCache = $adRevenue")
        if (adRevenue >= 0.01) {
            val bundle = Bundle().also {
                it.putDouble(Param.VALUE, adRevenue.toDouble())
                it.putString(Param.CURRENCY, "USD")
            }
            firebaseAnalytics.logEvent("Total_Ads_Revenue_001", bundle)
            PixelArtPreferences.TaichiTroasCache = 0f
        } else {
            PixelArtPreferences.TaichiTroasCache = adRevenue
        }
    }

    /**
     * Like trackClick, with the status flag passed through to trackTaskEvent; a failure is logged
     * without the action.
     */
    fun trackTask(
        page: String,
        container: String,
        action: String?,
        status: Boolean,
        vararg property: Any
    ) {
        runCatching {
            if (property.size % 2 != 0) {
                throw RuntimeException("property length must to be even, page = $page")
            }
            val jsonObject = JSONObject()
            val jsonArray = JSONArray()
            jsonArray.put(jsonObject)
            for (i in 0 until property.size / 2) {
                jsonObject.put(property[i * 2].toString(), property[i * 2 + 1])
            }
            NoopLogger.logVerbose(
                "TDEventUtils",
                "task --> $page == $container == $action == $status == $jsonObject"
            )

            AnalyticsTracker.getInstance().trackTaskEvent(page, container, action, status, jsonArray.toString())
        }.onFailure {
            "error = ${it.message}".logWithTag("think==event==")
        }
    }

    /**
     * Like trackClick, reporting through trackShowEvent.
     */
    fun trackShow(
        page: String,
        container: String,
        action: String?,
        vararg property: Any
    ) {
        runCatching {
            if (property.size % 2 != 0) {
                throw RuntimeException("property length must to be even, page = $page")
            }
            val jsonObject = JSONObject()
            val jsonArray = JSONArray()
            jsonArray.put(jsonObject)
            for (i in 0 until property.size / 2) {
                jsonObject.put(property[i * 2].toString(), property[i * 2 + 1])
            }
            NoopLogger.logVerbose(
                "TDEventUtils",
                "show --> $page == $container == $action == $jsonObject"
            )

            AnalyticsTracker.getInstance().trackShowEvent(page, container, action, jsonArray.toString())
        }.onFailure {
            "error = ${it.message}".logWithTag("think==event==")
        }
    }

    /**
     * Starts a page view for page with the packed properties; an odd number of property values
     * throws inside runCatching, and only the error message is logged.
     */
    fun trackPvBegin(page: String, vararg property: Any) {
        runCatching {
            if (property.size % 2 != 0) {
                if (property.isNotEmpty()) {
                    throw RuntimeException("property length must to be even, page = $page")
                }
                AnalyticsTracker.getInstance().trackPvBegin(page, "")
                return@runCatching
            }
            val jsonObject = JSONObject()
            val jsonArray = JSONArray()
            jsonArray.put(jsonObject)
            for (i in 0 until property.size / 2) {
                jsonObject.put(property[i * 2].toString(), property[i * 2 + 1])
            }
            NoopLogger.logVerbose("TDEventUtils", "pvBegin --> $page == $jsonObject")

            AnalyticsTracker.getInstance().trackPvBegin(page, jsonArray.toString())
        }.onFailure {
            "error = ${it.message}".logWithTag("think==event==")
        }
    }

    /**
     * Counts finished pictures without any threshold on value; when the count reaches
     * maxPicFinishNum, finish_pic is sent, and the reported flag blocks further counting.
     */
    fun trackFinishPic() {
        if (PixelArtPreferences.afTdFinishPicReported) return
        PixelArtPreferences.afTdFinishPicTimes = PixelArtPreferences.afTdFinishPicTimes + 1
        NoopLogger.logVerbose("TDEventUtils", "afTdFinishPicTimes = ${PixelArtPreferences.afTdFinishPicTimes}")
        if (PixelArtPreferences.afTdFinishPicTimes >= App.instance.adRuleBean.maxPicFinishNum) {
            NoopLogger.logVerbose("TDEventUtils", "af--finish_pic--已打")
            Analytics.instance().logAppFlyerEvent("finish_pic")
            PixelArtPreferences.afTdFinishPicReported = true
        }
    }
}
