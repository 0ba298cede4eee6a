/*
 * Draws the source through a zero-saturation colour matrix onto a pooled bitmap of the source's
 * own size, whatever output size was asked for. Every instance writes the same ID into the disk
 * cache key, equals every other and shares one hash code, so Glide treats them as one
 * transformation when caching.
 */
package g3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation for the thumbnail of a picture that is not coloured yet: the picture in
 * grey, so the tile shows its shape and keeps its colours for the colouring screen.
 */
class ImageTransformation : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        val paint = Paint().apply {
            colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        }
        // Drawn at the origin with no scaling, so the result matches the source pixel for pixel
        // apart from colour.
        Canvas(result).drawBitmap(toTransform, 0f, 0f, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is ImageTransformation

    override fun hashCode(): Int = ID.hashCode()

    companion object {
        private const val ID = "g3.ImageTransformation"
    }
}
