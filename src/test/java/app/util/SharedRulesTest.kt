/*
 * Checks shared rules under Robolectric: the free prop counts and unpaid flags a fresh install
 * reads from PixelArtPreferences, the ordering of ColorDistance values, date parsing and same-day
 * checks, and where finished-work files sit under the app's files directory.
 */
package app.util

import android.graphics.Color
import app.prefs.PixelArtPreferences
import com.calvofen.by.wallpaper.module_common.CommonApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.text.SimpleDateFormat

@RunWith(RobolectricTestRunner::class)
class SharedRulesTest {

    @Test
    fun freshInstallHasFreePropsAndIsUnpaid() {
        // Expects 3 finds, 2 buckets and 2 bombs, which hold only while nothing in the run has
        // written these preferences.
        assertEquals(3, PixelArtPreferences.freePropsFind)
        assertEquals(2, PixelArtPreferences.freePropsBucket)
        assertEquals(2, PixelArtPreferences.freePropsBomb)
        assertFalse(PixelArtPreferences.isSubscribed)
        assertFalse(PixelArtPreferences.removeAdv)
    }

    @Test
    fun colourDistanceGrowsWithTheDifference() {
        assertEquals(0.0, ColorDistance.colorDistance(Color.RED, Color.RED), 0.0)
        val near = ColorDistance.colorDistance(Color.BLACK, Color.DKGRAY)
        val far = ColorDistance.colorDistance(Color.BLACK, Color.WHITE)
        // The near distance must lie between 0 and the far one, and far must be positive, so black
        // to dark grey never scores above black to white.
        assertTrue(near in 0.0..far && far > 0)
    }

    @Test
    fun datesParseAndCompareByDay() {
        // An empty string yields 0L rather than null.
        assertEquals(0L, "".parseDateToNullableMillis())
        // The expected value comes from the same yyyy-MM-dd pattern in the default time zone, so
        // the parse must give local midnight of that day.
        assertEquals(SimpleDateFormat("yyyy-MM-dd").parse("2024-03-05")!!.time, "2024-03-05".parseDateToNullableMillis())
        assertTrue(System.currentTimeMillis().isSameDay())
        // Two days back is 2 * 24 * 3600 * 1000 = 172,800,000 ms earlier and must not count as the
        // same day.
        assertFalse((System.currentTimeMillis() - 2 * 24 * 3600 * 1000L).isSameDay())
    }

    @Test
    fun finishPathsSitInTheResourceDir() {
        val dir = CommonApplication.getInstance().filesDir.absolutePath
        // The finish path joins the id and "finish" with no separator, so "abc" gives
        // <filesDir>/abcfinish, while the cover gif puts "finish" first and adds .gif.
        assertEquals(dir + File.separator + "abc" + "finish", "abc".customDataFinishPath())
        assertEquals(dir + File.separator + "finishabc.gif", "abc".newDataCoverGifPath())
    }
}
