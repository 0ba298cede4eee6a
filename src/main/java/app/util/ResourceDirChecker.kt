/*
 * Checks whether an id's folder under the app files dir directly holds any entry whose path ends
 * in .png.
 */
package app.util

import com.calvofen.by.wallpaper.module_common.CommonApplication
import java.io.File

object ResourceDirChecker {

    fun hasPngFile(resId: String): Boolean {
        val fl = File(
            CommonApplication.getInstance().filesDir.absolutePath + File.separator + resId
        )

        if (fl.exists() && fl.isDirectory) {
            // A null listFiles result gives false, and subfolders are not searched.
            fl.listFiles()?.forEach {
                if (it.absolutePath.endsWith(".png")) return true
            }
        }
        return false
    }

}
