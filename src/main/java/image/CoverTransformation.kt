package image

import android.graphics.Bitmap
import app.analytics.BitmapUtils
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import kotlin.math.max
import kotlin.math.min

/**
 * The uncoloured look of a picture, for covers that have no grey image of their own: each cell in
 * the grey of its luma (near-white and transparent cells white, as BitmapUtils.toGrayscalePixels
 * makes them), enlarged by a whole factor that fits the target without smoothing, so cells stay
 * square.
 */
class CoverTransformation : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val gray = Bitmap.createBitmap(BitmapUtils.toGrayscalePixels(toTransform), width, height, Bitmap.Config.ARGB_8888)
        val scale = max(1, min(outWidth / width, outHeight / height))
        return if (scale == 1) gray else Bitmap.createScaledBitmap(gray, width * scale, height * scale, false)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is CoverTransformation

    override fun hashCode(): Int = ID.hashCode()

    private companion object {
        const val ID = "image.CoverTransformation"
    }
}
