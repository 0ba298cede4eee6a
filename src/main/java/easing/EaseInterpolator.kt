package easing

import android.view.animation.Interpolator
import com.daasuu.ei.Ease

/**
 * An interpolator that follows one of the named easing curves.
 */
class EaseInterpolator(private val ease: Ease) : Interpolator {
    /**
     * QUART_OUT is 1 - (1 - t)^4, fast at first: input 0.5 gives 1 - 0.0625 = 0.9375. Every other
     * ease falls back to linear.
     */
    override fun getInterpolation(input: Float): Float = when (ease) {
        Ease.QUART_OUT -> {
            val t = 1f - input
            1f - t * t * t * t
        }
        else -> input
    }
}
