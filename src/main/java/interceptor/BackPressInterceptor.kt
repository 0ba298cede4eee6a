/*
 * One shared instance keeps the time of the last press for all callers.
 */
package interceptor

import android.os.SystemClock

/**
 * Holds back a back press that follows the previous one too closely: the second of two presses
 * within [INTERVAL_MS] is intercepted, so one double tap asks to exit once.
 */
class BackPressInterceptor private constructor() {

    private var lastPressTime = 0L

    fun shouldIntercept(): Boolean {
        val now = SystemClock.uptimeMillis()
        // The first press ever goes through, since the time starts at 0. Every press resets the
        // time, held back or not, so presses 400 ms apart are all held back after the first.
        val intercept = lastPressTime != 0L && now - lastPressTime < INTERVAL_MS
        lastPressTime = now
        return intercept
    }

    companion object {
        private const val INTERVAL_MS = 500L
        private val instance = BackPressInterceptor()

        @JvmStatic
        fun getInstance() = instance
    }
}
