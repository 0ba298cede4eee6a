/*
 * Classifies a color as dark or light, measures a perceptual distance between two colors and
 * renders a color as six hex digits; each function reads only the RGB channels through Color and
 * ignores alpha.
 */
package app.util2

import android.graphics.Color
import kotlin.math.pow
import kotlin.math.sqrt

object ColorUtils {

    /**
     * 暗度（1 - 亮度）是否大于0.5
     */
    fun isDark(color: Int): Boolean {
        //取值为0-1的double值，越大越黑
        return 1 - (0.299 * Color.red(color) + 0.58 * Color.green(color) + 0.114 * Color.blue(
            color
        )) / 255 > 0.5
    }

    /**
     * 求色值之间的差距
     * 即使人眼觉得的颜色接近的，其RGB数值差距可能很大，采用加权的euclidean distance计算颜色距离
     */
    fun colorDistance(color: Int, color2: Int): Double {
        val red1: Int = Color.red(color)
        val green1: Int = Color.green(color)
        val blue1: Int = Color.blue(color)
        val red2: Int = Color.red(color2)
        val green2: Int = Color.green(color2)
        val blue2: Int = Color.blue(color2)
        // The integer mean of the two reds sets the weights: red error weighs more and blue error
        // less as the mean rises, so black against pure red gives mean 127 and a distance of about
        // 403.
        val red = (red1 + red2) / 2
        val redDistance = (red1 - red2).toDouble()
        val greenDistance = (green1 - green2).toDouble()
        val blueDistance = (blue1 - blue2).toDouble()
        //euclidean distance
        return sqrt((2f + red / 256f) * redDistance.pow(2.0) + 4 * greenDistance.pow(2.0) +  (2f + (255 - red) / 256f) * blueDistance.pow(2.0))
    }

    /**
     * 获取颜色的16进制色值
     */
    fun toHexString(color: Int): String {
        var r = Integer.toHexString(Color.red(color))
        var g = Integer.toHexString(Color.green(color))
        var b = Integer.toHexString(Color.blue(color))
        // Padding keeps each channel at two lowercase digits, so red 10, green 255 and blue 0 give
        // "0aff00".
        r = if (r.length < 2) "0$r" else r
        g = if (g.length < 2) "0$g" else g
        b = if (b.length < 2) "0$b" else b
        return StringBuffer().append(r).append(g).append(b).toString()
    }

}
