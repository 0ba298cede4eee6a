/*
 * Keeps the screen size and layout offsets derived from it in companion-object fields shared
 * across the process. updateFromContext fills them from a Context's display metrics, and every
 * value reads 0 until it runs. The derived values depend on the width, so the width must be stored
 * before they are computed.
 */
package app.util

import android.content.Context

class ScreenMetrics {

    /**
     * Because the companion is named Accessor, Java callers reach these members as
     * ScreenMetrics.Accessor.
     */
    companion object Accessor {

        private var screenHeight: Int = 0

        private var screenWidth: Int = 0

        private var contentHeight: Int = 0

        private var marginWidth: Int = 0

        private var centerOffset: Int = 0

        private var centerLeft: Int = 0

        fun getScreenHeight(): Int = screenHeight
        fun getScreenWidth(): Int = screenWidth
        fun getMarginWidth(): Int = marginWidth
        fun getCenterLeft(): Int = centerLeft

        fun updateFromContext(mContext: Context) {
            val screenWidth2 = mContext.resources.displayMetrics.widthPixels
            setScreenWidth(screenWidth2)
            setScreenHeight(mContext.resources.displayMetrics.heightPixels)
            val screenWidth2wo = getScreenWidth()
            // For example, a width of 1080 at density 3 makes 51dp 153px, so centerLeft is (1080 -
            // 153) / 2 = 463, and marginWidth is 1080 - 300 = 780, which contentHeight copies.
            setCenterLeft((screenWidth2wo - DpConverter.dpToPixels(HANDLE_INITIAL_TOP_FLOAT)) / 2)
            setCenterOffset(getCenterLeft())
            setMarginWidth(getScreenWidth() - DpConverter.dpToPixels(HISTORY_TOP_HEIGHT))
            setContentHeight(getMarginWidth())
        }

        fun setScreenHeight(value: Int) {
            screenHeight = value
        }

        fun setScreenWidth(value: Int) {
            screenWidth = value
        }

        fun setContentHeight(value: Int) {
            contentHeight = value
        }

        fun setMarginWidth(value: Int) {
            marginWidth = value
        }

        fun setCenterLeft(value: Int) {
            centerLeft = value
        }

        fun setCenterOffset(value: Int) {
            centerOffset = value
        }

        private const val HANDLE_INITIAL_TOP_FLOAT: Float = 51.0f
        private const val HISTORY_TOP_HEIGHT: Float = 100.0f
    }
}
