/*
 * Creates or reopens a free-create work off the main thread, supplies the fixed palette and saves
 * a work's progress. loadOrCreateWork publishes the canvas tool together with a fresh row bean in
 * selectedWork. saveLayout first lets the layout write its project state on the calling thread,
 * then updates the row on the io scheduler and reports through saveResult. Failures from either
 * method go to errorLiveData.
 */
package app.pixelpaint.viewmodel

import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import app.analytics.applySchedulers
import app.util2.ImageSizeParser
import app.util2.ProjectFileUtils
import app.wallpaper.viewmodel.BaseViewModel
import com.calvofen.by.wallpaper.module_api.bean.UserColorPropertyBean
import com.calvofen.by.wallpaper.module_api.room.DBUserManager
import com.calvofen.by.wallpaper.module_common.CommonApplication
import com.google.gson.Gson
import com.obtetro.pixelart.R
import com.obtetro.pixelu.marker.pixelpaint.bean.BeanColor
import com.obtetro.pixelu.marker.pixelpaint.bean.BeanPixelConfig
import com.obtetro.pixelu.marker.pixelpaint.tools.FileType
import com.obtetro.pixelu.marker.pixelpaint.tools.PixelGameTool
import com.obtetro.pixelu.marker.pixelpaint.view.ManagerPixelLayout
import io.reactivex.Single
import java.io.File
import java.util.UUID

/**
 * The free-create works (work type 3) that PixelEditActivity edits. A work is its row in the user
 * database and the folder history/FreeCreator/<id>/: config.json (the painted cells, written by
 * PixelGameTool), pixels.txt (the blank canvas, one colour a cell) and thumb.png.
 */
class WorkEditorViewModel : BaseViewModel() {
    val selectedWork = MutableLiveData<Pair<PixelGameTool?, UserColorPropertyBean?>>()
    val colors = MutableLiveData<MutableList<BeanColor>>()
    /**
     * The first value says whether the layout's state was written; the second is the type passed
     * to saveLayout.
     */
    val saveResult = MutableLiveData<Pair<Boolean, Int>>()

    /**
     * An empty or null id starts a new work of the given size with a new id; a saved work is
     * read back from its folder in its own size. Its row is read and written when it is saved.
     */
    fun loadOrCreateWork(workId: String?, size: Pair<Int, Int>) {
        val disposable = Single.fromCallable {
            // Example: a workId of "" gets a random UUID, which then names both the folder and the
            // row.
            val id = if (workId.isNullOrEmpty()) UUID.randomUUID().toString() else workId
            openTool(id, size) to UserColorPropertyBean(id = id, linkResId = id, workType = 3)
        }.applySchedulers().subscribe({ selectedWork.value = it }, { errorLiveData.value = it })
        addDisposable(disposable)
    }

    fun loadPalette() {
        val hexColors = CommonApplication.app.resources.getStringArray(R.array.free_create_palette)
        // Runs on the calling thread. Color.parseColor throws IllegalArgumentException on a
        // malformed entry, so every array entry must be a colour string such as #RRGGBB.
        colors.value = hexColors.mapTo(mutableListOf()) { BeanColor(colorString = it, color = Color.parseColor(it)) }
    }

    /**
     * Writes the work's files and its row; type is handed back with the result (1 finish, 2 save
     * and leave, 0 save and stay).
     */
    fun saveLayout(workId: String, layout: ManagerPixelLayout, type: Int = 0) {
        // Runs before the background step, on the calling thread; a null answer counts as not
        // saved, but the row is still written.
        val saved = layout.saveProjectState() ?: false
        val disposable = Single.fromCallable {
            val dao = DBUserManager.getInstance().userColorPropertyDao
            // A work that was never saved has no row, so a new one is built for it.
            val work = dao.queryById(workId)
                ?: UserColorPropertyBean(id = workId, linkResId = workId, workType = 3)
            // Only type 1 marks the work finished; types 0 and 2 leave it in progress, or put a
            // finished work back in progress.
            work.isPainted = if (type == 1) UserColorPropertyBean.COLORING_FINISH else UserColorPropertyBean.COLORING_IN_PROGRESS
            work.updateTime = System.currentTimeMillis()
            dao.insertUserColorProperty(work)
            saved
        }.applySchedulers().subscribe({ saveResult.value = it to type }, { errorLiveData.value = it })
        addDisposable(disposable)
    }

    private fun openTool(id: String, size: Pair<Int, Int>): PixelGameTool {
        val type = FileType.FreeCreator.name
        val folder = ProjectFileUtils.getHistoryDirectory(type, id)
        val configFile = File(folder, "config.json")
        val pixelsFile = File(folder, "pixels.txt")
        val tool = PixelGameTool()
        tool.setFileType(type)
        tool.setFileName(id)
        tool.setConfigPath(configFile.absolutePath)
        tool.setSavedPixelsPath(configFile.absolutePath)
        // A saved work needs both files; if either is missing, the work starts again as a blank
        // canvas.
        if (configFile.exists() && pixelsFile.exists()) {
            val config = Gson().fromJson(configFile.readText(), BeanPixelConfig::class.java)
            // If imageSize does not parse, the requested size is used instead, so a size of (32,
            // 32) gives a 32 by 32 canvas.
            val (width, height) = ImageSizeParser.parseSize(config.imageSize) ?: size
            tool.setPixelConfig(config)
            tool.loadFromColorList(pixelsFile.readLines(), width, height)
        } else {
            // createBitmap throws IllegalArgumentException when either side is zero or negative.
            val canvas = Bitmap.createBitmap(size.first, size.second, Bitmap.Config.ARGB_8888)
            // A new bitmap is transparent; erasing it to white gives every cell a white start.
            canvas.eraseColor(Color.WHITE)
            tool.loadOriginalBitmap(canvas, pixelsFile.absolutePath)
        }
        return tool
    }
}
