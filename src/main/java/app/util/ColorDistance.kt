/*
 * Computes a perceptual distance between two colors from their red, green and blue channels,
 * ignoring alpha. Each squared channel difference is weighted, and the red and blue weights shift
 * with the mean red value.
 */
package app.util

import androidx.core.graphics.blue
import androidx.core.graphics.green
import androidx.core.graphics.red
import kotlin.math.pow
import kotlin.math.sqrt

object ColorDistance {

    fun colorDistance(color: Int, color2: Int): Double {
        val red1 = color.red
        val red2 = color2.red
        // Integer division truncates here, so black against white gives rmean 127 and a distance
        // of about 764.8.
        val rmean = (red1 + red2) / 2
        val r = red1 - red2
        val g = color.green - color2.green
        val b = color.blue - color2.blue

        return sqrt(
            (2 + rmean / 256.0f) * r.toDouble().pow(2.0) +
                    4 * g.toDouble().pow(2.0) +
                    (2 + (255 - rmean) / 256.0f) * b.toDouble().pow(2.0)
        )
    }
}
