/*
 * Checks that EditFinishActivity exports a finished picture both as a PNG and as a replay video.
 * The test writes a 4x4 red PNG to filesDir/<id>/image.png, inserts the Room row naming it, and
 * opens the screen with that id. Once the cover shows, it presses Download and then Video.
 */
package com.obtetro.sandboxdemo.activity.newEdit

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.calvofen.by.wallpaper.module_api.bean.BeanContentSnapshotDBM
import com.calvofen.by.wallpaper.module_api.bean.BeanResourceContentsDBM
import com.calvofen.by.wallpaper.module_api.room.DBDataManager
import com.obtetro.pixelart.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import utils.FilePathHelper
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditFinishActivityTest {
    @Test
    fun exportsThePictureAndTheReplayVideo() {
        // The f prefix plus nanoTime gives a new id on each run, because the database outlives
        // tests.
        val id = "f" + System.nanoTime()
        val app = RuntimeEnvironment.getApplication()
        val bmp = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        bmp.eraseColor(Color.RED)
        val dir = File(app.filesDir, id).apply { mkdirs() }
        FileOutputStream(File(dir, "image.png")).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        runBlocking(Dispatchers.IO) {
            DBDataManager.getInstance().resourceContentsDao.insertResource(
                BeanResourceContentsDBM(id = id, contentSnapshot = BeanContentSnapshotDBM(code = id, resource = "image.png"))
            )
        }
        val a = Robolectric.buildActivity(EditFinishActivity::class.java, Intent().putExtra("KEY_INTENT_EDIT_RES_ID", id))
            .setup().get()
        val cover = a.findViewById<ImageView>(R.id.ivCover)!!
        // Up to 250 rounds of 20 ms until the cover has a drawable, so the picture is loaded
        // before anything is exported.
        for (i in 0 until 250) { ShadowLooper.idleMainLooper(); if (cover.drawable != null) break; Thread.sleep(20) }
        a.findViewById<View>(R.id.tvDownload)!!.performClick()
        // The PNG is checked right after the click, so Download has already written it.
        assertTrue(File(FilePathHelper.createFilePath("finish_$id.png")).length() > 0)
        a.findViewById<View>(R.id.tvVideo)!!.performClick()
        val video = File(FilePathHelper.getVideoFilePath("$id.mp4"))
        // The video arrives later. The loop polls up to 100 x 50 ms until it exceeds 1000 bytes.
        repeat(100) { if (!video.exists() || video.length() < 1000) Thread.sleep(50) }
        // Waits a further 300 ms before the size check.
        Thread.sleep(300)
        assertTrue(video.length() > 1000)
    }
}
