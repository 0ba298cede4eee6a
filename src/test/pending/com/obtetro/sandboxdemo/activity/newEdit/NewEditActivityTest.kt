package com.obtetro.sandboxdemo.activity.newEdit

import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.ProgressBar
import app.prefs.PixelArtPreferences
import com.calvofen.by.wallpaper.module_api.bean.BeanContentSnapshotDBM
import com.calvofen.by.wallpaper.module_api.bean.BeanResourceContentsDBM
import com.calvofen.by.wallpaper.module_api.room.DBDataManager
import com.obtetro.pixelart.R
import com.obtetro.sandboxdemo.view.NumViewNewTool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
class NewEditActivityTest {
    private val red = Color.rgb(220, 20, 20)
    private val blue = Color.rgb(20, 20, 220)

    /** 4x4: 6 red, 2 blue, 8 white: red is number 1, blue number 2. */
    @Before
    fun picture() {
        val app = RuntimeEnvironment.getApplication()
        val bmp = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        bmp.eraseColor(Color.WHITE)
        for (i in 0 until 6) bmp.setPixel(i % 4, i / 4, red)
        bmp.setPixel(0, 3, blue); bmp.setPixel(1, 3, blue)
        val dir = File(app.filesDir, "p1").apply { mkdirs() }
        FileOutputStream(File(dir, "image.png")).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        DBDataManager.getInstance().resourceContentsDao.insertResource(
            BeanResourceContentsDBM(id = "p1", contentSnapshot = BeanContentSnapshotDBM(code = "p1", resource = "image.png")))
    }

    private fun open(): ActivityController<NewEditActivity> {
        val c = Robolectric.buildActivity(NewEditActivity::class.java,
            android.content.Intent().putExtra("KEY_INTENT_EDIT_RES_ID", "p1")).setup()
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        return c
    }

    private fun tap(view: NumViewNewTool, index: Int) {
        val x = view.getCellX(index) + 5
        val y = view.getCellY(index) + 5
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun rightNumberFillsAndMovesProgressWrongDoesNot() {
        val a = open().get()
        val num = a.findViewById<NumViewNewTool>(R.id.view_num)!!
        assertEquals(1, num.clickNum)
        tap(num, 13) // blue cell while red is selected
        assertEquals(0, a.findViewById<ProgressBar>(R.id.pbColoring)!!.progress)
        tap(num, 0)
        assertEquals(12, a.findViewById<ProgressBar>(R.id.pbColoring)!!.progress)
    }

    @Test
    fun lastCellOpensFinishAndWritesPng() {
        val a = open().get()
        val num = a.findViewById<NumViewNewTool>(R.id.view_num)!!
        for (i in 0 until 6) tap(num, i)
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(2, num.clickNum)
        tap(num, 12); tap(num, 13)
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS)
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        val next = shadowOf(a).nextStartedActivity
        assertEquals(EditFinishActivity::class.java.name, next.component!!.className)
        assertTrue(File(a.filesDir, "p1finish").exists())
    }

    @Test
    fun bucketFillsTheRegionAndSpendsOne() {
        val a = open().get()
        val num = a.findViewById<NumViewNewTool>(R.id.view_num)!!
        val before = PixelArtPreferences.freePropsBucket
        a.findViewById<android.view.View>(R.id.psvBucket)!!.findViewById<android.view.View>(R.id.clProps)!!.performClick()
        tap(num, 0)
        assertEquals(before - 1, PixelArtPreferences.freePropsBucket)
        assertEquals(75, a.findViewById<ProgressBar>(R.id.pbColoring)!!.progress)
    }

    @Test
    fun bombFillsAroundTheTapAndSpendsOne() {
        val a = open().get()
        val num = a.findViewById<NumViewNewTool>(R.id.view_num)!!
        val before = PixelArtPreferences.freePropsBomb
        a.findViewById<android.view.View>(R.id.psvBomb)!!.findViewById<android.view.View>(R.id.clProps)!!.performClick()
        tap(num, 0)
        assertEquals(before - 1, PixelArtPreferences.freePropsBomb)
        assertEquals(100, a.findViewById<ProgressBar>(R.id.pbColoring)!!.progress)
    }

    @Test
    fun withNoBucketLeftItAsksForAReward() {
        PixelArtPreferences.freePropsBucket = 0
        val a = open().get()
        val num = a.findViewById<NumViewNewTool>(R.id.view_num)!!
        a.findViewById<android.view.View>(R.id.psvBucket)!!.findViewById<android.view.View>(R.id.clProps)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(a.supportFragmentManager.findFragmentByTag("RewardPropsFragment") != null)
        tap(num, 0)
        assertEquals(12, a.findViewById<ProgressBar>(R.id.pbColoring)!!.progress)
    }

    @Test
    fun leavingSavesAndReopeningResumes() {
        val c = open()
        tap(c.get().findViewById<NumViewNewTool>(R.id.view_num)!!, 0)
        c.pause()
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        c.stop().destroy()
        val again = open().get()
        assertEquals(12, again.findViewById<ProgressBar>(R.id.pbColoring)!!.progress)
    }
}
