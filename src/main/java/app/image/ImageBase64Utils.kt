/*
 * Converts between bitmaps and Base64 strings of their encoded image bytes.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream

/**
 * Images as Base64 text, the form in which they pass to and from the page of ImageResetActivity.
 */
object ImageBase64Utils {

    /**
     * The bitmap as PNG bytes in Base64, on one line; null when the bitmap cannot be compressed.
     */
    @JvmStatic
    fun bitmapToBase64(bitmap: Bitmap): String? {
        val out = ByteArrayOutputStream()
        // PNG is lossless, so the quality of 100 is ignored.
        if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
            return null
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    /**
     * Decodes Base64 image bytes (no "data:" prefix); throws IllegalArgumentException when they
     * are not an image.
     */
    @JvmStatic
    fun base64ToBitmap(base64: String): Bitmap {
        // DEFAULT tolerates line breaks; malformed Base64 already throws IllegalArgumentException
        // here.
        val bytes = Base64.decode(base64, Base64.DEFAULT)
        // decodeByteArray returns null for bytes it cannot read as an image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            ?: throw IllegalArgumentException("not an image")
    }
}
