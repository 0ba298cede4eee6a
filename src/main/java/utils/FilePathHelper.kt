/*
 * Both methods return absolute paths in app-specific storage for the given name; neither creates
 * the file itself.
 */
package utils

import android.os.Environment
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
        // Created on each call if missing; the false result when it already exists is ignored.
        dir.mkdirs()
        return File(dir, fileName).absolutePath
    }

    /**
     * A picture saved for the user: the app's own external Pictures folder, which needs no storage
     * permission and which the FileProvider may share.
     */
    @JvmStatic
    fun createFilePath(fileName: String): String {
        // getExternalFilesDir returns null when shared storage is unavailable, and the path is
        // then fileName alone.
        val folder = CommonApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File(folder, fileName).absolutePath
    }
}
