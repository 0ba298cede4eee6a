package com.obtetro.sandboxdemo

import app.util.ScreenMetrics
import com.calvofen.by.wallpaper.module_common.CommonApplication
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @Test
    fun appStartsFromTheManifest() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        assertSame(app, CommonApplication.mApp)
        assertSame(app, App.getInstance())
        assertTrue(ScreenMetrics.getScreenWidth() > 0 && ScreenMetrics.getScreenHeight() > 0)
    }
}
