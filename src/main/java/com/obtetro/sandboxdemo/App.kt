/*
 * Sets up app-wide services when the process starts: the greenDAO database, the notification
 * channel and the analytics libraries. It also holds state that screens share: the ad-free count,
 * the ad rule and the last interstitial time. The companion reaches the instance by casting mApp
 * from CommonApplication, so its getters throw unless mApp holds this App.
 */
package com.obtetro.sandboxdemo

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import com.calvofen.by.wallpaper.module_api.bean.AfTdRuleBean
import com.calvofen.by.wallpaper.module_common.CommonApplication
import com.dranonix.AnalyticsTracker
import com.priletec.analytics.Analytics
import com.obtetro.sandboxdemo.databaseAPI.dao.GreenDaoUtils

/** The Application that the manifest names. */
class App : CommonApplication() {

    companion object {
        /**
         * The JvmName keeps this property's getter from clashing with the getInstance function
         * below on the JVM.
         */
        @get:JvmName("instanceOf")
        val instance: App get() = mApp as App

        @JvmStatic
        fun getInstance(): App = instance

        @JvmStatic
        fun getAppContext(): Context = instance.applicationContext

        /**
         * When the setting is missing, deviceId is the empty string instead of null.
         */
        @get:SuppressLint("HardwareIds")
        val deviceId: String
            get() = Settings.Secure.getString(instance.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    /** Ad-free uses left (AbsAdvRelatedActivity spends them, the shop and MainActivity's start set them). */
    val countLiveData = MutableLiveData<Int>()

    /** The ad rule; AdRuleViewModel replaces it with the server's. Counts as AnalyticsLogger's notes give. */
    var adRuleBean = AfTdRuleBean(3, 3, 0, 2, 0)

    /**
     * Holds 0 until a time is stored.
     */
    var lastInterstitialTime = 0L

    /**
     * Returns the same LiveData object as countLiveData.
     */
    fun getRemoveAdsLiveData(): MutableLiveData<Int> = countLiveData

    override fun onCreate() {
        super.onCreate()
        // The database is initialised before the channel and analytics set-up.
        GreenDaoUtils.initGreenDao(this)
        // AliPushMessageReceiver posts its notifications on this channel.
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder("channel_pixel_art_gp_id", NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(getString(R.string.app_name))
                .build()
        )
        // The analytics ids are placeholders: the real ones are the publisher's.
        AnalyticsTracker.getInstance().initialize(this, "pixelart", "YOUR_THINKINGDATA_APP_ID", "")
        Analytics.instance().initThinkingData(this, "YOUR_THINKINGDATA_APP_ID")
        Analytics.instance().initAppsFlyer(this, "YOUR_APPSFLYER_DEV_KEY")
    }
}
