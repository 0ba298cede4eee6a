/*
 * Animates the pop of one painted cell. start runs a ValueAnimator from 0 to 1; each frame stores
 * the fraction and calls collect, and the end sets isFinished and calls collect once more so the
 * owner can drop the animation. The owner calls draw on its own canvas. draw reads the cell's
 * screen position from the PaintedPixelView given to start, so a draw before start paints nothing.
 */
package com.obtetro.pixelu.marker.pixelpaint.manager

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import com.obtetro.pixelu.marker.pixelpaint.tools.BusinessType
import com.obtetro.pixelu.marker.pixelpaint.view.PaintedPixelView
import kotlin.math.PI
import kotlin.math.sin

/**
 * The pop of one freshly painted cell: the cell swells by up to a fifth of its size and settles
 * back, drawn in screen space over the painted layer. collect is called on every frame.
 */
class PixelAnimManager(
    squareSize: Float,
    color: Int,
    private val index: Int,
    private val businessType: BusinessType,
    isMove: Boolean,
    private val collect: () -> Unit
) {
    var isFinished = false
        private set

    private var fraction = 0f
    private var view: PaintedPixelView? = null
    private val duration = if (isMove) 120L else 240L
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        this.color = color
    }

    fun start(view: PaintedPixelView) {
        this.view = view
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = this@PixelAnimManager.duration
            addUpdateListener {
                fraction = it.animatedValue as Float
                collect()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Set before the last collect, so the owner already sees the finished state in
                    // that call.
                    isFinished = true
                    collect()
                }
            })
            start()
        }
    }

    fun draw(canvas: Canvas, squareSize: Float) {
        val view = view ?: return
        val left = view.getShapeStartX(index)
        val top = view.getShapeStartY(index)
        // sin(PI·fraction) rises from 0 to 1 halfway and falls back to 0, so the growth peaks at a
        // fifth of squareSize. For squareSize 40 at fraction 0.5, the cell grows by 8 on every
        // side.
        val grow = squareSize * 0.2f * sin(PI * fraction).toFloat()
        // Beads are drawn as circles whose radius grows. Other types are drawn as squares that
        // grow outward on all four sides.
        if (businessType == BusinessType.mixedbead) {
            canvas.drawCircle(left + squareSize / 2f, top + squareSize / 2f, squareSize / 2f + grow, paint)
        } else {
            canvas.drawRect(left - grow, top - grow, left + squareSize + grow, top + squareSize + grow, paint)
        }
    }
}
