/*
 * Converts sizes to and from "{width,height}" text and reads the screen size and density from the
 * application's display metrics.
 */
package app.util2

import com.calvofen.by.wallpaper.module_common.CommonApplication

object ImageSizeParser {
    fun parseSize(size: String): Pair<Int, Int>? {
        // Missing braces, a part count other than two or a non-integer part all yield null; spaces
        // are stripped first, so "{1080, 1920}" gives 1080 to 1920.
        return runCatching {
            val s = size.substring(size.indexOf("{") + 1, size.indexOf("}"))
            val sl = s.split(",")
            if (sl.size == 2) {
                sl[0].replace(" ", "").toInt() to sl[1].replace(" ", "").toInt()
            } else {
                null
            }
        }.getOrNull()
    }

    fun formatSize(width: Int, height: Int): String {
        return "{$width,$height}"
    }

    fun getScreenHeight(): Int {
        return CommonApplication.app.resources.displayMetrics.heightPixels
    }

    fun getScreenWidth(): Int {
        return CommonApplication.app.resources.displayMetrics.widthPixels
    }

    fun dpToPx(dpValue: Float): Int {
        val scale: Float = CommonApplication.app.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives 28
        // px.
        return (dpValue * scale + 0.5f).toInt()
    }
}
