/*
 * Checks that the manifest's application class App starts, registers itself as the
 * CommonApplication instance and reports non-zero screen metrics. It also checks that opening
 * MainActivity with a push extra makes the analytics SDK log a track call for the push-click
 * event.
 */
package com.obtetro.sandboxdemo

import android.content.Intent
import app.util.ScreenMetrics
import cn.thinkingdata.android.ThinkingAnalyticsSDK
import com.calvofen.by.wallpaper.module_common.CommonApplication
import com.obtetro.sandboxdemo.activity.MainActivity
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @Test
    fun appStartsFromTheManifest() {
        val app = RuntimeEnvironment.getApplication()
        // The same instance must be reachable through CommonApplication.mApp and through
        // App.getInstance().
        assertTrue(app is App)
        assertSame(app, CommonApplication.mApp)
        assertSame(app, App.getInstance())
        assertTrue(ScreenMetrics.getScreenWidth() > 0 && ScreenMetrics.getScreenHeight() > 0)
    }

    /** The analytics start with the app: a tapped push's click reaches ThinkingData under its full name. */
    @Test
    fun analyticsStartWithTheApp() {
        // Track logging makes the SDK write each event under the ThinkingAnalytics log tag, where
        // ShadowLog can read it.
        ThinkingAnalyticsSDK.enableTrackLog(true)
        ShadowLooper.idleMainLooper()
        val app = RuntimeEnvironment.getApplication()
        // extraMap carries JSON with type dailyPush, which MainActivity must turn into the
        // push-click event.
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("extraMap", """{"type":"dailyPush"}""")).setup()
        assertTrue(ShadowLog.getLogsForTag("ThinkingAnalytics").any { it.msg.startsWith("track pixelart_click_push_content__tap_enter ") })
    }
}
