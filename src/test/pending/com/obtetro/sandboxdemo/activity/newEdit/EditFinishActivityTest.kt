package com.obtetro.sandboxdemo.activity.newEdit

import android.graphics.Bitmap
import android.graphics.Color
import com.calvofen.by.wallpaper.module_api.bean.BeanContentSnapshotDBM
import com.calvofen.by.wallpaper.module_api.bean.BeanResourceContentsDBM
import com.calvofen.by.wallpaper.module_api.room.DBDataManager
import com.obtetro.pixelart.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import utils.FilePathHelper
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
class EditFinishActivityTest {
    @Test
    fun exportsThePictureAndTheReplayVideo() {
        val app = RuntimeEnvironment.getApplication()
        val bmp = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        bmp.eraseColor(Color.RED)
        val dir = File(app.filesDir, "p2").apply { mkdirs() }
        FileOutputStream(File(dir, "image.png")).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        DBDataManager.getInstance().resourceContentsDao.insertResource(
            BeanResourceContentsDBM(id = "p2", contentSnapshot = BeanContentSnapshotDBM(code = "p2", resource = "image.png")))
        val a = Robolectric.buildActivity(EditFinishActivity::class.java,
            android.content.Intent().putExtra("KEY_INTENT_EDIT_RES_ID", "p2")).setup().get()
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        a.findViewById<android.view.View>(R.id.tvDownload)!!.performClick()
        assertTrue(File(FilePathHelper.getImageFilePath("finish_p2.png")).length() > 0)
        a.findViewById<android.view.View>(R.id.tvVideo)!!.performClick()
        val video = File(FilePathHelper.getVideoFilePath("p2.mp4"))
        repeat(100) { if (!video.exists() || video.length() < 1000) Thread.sleep(50) }
        Thread.sleep(300)
        assertTrue(video.length() > 1000)
    }
}
