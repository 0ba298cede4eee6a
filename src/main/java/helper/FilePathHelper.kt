package helper

import android.os.Environment
import com.calvofen.by.wallpaper.module_common.CommonApplication
import java.io.File

/**
 * Where the app writes the pictures it saves for the user: its own external Pictures folder,
 * which needs no storage permission and which the FileProvider may share.
 */
object FilePathHelper {

    fun createFilePath(fileName: String): String {
        val folder = CommonApplication.app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File(folder, fileName).absolutePath
    }
}
