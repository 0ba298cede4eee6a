/*
 * Touch positions come in two forms: whole-pixel ints for the down, move, up, drag and long-press
 * callbacks, and floats for isInsideRect and onDoubleTap.
 */
package listener

import android.view.MotionEvent

/**
 * Touch callbacks of gesture.matrix.PixelTouchController, implemented by ManagerPixelLayout.
 * The long-press and double-tap callbacks do nothing unless the implementer handles them.
 */
interface IMatrixChangeListener {
    fun onMatrixChanged()

    fun onScrollStart()

    fun onScaleStart()

    fun onGestureEnd()

    fun onDragStateChanged(drawable: Boolean, x: Int, y: Int)

    fun onTouchDown(x: Int, y: Int)

    fun onTouchMove(x: Int, y: Int)

    fun onTouchUp(x: Int, y: Int)

    /**
     * Receives the raw event, which may be null.
     */
    fun onToolEvent(event: MotionEvent?)

    fun onSinglePointer()

    fun isInsideRect(x: Float, y: Float): Boolean

    fun onDoubleTap(x: Float, y: Float) {}

    fun onLongPress(x: Int, y: Int) {}

    fun onLongPressEnd(x: Int, y: Int) {}
}
