/*
 * Measures a string's width and the font's line height for a given text size and typeface.
 */
package app.util

import android.graphics.Typeface
import android.text.TextPaint

fun measureText(
    text: String, textSize: Float, typeFace: Typeface
): Pair<Float, Float> {
    val textPaint: TextPaint = android.text.TextPaint().apply {
        this.textSize = textSize
        this.typeface = typeFace
    }
    val width = textPaint.measureText(text)

    val fontMetrics = textPaint.fontMetrics
    // The height comes from font metrics rather than the glyphs, so it is the same for any text at
    // one size and typeface.
    val height = fontMetrics.bottom - fontMetrics.top

    return Pair(width, height)
}
