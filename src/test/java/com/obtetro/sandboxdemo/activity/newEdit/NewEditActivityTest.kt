package com.obtetro.sandboxdemo.activity.newEdit

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.os.Vibrator
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ProgressBar
import adapter.ColorBlockAdapter
import app.analytics.ScreenUtil
import app.prefs.PixelArtPreferences
import com.calvofen.by.wallpaper.module_api.bean.BeanContentSnapshotDBM
import com.calvofen.by.wallpaper.module_api.bean.BeanResourceContentsDBM
import com.calvofen.by.wallpaper.module_api.bean.GoodsBoughtBean
import com.calvofen.by.wallpaper.module_api.net.ServerManager
import com.calvofen.by.wallpaper.module_api.net.await
import com.calvofen.by.wallpaper.module_api.net.pictures
import com.calvofen.by.wallpaper.module_api.room.DBDataManager
import com.calvofen.by.wallpaper.module_api.room.DBUserManager
import com.obtetro.pixelart.R
import com.obtetro.sandboxdemo.activity.SettingActivity
import com.obtetro.sandboxdemo.fragment.RewardPropsFragment
import com.obtetro.sandboxdemo.view.BaseColorListView
import com.obtetro.sandboxdemo.view.NumViewNewTool
import com.priletec.ads.AdController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVibrator
import standin.server.CatalogueServer
import utils.FilePathHelper
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import javax.imageio.ImageIO

