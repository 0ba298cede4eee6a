package utils

import com.calvofen.by.wallpaper.module_common.CommonApplication
import java.io.File

/**
 * Where exported files go.
 */
object FilePathHelper {
    /** The replay video of a picture, in the app's "video" folder. */
    @JvmStatic
    fun getVideoFilePath(fileName: String): String {
        val dir = File(CommonApplication.getInstance().filesDir, "video")
        dir.mkdirs()
        return File(dir, fileName).absolutePath
    }

    /** An exported picture, in the app's "export" folder. */
    @JvmStatic
    fun getImageFilePath(fileName: String): String {
        val dir = File(CommonApplication.getInstance().filesDir, "export")
        dir.mkdirs()
        return File(dir, fileName).absolutePath
    }
}
