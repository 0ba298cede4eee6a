// Stand-in for the project's MediaCodec video encoder, which is not in the tree and which Robolectric
// cannot run: it draws each frame through EncodeCallback.onDrawFrame and writes a Motion-JPEG AVI file.
package media

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.RandomAccessFile

/**
 * Encodes duration × frame rate frames of width × height. Every frame is a key frame, which
 * meets any key-frame interval.
 */
class VideoEncoder(private val callback: EncodeCallback, private val keyFrameInterval: Int) {
    private var frameRate = 30
    private var frameDurationUs = 0L

    fun setFrameRate(fps: Int) {
        frameRate = fps
    }

    fun setFrameDuration(durationUs: Long) {
        frameDurationUs = durationUs
    }

    fun startEncode(durationSeconds: Float, width: Int, height: Int, path: String) {
        try {
            val frames = maxOf(1, (durationSeconds * frameRate).toInt())
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val sizes = IntArray(frames)
            File(path).parentFile?.mkdirs()
            RandomAccessFile(path, "rw").use { out ->
                out.setLength(0)
                writeHeaders(out, width, height, frames)
                val moviStart = out.filePointer
                out.writeBytes("LIST"); out.writeIntLe(0); out.writeBytes("movi")
                val jpeg = ByteArrayOutputStream()
                for (i in 0 until frames) {
                    callback.onDrawFrame(canvas)
                    jpeg.reset()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg)
                    val data = jpeg.toByteArray()
                    sizes[i] = data.size
                    out.writeBytes("00dc"); out.writeIntLe(data.size); out.write(data)
                    if (data.size % 2 == 1) out.write(0)
                    callback.onProgress((i + 1) * 100 / frames)
                }
                val moviEnd = out.filePointer
                out.writeBytes("idx1"); out.writeIntLe(frames * 16)
                var offset = 4
                for (size in sizes) {
                    out.writeBytes("00dc"); out.writeIntLe(0x10); out.writeIntLe(offset); out.writeIntLe(size)
                    offset += 8 + size + size % 2
                }
                val end = out.filePointer
                out.seek(moviStart + 4); out.writeIntLe((moviEnd - moviStart - 8).toInt())
                out.seek(4); out.writeIntLe((end - 8).toInt())
                out.seek(AVIH_MAX_BYTES); out.writeIntLe(sizes.maxOrNull() ?: 0)
            }
            bitmap.recycle()
            callback.onSuccess()
        } catch (e: Exception) {
            callback.onError(e.message ?: e.toString())
        }
    }

    private fun writeHeaders(out: RandomAccessFile, width: Int, height: Int, frames: Int) {
        val usPerFrame = if (frameDurationUs > 0) frameDurationUs.toInt() else 1_000_000 / frameRate
        out.writeBytes("RIFF"); out.writeIntLe(0); out.writeBytes("AVI ")
        out.writeBytes("LIST"); out.writeIntLe(4 + 64 + 12 + 64 + 48); out.writeBytes("hdrl")
        out.writeBytes("avih"); out.writeIntLe(56)
        out.writeIntLe(usPerFrame); out.writeIntLe(0); out.writeIntLe(0); out.writeIntLe(0x10)
        out.writeIntLe(frames); out.writeIntLe(0); out.writeIntLe(1); out.writeIntLe(0)
        out.writeIntLe(width); out.writeIntLe(height); repeat(4) { out.writeIntLe(0) }
        out.writeBytes("LIST"); out.writeIntLe(4 + 64 + 48); out.writeBytes("strl")
        out.writeBytes("strh"); out.writeIntLe(56)
        out.writeBytes("vids"); out.writeBytes("MJPG"); out.writeIntLe(0); out.writeIntLe(0); out.writeIntLe(0)
        out.writeIntLe(usPerFrame); out.writeIntLe(1_000_000); out.writeIntLe(0); out.writeIntLe(frames)
        out.writeIntLe(0); out.writeIntLe(-1); out.writeIntLe(0)
        out.writeShortLe(0); out.writeShortLe(0); out.writeShortLe(width); out.writeShortLe(height)
        out.writeBytes("strf"); out.writeIntLe(40)
        out.writeIntLe(40); out.writeIntLe(width); out.writeIntLe(height); out.writeShortLe(1); out.writeShortLe(24)
        out.writeBytes("MJPG"); out.writeIntLe(width * height * 3); repeat(4) { out.writeIntLe(0) }
    }

    private fun RandomAccessFile.writeIntLe(v: Int) {
        write(byteArrayOf(v.toByte(), (v shr 8).toByte(), (v shr 16).toByte(), (v shr 24).toByte()))
    }

    private fun RandomAccessFile.writeShortLe(v: Int) {
        write(byteArrayOf(v.toByte(), (v shr 8).toByte()))
    }

    private companion object {
        /** Where avih's suggested buffer size sits: RIFF(12) + LIST hdrl(12) + avih(8) + 7 fields. */
        const val AVIH_MAX_BYTES = 12L + 12 + 8 + 28
    }
}
