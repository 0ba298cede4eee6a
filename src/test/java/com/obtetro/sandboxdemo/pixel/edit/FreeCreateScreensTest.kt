/*
 * Runs a free drawing from start to finish on the real screens under Robolectric's native
 * graphics, so views draw real pixels that can be sampled. drawAndSave opens PixelEditActivity
 * with no work id, taps cell 0, presses OK and returns the intent for the finish screen. The first
 * test checks the saved files and that the finish screen's continue button reopens the editor with
 * the same cells. The second test downloads the finished picture with and without a subscription
 * and samples its pixels. PixelArtPreferences.subStatus is reset after every test because
 * downloads change it.
 */
package com.obtetro.sandboxdemo.pixel.edit

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import app.prefs.PixelArtPreferences
import app.util2.ProjectFileUtils
import com.obtetro.pixelart.R
import com.obtetro.pixelu.marker.pixelpaint.tools.FileType
import com.obtetro.pixelu.marker.pixelpaint.view.ManagerPixelLayout
import com.obtetro.sandboxdemo.activity.ProActivity
import com.obtetro.sandboxdemo.fragment.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** Free create as the screens run it: draw in PixelEditActivity, save, the finish screen, reopen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FreeCreateScreensTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun unsubscribe() {
        PixelArtPreferences.subStatus = 0
    }

    /**
     * Returns only after flProgress is GONE, which is the point at which the test treats the
     * editor as loaded.
     */
    private fun openEditor(intent: Intent): Pair<PixelEditActivity, ManagerPixelLayout> {
        val editor = Robolectric.buildActivity(PixelEditActivity::class.java, intent).setup().get()
        val layout = editor.findViewById<ManagerPixelLayout>(R.id.pixelManagerLayout)!!
        waitUntil { editor.findViewById<View>(R.id.flProgress)!!.visibility == View.GONE }
        return editor to layout
    }

    /**
     * Renders the whole layout into a new bitmap and reads one pixel 2 px right of and below the
     * cell's start, so the sample falls inside the cell rather than on its edge. For a cell
     * starting at (40.0, 60.0), pixel (42, 62) is read.
     */
    private fun colourOfCell(layout: ManagerPixelLayout, index: Int): Int {
        val shot = Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888)
        layout.draw(Canvas(shot))
        return shot.getPixel(layout.getShapeStartX(index).toInt() + 2, layout.getShapeStartY(index).toInt() + 2)
    }

    /** Paints cell 0 in the palette's first colour (black) and saves with the OK button; returns the finish screen's intent. */
    private fun drawAndSave(): Intent {
        val (editor, layout) = openEditor(Intent(app, PixelEditActivity::class.java))
        val x = layout.getShapeStartX(0) + 2
        val y = layout.getShapeStartY(0) + 2
        // A down and an up at the same point, 50 ms apart, form a single tap; metaState 0 means no
        // modifier keys.
        val time = SystemClock.uptimeMillis()
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        // Idling lets the tap's painting run before OK is pressed.
        ShadowLooper.idleMainLooper()
        editor.findViewById<View>(R.id.ivOk)!!.performClick()
        // Saving finishes the editor, and its next started activity is the finish screen.
        waitUntil { editor.isFinishing }
        return shadowOf(editor).nextStartedActivity
    }

    @Test
    fun savedDrawingOpensTheFinishScreenAndReopensFromMyWorksWithItsCells() {
        val finish = drawAndSave()
        assertEquals(FreeColorEditFinishActivity::class.java.name, finish.component?.className)
        assertTrue(finish.getBooleanExtra("KEY_INTENT_EDIT_INO", false))
        val workId = finish.getStringExtra("KEY_INTENT_FREE_WORK_ID")!!
        // The work's files live in a history folder keyed by the FreeCreator type name and the
        // work id.
        val folder = ProjectFileUtils.getHistoryFolderPath(FileType.FreeCreator.name, workId)
        assertTrue(File(folder, "config.json").isFile && File(folder, "thumb.png").isFile)

        // My works opens a type-3 work on the finish screen; "continue" goes back to the editor with the work
        val fromMyWorks = Intent(app, FreeColorEditFinishActivity::class.java).putExtra("KEY_INTENT_FREE_WORK_ID", workId)
        val preview = Robolectric.buildActivity(FreeColorEditFinishActivity::class.java, fromMyWorks).setup().get()
        preview.findViewById<View>(R.id.tvContinue)!!.performClick()
        val reopen = shadowOf(preview).nextStartedActivity
        assertEquals(workId, reopen.getStringExtra("KEY_INTENT_FREE_WORK_ID"))
        val (_, layout) = openEditor(reopen)
        // Cell 0 comes back black while cell 1 stays white, so the saved cells were restored
        // rather than a blank canvas.
        assertEquals(Color.BLACK, colourOfCell(layout, 0))
        assertEquals(Color.WHITE, colourOfCell(layout, 1))
    }

    @Test
    fun downloadIsWatermarkedUnlessASubscriberRemovesTheWatermark() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val finish = drawAndSave()
        // Downloads are looked for in the app's external Pictures folder, under names that start
        // with finish_.
        val folder = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!

        fun download(subscribed: Boolean): Bitmap {
            PixelArtPreferences.subStatus = if (subscribed) 1 else 0
            // Earlier downloads are deleted first so that single() below finds only this run's
            // file; single() fails on none or on several.
            folder.listFiles { f -> f.name.startsWith("finish_") }?.forEach { it.delete() }
            val screen = Robolectric.buildActivity(FreeColorEditFinishActivity::class.java, finish).setup().get()
            // The download is tapped only after the cover image has been set.
            waitUntil { screen.findViewById<ImageView>(R.id.ivCover)!!.drawable != null }
            screen.findViewById<View>(R.id.ivRemoveWatermark)!!.performClick()
            // Without a subscription, remove-watermark leads to ProActivity, and the download that
            // follows is expected to keep the watermark.
            if (!subscribed) assertEquals(ProActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
            screen.findViewById<View>(R.id.ivDownload)!!.performClick()
            ShadowLooper.idleMainLooper()
            val png = folder.listFiles { f -> f.name.startsWith("finish_") }!!.single()
            return BitmapFactory.decodeFile(png.path)
        }

        val watermarked = download(false)
        // (20, 20) lies in the painted cell 0 and is black either way. (1150, 1150) is white only
        // once the watermark is removed, so the picture must be at least 1151 px on each side.
        assertEquals(Color.BLACK, watermarked.getPixel(20, 20))
        assertNotEquals(Color.WHITE, watermarked.getPixel(1150, 1150))
        val clean = download(true)
        assertEquals(Color.BLACK, clean.getPixel(20, 20))
        assertEquals(Color.WHITE, clean.getPixel(1150, 1150))
    }
}
