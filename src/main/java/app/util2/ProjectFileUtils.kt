/*
 * Builds paths under the app's external "history" files directory, laid out as type then directory
 * name, and packs one such folder into a zip inside the type's "zip" subfolder. zipHistoryFolder
 * ties these together: it resolves the source folder and the zip folder, recreates the archive
 * file, then passes the folder's children to ZipUtils.
 */
package app.util2

import app.util.logWithTag
import com.calvofen.by.wallpaper.module_common.CommonApplication
import java.io.File

/**
 * 项目文件工具
 */
object ProjectFileUtils {

    /**
     * 返回历史文件路径
     */
    fun getHistoryFilePath(type: String, directoryName: String, fileName: String): String {
        return CommonApplication.app.getExternalFilesDir("history")?.absolutePath + File.separator + type + File.separator + directoryName + File.separator + fileName
    }

    /**
     * 返回文件夹路径，不存在时创建
     */
    fun getHistoryDirectory(type: String, directoryName: String): String {
        // mkdirs also creates missing parents, so a new type folder needs no separate setup.
        val f = File(CommonApplication.app.getExternalFilesDir("history")?.absolutePath + File.separator + type + File.separator + directoryName)
        if (!f.exists()) {
            f.mkdirs()
        }
        return f.absolutePath
    }

    /**
     * 返回压缩文件夹路径，不存在时创建
     */
    fun getZipDirectory(type: String): String {
        val f = File(CommonApplication.app.getExternalFilesDir("history")?.absolutePath + File.separator + type + File.separator + "zip")
        if (!f.exists()) {
            f.mkdirs()
        }
        return f.absolutePath
    }
    /**
     * 返回文件夹路径
     */
    fun getHistoryFolderPath(type: String, directoryName: String): String {
        return CommonApplication.app.getExternalFilesDir("history")?.absolutePath + File.separator + type + File.separator + directoryName
    }

    /**
     * 检测路径是否存在
     */
    fun pathExists(path: String): Boolean {
        return File(path).exists()
    }

    /**
     * 压缩文件夹
     * @param type 文件夹的来源此，用于确定压缩文件的父级，也用于确定压缩包的名称
     * @param uuid 唯一标识
     * @return 返回是否成功
     */
    fun zipHistoryFolder(type: String, uuid: String): Boolean {
        return runCatching {
            val folderPath = getHistoryFolderPath(type, uuid)
            val zipRootPath = getZipDirectory(type)
            // For type "wall" and uuid "abc" the archive is wall/zip/wall_abc.zip under the
            // history directory, and an older archive with that name is deleted first.
            val zipFile = File(zipRootPath + File.separator +
                    type + "_" +
                    uuid +
                    ".zip")

            if (zipFile.exists()) {
                zipFile.delete()
            }
            zipFile.createNewFile()

            val folder = File(folderPath)

            if (!folder.exists()) {
                // runCatching is inline, so this return leaves zipHistoryFolder itself with false.
                return false
            }

            // Only the folder's children are passed, so their entries sit at the archive root
            // without the uuid folder name.
            val files = folder.listFiles()?.toList() ?: return false

            // 压缩文件
            ZipUtils.Zipper.zipFiles(
                files,
                zipFile,
            )
        }.onFailure {
            // Any exception is logged under this tag, and the result then falls back to false.
            it.message?.logWithTag("Pixel_ERROR")
        }.getOrDefault(false)
    }
}
