// Stand-in for the NDK GIF encoder (com.waynejo:androidndkgif), which is not served: it writes a real
// animated GIF in plain Kotlin, each frame mapped onto a fixed 6x7x6 colour cube.
package com.waynejo.androidndkgif

import android.graphics.Bitmap
import android.graphics.Color
import java.io.BufferedOutputStream
import java.io.FileOutputStream
import java.io.OutputStream

class GifEncoder {
    /**
     * This stub's enum has a single constant, while the library's EncodingType offers several
     * encoding types.
     */
    enum class EncodingType { ENCODING_TYPE_NORMAL_LOW_MEMORY }

    private var out: OutputStream? = null
    private var width = 0
    private var height = 0

    /**
     * Here encodingType is ignored, so every type writes the same fixed-palette frames; the
     * library chooses its encoder by this argument.
     */
    fun init(width: Int, height: Int, path: String, encodingType: EncodingType): Boolean {
        this.width = width
        this.height = height
        val o = BufferedOutputStream(FileOutputStream(path))
        o.write("GIF89a".toByteArray())
        o.short(width); o.short(height)
        o.write(0x70); o.write(0); o.write(0)
        // loop forever
        o.write(byteArrayOf(0x21, 0xFF.toByte(), 11)); o.write("NETSCAPE2.0".toByteArray())
        o.write(byteArrayOf(3, 1, 0, 0, 0))
        out = o
        return true
    }

    /** delayMs is the time this frame shows. */
    fun encodeFrame(bitmap: Bitmap, delayMs: Int): Boolean {
        val o = out ?: return false
        val pixels = IntArray(width * height)
        val frame = if (bitmap.width == width && bitmap.height == height) bitmap
        else Bitmap.createScaledBitmap(bitmap, width, height, false)
        frame.getPixels(pixels, 0, width, 0, 0, width, height)
        o.write(byteArrayOf(0x21, 0xF9.toByte(), 4, 0)); o.short(delayMs / 10); o.write(0); o.write(0)
        o.write(0x2C); o.short(0); o.short(0); o.short(width); o.short(height); o.write(0x87)
        for (i in 0 until 256) {
            val r = i / 42 % 6; val g = i / 6 % 7; val b = i % 6
            o.write(if (i < 252) r * 51 else 0); o.write(if (i < 252) g * 255 / 6 else 0); o.write(if (i < 252) b * 51 else 0)
        }
        val indexes = ByteArray(pixels.size) { k ->
            val c = pixels[k]
            val r = (Color.red(c) * 5 + 127) / 255; val g = (Color.green(c) * 6 + 127) / 255; val b = (Color.blue(c) * 5 + 127) / 255
            (r * 42 + g * 6 + b).toByte()
        }
        o.write(8)
        lzw(indexes, o)
        o.write(0)
        return true
    }

    fun close() {
        out?.let { it.write(0x3B); it.close() }
        out = null
    }

    /** GIF's variable-width LZW with 8-bit symbols, written in sub-blocks of at most 255 bytes. */
    private fun lzw(data: ByteArray, o: OutputStream) {
        val clear = 256; val eoi = 257
        val table = HashMap<Int, Int>()
        var next = 258; var codeSize = 9
        val block = java.io.ByteArrayOutputStream()
        var bits = 0; var bitCount = 0
        fun emit(code: Int) {
            bits = bits or (code shl bitCount); bitCount += codeSize
            while (bitCount >= 8) { block.write(bits and 0xFF); bits = bits ushr 8; bitCount -= 8 }
        }
        emit(clear)
        var prefix = -1
        for (byte in data) {
            val k = byte.toInt() and 0xFF
            if (prefix < 0) { prefix = k; continue }
            val key = (prefix shl 8) or k
            val found = table[key]
            if (found != null) { prefix = found; continue }
            emit(prefix)
            if (next < 4096) {
                table[key] = next++
                if (next > (1 shl codeSize) && codeSize < 12) codeSize++
            } else {
                emit(clear); table.clear(); next = 258; codeSize = 9
            }
            prefix = k
        }
        if (prefix >= 0) emit(prefix)
        emit(eoi)
        if (bitCount > 0) block.write(bits and 0xFF)
        val bytes = block.toByteArray()
        var i = 0
        while (i < bytes.size) {
            val n = minOf(255, bytes.size - i)
            o.write(n); o.write(bytes, i, n); i += n
        }
    }

    private fun OutputStream.short(v: Int) { write(v and 0xFF); write((v shr 8) and 0xFF) }
}
