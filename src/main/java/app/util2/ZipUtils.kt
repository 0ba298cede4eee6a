/*
 * Writes files and folder trees into one zip archive. zipFiles opens the output stream and adds
 * each source at the archive root through zipEntry, which recurses into folders, builds each entry
 * name from the parent path and the file name, and copies file bytes into the current entry. The
 * stream is finished and closed on both success and failure, and a false result from any source
 * stops the loop.
 */
package app.util2

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class ZipUtils {

    companion object Zipper {
        /**
         * Treats null or all-whitespace text as blank, so the root call with "" adds no leading
         * separator to entry names.
         */
        private fun String?.isBlank(): Boolean {
            this ?: return true

            for (c in this) {
                if (!c.isWhitespace()) {
                    return false
                }
            }

            return true
        }

        @Throws(IOException::class)
        private fun zipEntry(
            srcFile: File,
            rootPath: String,
            zos: ZipOutputStream,
            comment: String?,
        ): Boolean {
            // 如果rootPath为blank，则使用“”，非blank则使用文件分隔符拼接文件路径
            val filePath = rootPath + (if (rootPath.isBlank()) "" else File.separator) + srcFile.name

            // A folder's result is false as soon as one child returns false, and true otherwise.
            return if (srcFile.isDirectory) {
                (srcFile.listFiles() ?: emptyArray()).run {
                    if (isNotEmpty()) {
                        for (file in this) {
                            if (!zipEntry(file, filePath, zos, comment)) {
                                return false
                            }
                        }
                    } else {
                        // An empty folder still gets an entry whose name ends in "/", so the
                        // folder is kept in the archive.
                        zos.putNextEntry(ZipEntry("$filePath/").also { entry -> entry.comment = comment })
                        zos.closeEntry()
                    }

                    return@run true
                }
            } else {
                BufferedInputStream(FileInputStream(srcFile)).use { input ->
                    zos.putNextEntry(ZipEntry(filePath).also { entry -> entry.comment = comment })

                    // Bytes are copied in 8 KiB chunks until read returns -1.
                    val buffer = ByteArray(8 * 1024)

                    while (true) {
                        val len = input.read(buffer, 0, 8 * 1024)

                        if (len != -1) {
                            zos.write(buffer, 0, len)
                        } else {
                            break
                        }
                    }
                    zos.closeEntry()
                }

                true
            }
        }


        @JvmOverloads
        @Throws(IOException::class)
        fun zipFiles(
            srcFiles: Collection<File>?,
            zipFile: File?,
            comment: String? = null,
        ): Boolean {
            srcFiles ?: return false
            zipFile ?: return false

            // FileOutputStream truncates an existing zipFile, and closing the ZipOutputStream also
            // closes it.
            ZipOutputStream(FileOutputStream(zipFile)).also { zos ->
                var zipped = true
                try {
                    for (srcFile in srcFiles) {
                        if (!zipEntry(srcFile, "", zos, comment)) {
                            zipped = false
                            break
                        }
                    }
                } catch (e: Throwable) {
                    // When an error is thrown, the stream is still finished and closed before the
                    // error is rethrown, so the file handle is released.
                    zos.finish()
                    zos.close()
                    throw e
                }

                zos.finish()
                zos.close()
                if (!zipped) {
                    return false
                }
            }

            return true
        }
    }
}
