/*
 * Draws a pulsing circle outline around a point that the caller supplies. settingAnimator stores
 * the point, cancels any running PulseAnimator and starts a new one. The animator's init raises
 * the shared animating flag, and each update writes the shared radius and calls invalidate. On end
 * or cancel it lowers the flag and clears the view's reference. onDraw reads those fields to
 * choose between a bitmap, the pink stroke and a transparent stroke.
 */
package com.obtetro.sandboxdemo.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import app.analytics.DensityUtil2

class AnimatorView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0
) : BasePixelView(context, attrs, defStyle) {

    /**
     * 是否使用 Bitmap 来操作绘制
     */
    private var useBitmap: Boolean = false
    /**
     * Set true only in PulseAnimator's init and false in its end or cancel callbacks; onDraw uses
     * it to decide which stroke is visible.
     */
    private var animating: Boolean = false
    private var bitmap: Bitmap? = null
    private var centerX = -1
    private var centerY = -1
    /**
     * The initial 40 is used only until the first animation update replaces it with a value
     * between 200 and 220.
     */
    private var radius = 40F
    private var animator: PulseAnimator? = null

    private val circlePaint: Paint by lazy {
        Paint().apply {
            isDither = true
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = DensityUtil2.dpToPxFloat(6F)
            color = Color.parseColor("#FF2A7F")
        }
    }

    private val transPaint: Paint by lazy {
        Paint().apply {
            isDither = true
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = DensityUtil2.dpToPxFloat(6F)
            color = Color.TRANSPARENT
            // DST mode keeps the destination pixels, so a circle drawn with this paint leaves the
            // canvas unchanged.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.drawColor(0)

        if (useBitmap) {
            // The bitmap's top-left corner, not its centre, is placed at centerX, centerY.
            bitmap?.let { bmp ->
                canvas?.drawBitmap(bmp, centerX.toFloat(), centerY.toFloat(), null)
            }
        } else if (animating) {
            canvas?.drawCircle(centerX.toFloat(), centerY.toFloat(), radius, circlePaint)
        } else {
            canvas?.drawCircle(centerX.toFloat(), centerY.toFloat(), radius, transPaint)
        }
    }

    fun settingAnimator(centerX: Int, centerY: Int) {
        this.centerX = centerX
        this.centerY = centerY

        animator?.let {
            // Cancelling fires the old animator's callbacks, which clear animating and the
            // reference at once. The new animator is built afterwards, so its init leaves
            // animating true.
            it.cancel()
            animator = null
        }

        this.animator = PulseAnimator()
        animator?.start()
    }

    inner class PulseAnimator : ValueAnimator(),
        ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

        init {
            animating = true
            setFloatValues(200f, 220f)
            duration = 150
            repeatMode = REVERSE
            // With REVERSE and two repeats there are three passes of 150 ms: 200 to 220, 220 to
            // 200, then 200 to 220. A pulse therefore lasts about 450 ms and ends at 220.
            repeatCount = 2
            addUpdateListener(this)
            addListener(this)
        }

        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            animating = false
            invalidate()
            this@AnimatorView.animator = null
        }

        override fun onAnimationCancel(animation: Animator) {
            animating = false
            invalidate()
            this@AnimatorView.animator = null
        }

        override fun onAnimationUpdate(animation: ValueAnimator) {
            val value = animation.animatedValue as Float
            radius = value
            invalidate()
        }
    }
}
