/*
 * onTouchEvent takes every event of a gesture. It feeds a GestureDetector for long presses, then
 * runs a small state machine: painting is decided at ACTION_DOWN, a second finger ends it and
 * turns the gesture into a pinch, and moves within the touch slop still count as a tap. At the end
 * of a pan or pinch, settle pulls the canvas back into range, while animateTo drives timed moves.
 * Both report each matrix change and then onGestureEnd.
 */
package tool

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Matrix
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import listener.CanvasTouchCallback
import kotlin.math.hypot

/**
 * Pan, zoom and tap on the colouring canvas. It works on the view's own matrix: two fingers move
 * and zoom it between minScale and the zoom limit; one finger paints (touch-down, drag, long press)
 * while painting is enabled and the cells are at least [paintScale] times their first size,
 * else one finger pans and a tap is reported through onPaint.
 */
class ZoomGestureHandler(
    private val matrix: Matrix,
    context: Context,
    private val canvasWidth: Int,
    private val canvasHeight: Int,
    zoomLimit: Float,
    private val minScale: Float,
    private val offsetX: Float,
    private val offsetY: Float,
    private val callback: CanvasTouchCallback,
    private val paintScale: Float
) {
    /**
     * Keeps the zoom range ordered even when zoomLimit is below minScale, since coerceIn throws
     * when its minimum exceeds its maximum.
     */
    private val maxScale = maxOf(zoomLimit, minScale)
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var paintEnabled = true
    private var painting = false
    private var moved = false
    private var multiTouch = false
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var lastDistance = 0f
    private var animator: ValueAnimator? = null
    private val values = FloatArray(9)

    private val longPressDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onLongPress(e: MotionEvent) {
            if (painting && !moved && !multiTouch) {
                callback.onPress(e.x.toInt(), e.y.toInt())
            }
        }
    })

    fun setPaintEnabled(enabled: Boolean) {
        paintEnabled = enabled
    }

    fun onTouchEvent(event: MotionEvent): Boolean {
        longPressDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Touching the screen stops a running animateTo; the cancel also ends the
                // animation, which reports onGestureEnd.
                animator?.cancel()
                downX = event.x
                downY = event.y
                lastX = event.x
                lastY = event.y
                moved = false
                multiTouch = false
                // Painting depends on the zoom relative to minScale: with minScale 0.5 and
                // paintScale 2, painting starts at scale 1.0 or more.
                painting = paintEnabled && scale() / minScale >= paintScale
                if (painting) {
                    callback.onTouchDown(event.x.toInt(), event.y.toInt())
                }
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                multiTouch = true
                // A second finger turns the whole gesture into a pinch until the last finger
                // lifts, and no later move in it paints.
                painting = false
                lastDistance = distance(event)
                lastX = midX(event)
                lastY = midY(event)
            }

            MotionEvent.ACTION_MOVE -> {
                if (multiTouch && event.pointerCount >= 2) {
                    val distance = distance(event)
                    val x = midX(event)
                    val y = midY(event)
                    matrix.postTranslate(x - lastX, y - lastY)
                    // Guards the division when both fingers touch the same point.
                    if (lastDistance > 0f) {
                        // Clamped so the new scale stays in range: at scale 2 with maxScale 3, a
                        // spread that doubles the distance gives factor 1.5, not 2.
                        val factor = (distance / lastDistance).coerceIn(minScale / scale(), maxScale / scale())
                        matrix.postScale(factor, factor, x, y)
                    }
                    lastDistance = distance
                    lastX = x
                    lastY = y
                    callback.onMatrixChanged()
                } else if (!multiTouch) {
                    // Moves within touchSlop of the down point change nothing, so a shaky tap
                    // stays a tap. Once past the slop, moved stays true until the next
                    // ACTION_DOWN.
                    if (!moved && hypot(event.x - downX, event.y - downY) > touchSlop) {
                        moved = true
                    }
                    if (!moved) return true
                    if (painting) {
                        callback.onPaint(true, event.x.toInt(), event.y.toInt())
                    } else {
                        matrix.postTranslate(event.x - lastX, event.y - lastY)
                        callback.onMatrixChanged()
                    }
                    lastX = event.x
                    lastY = event.y
                }
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // The finger that stays becomes the one a pan follows.
                val stay = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(stay)
                lastY = event.getY(stay)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A tap needs no move, no second finger and no painting, and a cancel is never a
                // tap. In painting mode the touch was already reported at ACTION_DOWN instead.
                if (!painting && !moved && !multiTouch && event.actionMasked == MotionEvent.ACTION_UP) {
                    callback.onPaint(false, event.x.toInt(), event.y.toInt())
                }
                callback.onTouchUp()
                // Painting drags and taps leave the matrix as it is; only pans and pinches are
                // pulled back.
                if (multiTouch || (moved && !painting)) {
                    settle()
                }
                painting = false
            }
        }
        return true
    }

    /**
     * Moves by (dx, dy), then zooms by targetScale about (centerX, centerY), over duration ms; the canvas's top stays
     * no lower than offsetY, the row origin that NumViewNewTool maps touches from.
     */
    fun animateTo(targetScale: Float, dx: Float, dy: Float, centerX: Float, centerY: Float, duration: Long) {
        animator?.cancel()
        val start = Matrix(matrix)
        // Clamped against the scale at the time of the call, as in the pinch, so the zoom ends
        // within range.
        val factor = targetScale.coerceIn(minScale / scale(), maxScale / scale())
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            addUpdateListener {
                val f = it.animatedValue as Float
                // Each frame starts from the copy taken at the call, so steps never compound.
                // Halfway through, with factor 2, the canvas is moved by half of dx and dy and
                // scaled by 1.5.
                val s = 1f + (factor - 1f) * f
                matrix.set(start)
                matrix.postTranslate(dx * f, dy * f)
                matrix.postScale(s, s, centerX, centerY)
                // Pushes the canvas back up when its top would pass offsetY.
                if (translateY() > offsetY) matrix.postTranslate(0f, offsetY - translateY())
                callback.onMatrixChanged()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    callback.onGestureEnd()
                }
            })
            start()
        }
    }

    /**
     * Keeps part of the canvas on screen: at least a quarter of it across, and its top no lower than offsetY (as in
     * animateTo).
     */
    private fun settle() {
        val s = scale()
        matrix.getValues(values)
        val w = canvasWidth * s
        val h = canvasHeight * s
        // With canvasWidth 1000 at scale 2, w is 2000, and the left edge is held between offsetX -
        // 1500 and offsetX + 750.
        val x = values[Matrix.MTRANS_X].coerceIn(offsetX - w * 0.75f, offsetX + canvasWidth * 0.75f)
        val y = values[Matrix.MTRANS_Y].coerceIn(offsetY - h * 0.75f, offsetY)
        matrix.postTranslate(x - values[Matrix.MTRANS_X], y - values[Matrix.MTRANS_Y])
        // Both callbacks fire even when nothing had to move.
        callback.onMatrixChanged()
        callback.onGestureEnd()
    }

    private fun scale(): Float {
        matrix.getValues(values)
        // MSCALE_X is the zoom while the matrix only scales evenly and translates, which every
        // change made here keeps true.
        return values[Matrix.MSCALE_X]
    }

    private fun translateY(): Float {
        matrix.getValues(values)
        return values[Matrix.MTRANS_Y]
    }

    private fun distance(event: MotionEvent) = hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))

    private fun midX(event: MotionEvent) = (event.getX(0) + event.getX(1)) / 2f

    private fun midY(event: MotionEvent) = (event.getY(0) + event.getY(1)) / 2f
}
