/*
 * Converts dp to whole pixels using the app's display density.
 */
package app.util

import com.calvofen.by.wallpaper.module_common.CommonApplication

object DpConverter {

    fun dpToPixels(dpValue: Float): Int {
        val scale: Float = CommonApplication.getInstance().resources.displayMetrics.density
        // Adding 0.5 before truncating rounds the result, so 1dp at density 2.75 gives 3.
        return (dpValue * scale + 0.5f).toInt()
    }
}