/**
 * The colouring screen as the library opens it: the picture's row in Room, its PNG unpacked in
 * filesDir/<id>/ (one pixel one cell). The databases and preferences outlive a test, so each test
 * has its own picture id and sets the prop counts that it spends.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewEditActivityTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val red = Color.rgb(220, 20, 20)
    private val blue = Color.rgb(20, 20, 220)
    private val id = "p" + System.nanoTime()

    @Before
    fun reset() {
        PixelArtPreferences.subStatus = 0
        PixelArtPreferences.freePropsFind = 3
        PixelArtPreferences.freePropsBucket = 2
        PixelArtPreferences.freePropsBomb = 2
        runBlocking(Dispatchers.IO) {
            listOf("GOODS_ID_HINTS", "GOODS_ID_BUCKETS", "GOODS_ID_BOMBS").forEach {
                DBUserManager.getInstance().goodsBoughtDao.insertGoodsBought(GoodsBoughtBean(it, goodsNum = 0))
            }
        }
    }

    /**
     * 4x4: red on cells 0-5 and on the lone cell 15 (number 1, 7 cells), blue on 12 and 13
     * (number 2), white elsewhere (no number): 9 cells to paint.
     */
    private fun picture(width: Int = 4, height: Int = 4, packageId: String? = null, templateResType: Int = 0, colorAt: (Int) -> Int = { i ->
        when (i) {
            in 0..5, 15 -> red
            12, 13 -> blue
            else -> Color.WHITE
        }
    }) {
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (i in 0 until width * height) bmp.setPixel(i % width, i / width, colorAt(i))
        val dir = File(RuntimeEnvironment.getApplication().filesDir, id).apply { mkdirs() }
        FileOutputStream(File(dir, "image.png")).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        runBlocking(Dispatchers.IO) {
            DBDataManager.getInstance().resourceContentsDao.insertResource(
                BeanResourceContentsDBM(
                    id = id, businessPackageId = packageId, contentSnapshot = BeanContentSnapshotDBM(code = id, resource = "image.png"),
                    templateResType = templateResType
                )
            )
        }
    }

    private fun open(): ActivityController<NewEditActivity> {
        val c = Robolectric.buildActivity(NewEditActivity::class.java, Intent().putExtra("KEY_INTENT_EDIT_RES_ID", id)).setup()
        c.get().loaded()
        return c
    }

    /** Runs the main looper while the view model's io work goes on, until [done] (at most 5 s). */
    private fun settle(done: () -> Boolean) {
        repeat(250) { ShadowLooper.idleMainLooper(); if (done()) return; Thread.sleep(20) }
    }

    /** The spinner goes when the picture is shown or its loading failed. */
    private fun NewEditActivity.loaded() = settle { findViewById<View>(R.id.progress_bar)!!.visibility == View.GONE }

    private fun saved() = settle { runBlocking(Dispatchers.IO) { DBUserManager.getInstance().userColorPropertyDao.queryByLinkResId(id) } != null }

    private fun tap(view: NumViewNewTool, index: Int) {
        val x = view.getCellX(index) + 5
        val y = view.getCellY(index) + 5
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper()
    }

    private fun NewEditActivity.num() = findViewById<NumViewNewTool>(R.id.view_num)!!
    private fun NewEditActivity.progress() = findViewById<ProgressBar>(R.id.pbColoring)!!.progress
    private fun NewEditActivity.useProp(psv: Int) =
        findViewById<View>(psv)!!.findViewById<View>(R.id.clProps)!!.performClick()

    @Test
    fun opensWithColourBlocksNumberedByCount() {
        picture()
        val a = open().get()
        val strip = a.findViewById<BaseColorListView>(R.id.rvSelectColor)!!.adapter as ColorBlockAdapter
        assertEquals(listOf(red to 7, blue to 2), strip.getItems().map { it.key to it.blockCount })
        assertEquals(listOf(1, 2), strip.getItems().map { it.index })
        assertEquals(1, a.num().clickNum)
        assertEquals(0, a.progress())
    }

    /** An import keeps its PNG at an absolute path in the row, as WallpaperImageViewModel saves it. */
    @Test
    fun anImportedPictureOpensFromItsFile() {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "$id.png")
        val bmp = Bitmap.createBitmap(3, 1, Bitmap.Config.ARGB_8888).apply { setPixel(0, 0, red); setPixel(1, 0, red); setPixel(2, 0, blue) }
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        runBlocking(Dispatchers.IO) {
            DBDataManager.getInstance().resourceContentsDao.insertResource(
                BeanResourceContentsDBM(id = id, contentSnapshot = BeanContentSnapshotDBM(resource = file.absolutePath), isCustom = true)
            )
        }
        val a = open().get()
        tap(a.num(), 0)
        assertEquals(33, a.progress())
    }

    @Test
    fun aPictureThatCannotBeLoadedOffersTryAgain() {
        val a = open().get()
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.clRetryAgain)!!.visibility)
        picture()
        a.findViewById<View>(R.id.btnTryAgain)!!.performClick()
        a.loaded()
        assertEquals(View.GONE, a.findViewById<View>(R.id.clRetryAgain)!!.visibility)
        assertEquals(1, a.num().clickNum)
    }

    @Test
    fun rightNumberFillsAndMovesProgressWrongDoesNot() {
        picture()
        val a = open().get()
        tap(a.num(), 13) // blue cell while red is selected
        assertEquals(0, a.progress())
        tap(a.num(), 0)
        assertEquals(11, a.progress())
    }

    /** 20x20 cells are too small for a finger to paint on, so one finger pans, and a tap still paints the cell. */
    @Test
    fun onABigPictureATapAtTheOpeningZoomPaints() {
        picture(20, 20) { if (it == 0) red else Color.WHITE }
        val a = open().get()
        tap(a.num(), 0)
        assertEquals(100, a.progress())
    }

    @Test
    fun findSpendsOneAndBringsTheFirstUnfinishedCellToTheCentre() {
        picture()
        val a = open().get()
        a.useProp(R.id.psvFind)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(2, PixelArtPreferences.freePropsFind)
        val centre = ScreenUtil.getScreenWidth() / 2f
        val cell = a.num().getCellX(0)..a.num().getCellX(1)
        assertTrue("$centre in $cell", centre in cell)
    }

    /** 8x8, red on cells 26 and 63: the hint moves the canvas to cell 26, and a tap where 26 is drawn paints it. */
    @Test
    fun afterAHintATapPaintsTheCellDrawnUnderIt() {
        picture(8, 8) { if (it == 26 || it == 63) red else Color.WHITE }
        val a = open().get()
        a.useProp(R.id.psvFind)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        tap(a.num(), 26)
        assertEquals(50, a.progress())
        val v = a.num()
        val half = (v.getCellX(1) - v.getCellX(0)) / 2
        val shot = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }
        assertEquals(red, shot.getPixel((v.getCellX(26) + half).toInt(), (v.getCellY(26) + half).toInt()))
    }

    @Test
    fun bucketFillsTheTouchingRegionAndSpendsOne() {
        picture()
        val a = open().get()
        a.useProp(R.id.psvBucket)
        tap(a.num(), 0)
        assertEquals(1, PixelArtPreferences.freePropsBucket)
        assertEquals(66, a.progress()) // cells 0-5; the lone red cell 15 stays
    }

    /** 8x2, red on cells 5-7 of row 0 and on cell 8, the first of row 1, which touches none of them. */
    @Test
    fun bucketStopsAtTheRowEnd() {
        picture(8, 2) { if (it in 5..8) red else Color.WHITE }
        val a = open().get()
        a.useProp(R.id.psvBucket)
        tap(a.num(), 5)
        assertEquals(75, a.progress())
    }

    @Test
    fun boughtBucketsAreSpentBeforeFreeOnes() {
        runBlocking(Dispatchers.IO) {
            DBUserManager.getInstance().goodsBoughtDao.insertGoodsBought(GoodsBoughtBean("GOODS_ID_BUCKETS", goodsNum = 3))
        }
        picture()
        val a = open().get()
        assertEquals(5, a.mColoringPropsBucketNum)
        a.useProp(R.id.psvBucket)
        tap(a.num(), 0)
        assertEquals(2, PixelArtPreferences.freePropsBucket)
        val left = {
            runBlocking(Dispatchers.IO) { DBUserManager.getInstance().goodsBoughtDao.queryGoodsBought("GOODS_ID_BUCKETS", "GOODS_ID_BUCKETS", "GOODS_ID_BUCKETS") }!!.goodsNum
        }
        settle { left() == 2 }
        assertEquals(2, left())
    }

    @Test
    fun subscribersSpendNoProps() {
        PixelArtPreferences.subStatus = 1
        picture()
        val a = open().get()
        a.useProp(R.id.psvBucket)
        tap(a.num(), 0)
        assertEquals(66, a.progress())
        assertEquals(2, PixelArtPreferences.freePropsBucket)
        assertEquals(1, a.mColoringPropsBucketNum)
    }

    /** 20x1, all red: the bomb paints the cells within 7.5 cells of the tap. */
    @Test
    fun bombFillsAroundTheTapAndSpendsOne() {
        picture(20, 1) { red }
        val a = open().get()
        a.useProp(R.id.psvBomb)
        tap(a.num(), 0)
        assertEquals(1, PixelArtPreferences.freePropsBomb)
        // the bar follows when a colour is chosen again
        a.findViewById<BaseColorListView>(R.id.rvSelectColor)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(40, a.progress()) // cells 0-7 of 20
    }

    @Test
    fun withNoBucketLeftItAsksForARewardAndTheVideoAddsOne() {
        PixelArtPreferences.freePropsBucket = 0
        picture()
        val a = open().get()
        AdController.instance().init(a, object : AdController.MediationListener {
            override fun onInitSucceed() {}
            override fun onFailed(error: String) {}
        })
        a.useProp(R.id.psvBucket)
        ShadowLooper.idleMainLooper()
        val dialog = a.supportFragmentManager.findFragmentByTag("RewardPropsFragment") as RewardPropsFragment
        tap(a.num(), 0)
        assertEquals(11, a.progress()) // no bucket: one cell
        dialog.requireView().findViewById<View>(R.id.tvWatch)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, a.mColoringPropsBucketNum)
        tap(a.num(), 1)
        assertEquals(66, a.progress())
        assertEquals(0, a.mColoringPropsBucketNum)
    }

    /** Opens settings and leaves the Vibration box [on]; answers whether the box showed on when they opened. */
    private fun vibration(on: Boolean): Boolean {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val box = settings.get().findViewById<CheckBox>(R.id.cbVibration)!!
        val shown = box.isChecked
        if (shown != on) box.performClick()
        settings.pause().stop().destroy()
        return shown
    }

    /** 3x1, red on cells 0 and 1 (number 1), blue on cell 2: a tap that completes a colour vibrates while the setting is on. */
    @Test
    fun theVibrationSettingIsKeptAndTurnsTheTapVibrationOnAndOff() {
        picture(3, 1) { if (it == 2) blue else red }
        vibration(true)
        val a = open().get()
        val vibrator = shadowOf(a.getSystemService(Vibrator::class.java))
        tap(a.num(), 0)
        tap(a.num(), 1)
        assertEquals(200, vibrator.milliseconds)
        ShadowVibrator.reset()
        assertTrue(vibration(false)) // settings show the box as left
        tap(a.num(), 2) // red done, blue is the selected colour
        assertEquals(0, vibrator.milliseconds)
        assertFalse(vibration(false))
    }

    @Test
    fun leavingSavesAndReopeningResumes() {
        picture()
        val c = open()
        tap(c.get().num(), 0)
        c.pause()
        saved()
        c.stop().destroy()
        val again = open().get()
        assertEquals(11, again.progress())
        assertEquals(4, again.num().findFirstUnfinishedIndex()) // cell 0 stays painted; the scan runs down columns
    }

    @Test
    fun backSavesAndCloses() {
        picture()
        val a = open().get()
        tap(a.num(), 0)
        a.findViewById<View>(R.id.ivBack)!!.performClick()
        settle { a.isFinishing }
        assertTrue(a.isFinishing)
        assertEquals(11, open().get().progress())
    }

    /** A single Back press quits as the top bar's back does: after two entry ads the quit offers remove-ads. */
    @Test
    fun aSingleBackPressSavesAndQuits() {
        picture()
        val a = open().get()
        PixelArtPreferences.showRemoveAdvDialogTimes = 2
        a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        settle { a.isFinishing }
        assertTrue(a.isFinishing)
        assertTrue(shadowOf(a).nextStartedActivity.getBooleanExtra("KEY_INTENT_SHOW_REMOVE_ADV", false))
    }

    /** Opening a library picture posts a click for its package to the server, which the hot order reads. */
    @Test
    fun openingReportsAClickForThePackage() {
        val server = CatalogueServer.startAtBaseUrl(File(RuntimeEnvironment.getApplication().filesDir, "none"))
        try {
            picture(packageId = "pkg-$id")
            open()
            val clicks = URL(System.getProperty("app.config.baseUrl") + "/kkrapi/resourceStatistics/queryList")
            val clicked = "\"pkg-$id\":{\"save\":0,\"complete\":0,\"click\":1}"
            settle { clicks.readText().contains(clicked) }
            assertTrue(clicks.readText().contains(clicked))
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun lastCellOpensFinishAndWritesThePng() {
        picture()
        val a = open().get()
        for (i in listOf(0, 1, 2, 3, 4, 5, 15)) tap(a.num(), i)
        assertEquals(2, a.num().clickNum)
        tap(a.num(), 12)
        tap(a.num(), 13)
        settle { shadowOf(a).peekNextStartedActivity() != null }
        val next = shadowOf(a).nextStartedActivity
        assertNotNull(next)
        assertEquals(EditFinishActivity::class.java.name, next.component!!.className)
        assertTrue(File(a.filesDir, id + "finish").length() > 0)
    }

    /** An animated picture whose zip held no frames: its GIF fails, yet the work is saved finished and the finish screen opens. */
    @Test
    fun anAnimatedPictureWithNoFramesStillOpensFinish() {
        picture(1, 1, templateResType = 1) { red }
        val a = open().get()
        tap(a.num(), 0)
        settle { shadowOf(a).peekNextStartedActivity() != null }
        assertEquals(EditFinishActivity::class.java.name, shadowOf(a).nextStartedActivity?.component?.className)
        assertEquals(2, runBlocking(Dispatchers.IO) { DBUserManager.getInstance().userColorPropertyDao.queryByLinkResId(id) }?.isPainted)
    }

    /** The stand-in's space_star and its four frames: finished, it opens the finish screen, whose Save GIF writes the frames. */
    @Test
    fun anAnimatedPictureFinishesWithSaveGifWritingItsFrames() {
        val server = CatalogueServer.startAtBaseUrl(pictures(folder.root, id to "space_star"))
        try {
            ServerManager.instance.initHttp()
            await("the picture") { DBDataManager.getInstance().resourceContentsDao.queryResourceByIdAsync(id) }
            val a = open().get()
            for (i in 0 until 64) tap(a.num(), i)
            settle { shadowOf(a).peekNextStartedActivity() != null }
            val finish = Robolectric.buildActivity(EditFinishActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
            val saveGif = finish.findViewById<View>(R.id.tvGif)!!
            settle { saveGif.visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, saveGif.visibility)
            saveGif.performClick()
            settle { ShadowToast.showedToast(finish.getString(R.string.edit_save_success)) }
        } finally {
            server.stop(0)
            // other tests list the library's packages: its package goes
            runBlocking(Dispatchers.IO) {
                DBDataManager.getInstance().openHelper.writableDatabase.execSQL("DELETE FROM BeanBusinessPackageDBM WHERE id = ?", arrayOf("pkg-$id"))
            }
        }
        val gif = ImageIO.getImageReadersByFormatName("gif").next()
        gif.input = ImageIO.createImageInputStream(File(FilePathHelper.createFilePath("finish_$id.gif")))
        val frames = (1..4).map { ImageIO.read(File(CatalogueServer.PICTURES, "space_star.$it.png")) }
        assertEquals(frames.size, gif.getNumImages(true))
        val cells = (0 until 64).filter { it % 8 < 6 || it / 8 < 6 } // the watermark covers the bottom right
        frames.forEachIndexed { n, frame ->
            val out = gif.read(n)
            assertEquals(
                cells.map { frame.getRGB(it % 8, it / 8).let { c -> if (c ushr 24 == 0) 0xFFFFFF else c and 0xFFFFFF } },
                cells.map { out.getRGB((it % 8 * 2 + 1) * out.width / 16, (it / 8 * 2 + 1) * out.height / 16) and 0xFFFFFF }
            )
        }
    }
}
