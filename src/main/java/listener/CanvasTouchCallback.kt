/*
 * Coordinates arrive in view pixels, as ZoomGestureHandler received them, and are not mapped
 * through the matrix.
 */
package listener

/**
 * What ZoomGestureHandler reports to the colouring canvas (NumViewNewTool).
 */
interface CanvasTouchCallback {
    /** The shared matrix changed (pan, zoom or an animation step). */
    fun onMatrixChanged()

    fun onBucketFill(x: Float, y: Float)

    /** A tap when painting by touch is off, or a one-finger drag when it is on. */
    fun onPaint(isDragging: Boolean, toX: Int, toY: Int)

    /** A pan, zoom or animation came to its end. */
    fun onGestureEnd()

    /** A long press. */
    fun onPress(toX: Int, toY: Int)

    /** The first finger went down while painting by touch is on. */
    fun onTouchDown(toX: Int, toY: Int)

    /**
     * ZoomGestureHandler calls this on every ACTION_UP and ACTION_CANCEL, whether the gesture
     * painted, panned or tapped.
     */
    fun onTouchUp()
}
