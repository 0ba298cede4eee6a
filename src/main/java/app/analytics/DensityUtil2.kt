/*
 * Converts dp to px; the Int forms add 0.5 before truncating, so 4.5px becomes 5.
 */
package app.analytics

import app.util.dpToPx

/** dp to px at the system density (over app.util's dpToPx). */
object DensityUtil2 {

    fun dp2px(dp: Float): Int = (dp.dpToPx() + 0.5f).toInt()

    fun dpToPxInt(dp: Float): Int = dp2px(dp)

    fun dpToPxFloat(dp: Float): Float = dp.dpToPx()
}
