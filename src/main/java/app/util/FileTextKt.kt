/*
 * Reads a whole file as text and returns null when the file is missing, is a directory or can't be
 * read.
 */
package app.util

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.InputStreamReader

fun readFileText(fl: File): String? {
    if (fl.exists() && !fl.isDirectory && fl.canRead()) {
        val inputStream = FileInputStream(fl)
        val text = inputStream.readText()
        inputStream.close()
        return text
    } else {
        return null
    }
}

private fun InputStream.readText(): String {
    val input = BufferedReader(InputStreamReader(this))
    val content = StringBuilder()
    for (line in input.lineSequence()) {
        // appendLine adds a newline after every line, so a non-empty file always yields text
        // ending in a newline, while an empty file yields an empty string.
        content.appendLine(line)
    }
    input.close()
    return content.toString()
}
