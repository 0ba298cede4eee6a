// Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif): the served library decodes through its
// NDK library, which does not load on this host. This one decodes with Glide's pure-Java GIF decoder and plays
// the frames in a loop, each for its own delay.
package pl.droidsonroids.gif

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import java.io.IOException

class GifDrawable(assets: AssetManager, assetName: String) : Drawable(), Runnable {

    private val decoder = StandardGifDecoder(NewBitmaps)
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private var frame: Bitmap?
    private var scheduled = false

    init {
        val status = decoder.read(assets.open(assetName).use { it.readBytes() })
        if (status != GifDecoder.STATUS_OK) throw IOException("$assetName: not a GIF (status $status)")
        decoder.advance()
        frame = decoder.nextFrame
    }

    override fun draw(canvas: Canvas) {
        frame?.let { canvas.drawBitmap(it, null, bounds, paint) }
        if (decoder.frameCount > 1 && !scheduled) {
            scheduled = true
            scheduleSelf(this, SystemClock.uptimeMillis() + decoder.nextDelay)
        }
    }

    /** Shows the next frame. */
    override fun run() {
        scheduled = false
        // Past the last frame the decoder wraps to the first, so the animation never stops,
        // whereas the library's GifDrawable stops once the GIF's loop count is reached.
        decoder.advance()
        frame = decoder.nextFrame
        invalidateSelf()
    }

    override fun getIntrinsicWidth() = decoder.width

    override fun getIntrinsicHeight() = decoder.height

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    /** Each frame gets its own bitmap, as it stays on screen until the next one. */
    private object NewBitmaps : GifDecoder.BitmapProvider {
        override fun obtain(width: Int, height: Int, config: Bitmap.Config) = Bitmap.createBitmap(width, height, config)
        override fun release(bitmap: Bitmap) {}
        override fun obtainByteArray(size: Int) = ByteArray(size)
        override fun release(bytes: ByteArray) {}
        override fun obtainIntArray(size: Int) = IntArray(size)
        override fun release(array: IntArray) {}
    }
}
