/*
 * Downloads a zip over HttpURLConnection into the app's files directory and unpacks it into a
 * folder named after the resource id. It then deletes the zip and keeps the result only if
 * ResourceDirChecker finds a PNG for that id. downloadZip blocks the calling thread for the whole
 * sequence and returns true only when that check passes. Paths are checked to stay inside the
 * files directory before anything is written, and the shared instance is created lazily under a
 * lock.
 */
package com.calvofen.by.wallpaper.module_api.net

import com.calvofen.by.wallpaper.module_common.CommonApplication
import app.util.NoopLogger
import app.util.ResourceDirChecker
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

/**
 * 同步下载并解压资源
 */
class SynDownloadZip {
    companion object {
        private val instance: Lazy<SynDownloadZip> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SynDownloadZip() }
        fun getInstance() = instance.value
    }

    /**
     * Returns false for any null or empty argument, a path that escapes the files directory, a
     * status other than 200 or 206, or a failed PNG check. An I/O error raised while connecting or
     * downloading is not caught and reaches the caller.
     */
    fun downloadZip(zipUrl: String?, resId: String?, fileName:String?): Boolean {
        // 参数校验
        if (zipUrl.isNullOrEmpty() || resId.isNullOrEmpty() || fileName.isNullOrEmpty()) {
            return false
        }

        val destPath = CommonApplication.getInstance().filesDir.absolutePath
        val zipFile = File(destPath, "$resId.zip")
        val destDir = File(destPath)
        // For example, with files dir /data/files, resId "../x" resolves to /data/x, which fails
        // the check and returns before any connection is opened.
        if (!isInsideDir(destDir, zipFile) ||
            !isInsideDir(destDir, File(destPath + File.separator + resId)) ||
            !isInsideDir(destDir, File("$destPath/$fileName"))
        ) {
            return false
        }

        // 下载逻辑
        FileOutputStream(zipFile).use { output ->
            with(openConnection2(zipUrl)) {
                connect()
                when (responseCode) {
                    HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_PARTIAL ->
                        inputStream.use { input ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val len = input.read(buffer)
                                if (len == -1) break
                                output.write(buffer, 0, len)
                            }
                            output.flush()
                        }

                    else -> return false // 非200/206状态码直接返回失败
                }
            }
        }

        // 解压文件
        extractZip(zipFile.absolutePath, destPath, resId)

        // 删除临时Zip文件
        zipFile.takeIf { it.exists() }?.run { delete() }

        // 资源校验失败时删除对应文件
        if (!ResourceDirChecker.hasPngFile(resId)) {
            val executableDir =  File("$destPath/$fileName")
            if (executableDir.exists()) executableDir.deleteRecursively()
            return false
        }
        return true
    }

    private fun extractZip(zipFilePath: String, destPath: String, dir: String) {
        try {
            val targetDir = File(destPath + File.separator + dir)
            if (!targetDir.exists()) targetDir.mkdirs()
            val zipInputStream = ZipInputStream(FileInputStream(zipFilePath))
            val bufferedInput = BufferedInputStream(zipInputStream)
            var entry: ZipEntry?
            while (zipInputStream.nextEntry.also { entry = it } != null) {
                if (entry!!.name.startsWith("__MAC")) continue
                if (!entry!!.isDirectory) {
                    // Each entry keeps only its last name component, so folders inside the archive
                    // are flattened into targetDir and files with the same name overwrite each
                    // other.
                    val file = File(entry!!.name)
                    val outputFileName = targetDir.absolutePath + File.separator + file.name
                    val outputFile = File(outputFileName)
                    if (!outputFile.exists()) outputFile.createNewFile()
                    val output = BufferedOutputStream(FileOutputStream(outputFile))
                    val buffer = ByteArray(1024)
                    // Reading through bufferedInput yields only the current entry's bytes, because
                    // ZipInputStream reports end of stream at each entry boundary.
                    var read = bufferedInput.read(buffer)
                    while (read != -1) {
                        output.write(buffer, 0, read)
                        read = bufferedInput.read(buffer)
                    }
                    output.close()
                }
            }
            bufferedInput.close()
        } catch (e: Exception) {
            NoopLogger.logVerbose("SynDownloadZip", e.message ?: "")
        }
    }

    private fun isInsideDir(baseDir: File, target: File): Boolean {
        val basePath = baseDir.canonicalPath
        val targetPath = target.canonicalPath
        // Appending the separator rejects the base itself and any sibling that shares its prefix,
        // such as /data/files2 against /data/files.
        return targetPath.startsWith(basePath + File.separator)
    }

    private fun openConnection2(address: String): HttpURLConnection {
        val connection = URL(address).openConnection() as HttpURLConnection
        connection.requestMethod = "GET"
        connection.doInput = true
        connection.useCaches = false
        connection.connectTimeout = 5000
        connection.readTimeout = 5000
       return connection
    }
}
