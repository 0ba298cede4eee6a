/*
 * Drives the finish screens' "continue" button under Robolectric and reads back the error code
 * that the ad check reports through the analytics tracker. A reflective hook replaces the
 * tracker's private listener with one that collects the error_code of each "interstitial_location"
 * event. continueTap primes the tap counter, launches the screen, clicks and returns the one code
 * collected. Preferences and the app-wide ad-free count are shared by every test, so reset puts
 * them back after each one.
 */
package com.obtetro.sandboxdemo.baseMvp

import android.view.View
import app.prefs.PixelArtPreferences
import com.dranonix.AnalyticsTracker
import com.obtetro.pixelart.R
import com.calvofen.by.wallpaper.module_api.bean.GoodsBoughtBean
import com.calvofen.by.wallpaper.module_api.room.DBUserManager
import com.obtetro.sandboxdemo.App
import com.obtetro.sandboxdemo.activity.MainActivity
import com.obtetro.sandboxdemo.activity.newEdit.EditFinishActivity
import com.obtetro.sandboxdemo.fragment.offMain
import com.obtetro.sandboxdemo.fragment.waitUntil
import com.obtetro.sandboxdemo.pixel.edit.FreeColorEditFinishActivity
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * checkAdPermission's codes as a screen logs them: the finish screens' "continue" asks for an interstitial on
 * every third tap, and logs the code that kept it from showing (none when it may show).
 */
@RunWith(RobolectricTestRunner::class)
class AbsAdvRelatedActivityTest {

    /**
     * Filled by the hooked listener and cleared at the start of each continueTap, so single() sees
     * only the current tap's events.
     */
    private val codes = mutableListOf<String>()

    /**
     * The listener field is private, so it is opened by reflection to let the test both install
     * its collector and later set it back to null.
     */
    private val listenerField = AnalyticsTracker::class.java.getDeclaredField("listener").apply { isAccessible = true }

    @After
    fun reset() {
        // Drops the collector so later tests do not log into this test's list.
        listenerField.set(AnalyticsTracker.getInstance(), null)
        PixelArtPreferences.subStatus = 0
        PixelArtPreferences.removeAdv = false
        App.getInstance().countLiveData.value = 0
    }

    /** Taps "continue" as the given tap of the every-third rule; returns the code logged for it. */
    private fun continueTap(tap: Int, screen: Class<out AbsAdvRelatedActivity> = FreeColorEditFinishActivity::class.java): String {
        codes.clear()
        listenerField.set(AnalyticsTracker.getInstance(), AnalyticsTracker.EventListener { _, name, _, args ->
            if (name.endsWith("interstitial_location")) {
                // opt gives null when the event carries no error_code, and that case is recorded
                // as "none", meaning the ad may show.
                codes += JSONArray(args["params"] as String).getJSONObject(0).opt("error_code")?.toString() ?: "none"
            }
        })
        // The counter holds the taps already made, so tap 1 is stored as 0 and tap 2 as 1.
        PixelArtPreferences.nextEditInterstitialCountTimes = tap - 1
        // A nanoTime suffix gives each launch its own work id.
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), screen)
            .putExtra("KEY_INTENT_FREE_WORK_ID", "ads" + System.nanoTime())
            .putExtra("KEY_INTENT_EDIT_INO", true)
        // setup runs the activity through create, start and resume before the click, and idling
        // afterwards runs posted work so the event is logged before codes is read.
        Robolectric.buildActivity(screen, intent).setup().get().findViewById<View>(R.id.tvContinue)!!.performClick()
        ShadowLooper.idleMainLooper()
        // single() fails the test if no code or more than one code was logged.
        return codes.single()
    }

    @Test
    fun subscribedAndRemovedAdsAreLoggedWithoutSpendingAnAdFreeUse() {
        // With subStatus 1 the code is 501 even though removeAdv is also set. With removeAdv alone
        // it is 502, and the count stays at 2 because neither case spends a use.
        App.getInstance().countLiveData.value = 2
        PixelArtPreferences.subStatus = 1
        PixelArtPreferences.removeAdv = true
        assertEquals("501", continueTap(1))
        PixelArtPreferences.subStatus = 0
        assertEquals("502", continueTap(1))
        assertEquals(2, App.getInstance().countLiveData.value)
        assertEquals("502", continueTap(1, EditFinishActivity::class.java)) // the colour-by-number finish screen alike
    }

    /** The uses that the shop stored are read back at Main's start, and spent before an ad shows. */
    @Test
    fun boughtAdFreeUsesReadBackAtTheStart() {
        val goods = DBUserManager.getInstance().goodsBoughtDao
        // The stored row is written off the main thread, because Room refuses the test thread.
        offMain { goods.insertGoodsBought(GoodsBoughtBean("GOODS_ID_REMOVE_ADS", goodsNum = 10)) }
        try {
            Robolectric.buildActivity(MainActivity::class.java).setup()
            // Main's start loads the stored goodsNum into countLiveData asynchronously, so the
            // test pumps the looper until it reads 10.
            waitUntil { App.getInstance().countLiveData.value == 10 }
            assertEquals("502", continueTap(1))
            // One tap spends exactly one use: 10 becomes 9 and the code is 502.
            assertEquals(9, App.getInstance().countLiveData.value)
        } finally {
            // The row is written back with goodsNum 0 so a later Main start in another test reads
            // no bought uses.
            offMain { goods.insertGoodsBought(GoodsBoughtBean("GOODS_ID_REMOVE_ADS", goodsNum = 0)) }
        }
    }

    @Test
    fun anAdFreeUseIsSpentOneAtATimeThenTheAdMayShow() {
        // With one use left the tap spends it, so the count goes to 0 and the tip toast shows. The
        // next first-of-three tap finds none left and logs "none".
        App.getInstance().countLiveData.value = 1
        assertEquals("502", continueTap(1))
        assertEquals(0, App.getInstance().countLiveData.value)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.common_ad_used_tip), ShadowToast.getTextOfLatestToast())
        assertEquals("none", continueTap(1))
    }

    @Test
    fun tapsBetweenTheThirdsAreLoggedAs506AndSpendNothing() {
        App.getInstance().countLiveData.value = 1
        // Tap 2 falls between the thirds, so it is logged 506 before any use is spent and the
        // count stays 1.
        assertEquals("506", continueTap(2))
        assertEquals(1, App.getInstance().countLiveData.value)
    }
}
