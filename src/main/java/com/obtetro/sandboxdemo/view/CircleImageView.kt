/*
 * Draws a filled circle with its numeric id centred in it, and adds an inset white ring when
 * selected. The radius drives everything: onMeasure turns it into the view size and text size, and
 * builds the text bounds and font metrics that onDraw needs. Nothing is drawn until a nonzero
 * radius and id are set and a layout pass has run. setZoomScale animates the radius, calling
 * requestLayout and invalidate each frame, and setCircleRadius ends that animation before it
 * applies a fixed radius.
 */
package com.obtetro.sandboxdemo.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import callback.SvgColorClickListener
import com.obtetro.sandboxdemo.R
import app.util.NoopLogger
import app.analytics.DensityUtil2
import kotlin.math.roundToInt

class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    View(context, attrs, defStyle) {

    private val textPaint = Paint()
    private val fillPaint = Paint()
    private val strokePaint = Paint()
    private var fontMetrics: Paint.FontMetricsInt? = null
    private var circleRadius = 0F
    private var circleColor: Int = 0
    private var circleId: Int = 0
    private var svgColorClickListener: SvgColorClickListener? = null

    private val strokeWidth = DensityUtil2.dpToPxFloat(3F)
    private var textBounds: Rect? = null
    private var textBaseline = 0F

    private var diameter = 0f
    private var selected = false
    private val tempRect = RectF()
    private var circleRect: RectF? = null
    private var totalCount: Int = 0
    private var paintCount: Int = 0
    private var progress = 0f

    private var shaderMode = false
    private var pixelRadius = 0
    private var pixelDiameter = 0
    private var zoomAnimator: ValueAnimator? = null

    init {

        textPaint.textAlign = Paint.Align.CENTER

        fillPaint.isDither = true
        fillPaint.style = Paint.Style.FILL

        strokePaint.color = Color.RED
        strokePaint.style = Paint.Style.STROKE
        strokePaint.isAntiAlias = true
        strokePaint.isFilterBitmap = true
        strokePaint.isDither = true
        strokePaint.strokeWidth = DensityUtil2.dpToPxFloat(2F)

    }

    /**
     * 调整亮度
     *
     * @param color 颜色值
     * @return 调整后结果
     */
    fun adjustBrightness(color: Int): Int {
        // A colour of 0 skips the HSV step and returns the fixed resource colour.
        if (color == 0) {
            return resources.getColor(R.color.c4a4a4a)
        }
        val hsv = FloatArray(3) // hue色彩，如:红色，saturation饱和度：指色彩的纯度，亮度值：指色彩的明暗程度
        Color.colorToHSV(color, hsv)
        val h = hsv[0]
        val s = hsv[1]
        var v = hsv[2]
        // Brightness is raised by 0.6 when the result stays within 1, otherwise lowered by 0.2: a
        // v of 0.3 becomes 0.9, and a v of 0.5 becomes 0.3.
        if (v + 0.6 > 1) v = v - 0.2f else v = v + 0.6f

        return Color.HSVToColor(floatArrayOf(h, s, v))
    }

    fun isDark(color: Int): Boolean {
        // Weighted luminance from 0 to 255; the result is true when gray exceeds 127.5, so white
        // (gray 255) returns true and onDraw then picks black text.
        val gray = Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114
        return 1 - (gray / 255) < 0.5
    }


    fun getCircleRadius(): Float {
        return circleRadius
    }


    override fun isSelected(): Boolean {
        return selected
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (circleId != 0 && textBounds != null) {
            // Places the baseline so that the font's top-to-bottom box is centred in textBounds.
            // With bounds 0 to 48 and metrics top -20, bottom 6, it gives (48 + 0 - 6 + 20) / 2 =
            // 31.
            textBaseline =
                (textBounds!!.bottom + textBounds!!.top - fontMetrics!!.bottom - fontMetrics!!.top) / 2.0f

            if (selected) {

                if (circleRect == null) {
                    circleRect = RectF(
                        (width / 2f - circleRadius) - strokeWidth,
                        (height / 2f - circleRadius) - strokeWidth,
                        (width / 2f + circleRadius) - strokeWidth,
                        (height / 2f + circleRadius) - strokeWidth
                    )
                } else {
                    circleRect?.let { circleRect ->
                        circleRect.left = (width / 2f - circleRadius) - strokeWidth
                        circleRect.top = (height / 2f - circleRadius) - strokeWidth
                        circleRect.right = (width / 2f + circleRadius) - strokeWidth
                        circleRect.bottom = (height / 2f + circleRadius) - strokeWidth
                    }
                }

                // This is float division, so a zero totalCount yields Infinity or NaN instead of
                // throwing.
                progress = paintCount.toFloat() / totalCount.toFloat()

                // 去半透明
                strokePaint.color = adjustBrightness(circleColor)

                NoopLogger.logVerbose(
                    "LINK",
                    "circleRadius = $circleRadius width = $width height = $height"
                )
                canvas.drawCircle(width / 2f, height / 2f, circleRadius, fillPaint)

                strokePaint.color = Color.WHITE
                // The ring sits strokeWidth (3 dp) inside the edge of the fill and is drawn with
                // the 2 dp stroke, so it stays within the filled disc.
                canvas.drawCircle(width / 2f, height / 2f, circleRadius - strokeWidth, strokePaint)
            } else {
                canvas.drawCircle(width / 2f, height / 2f, circleRadius, fillPaint)
            }

            if (shaderMode) {
                // In shader mode circleColor is not consulted, and the text is black at alpha
                // 0x88.
                textPaint.color = 0x88000000.toInt()
            } else {
                // 文字颜色可以根据色值判断深浅自动调整
                if (isDark(circleColor)) {
                    textPaint.color = Color.BLACK
                } else {
                    textPaint.color = Color.WHITE
                }
            }

            canvas.drawText(
                circleId.toString(),
                textBounds!!.centerX().toFloat(),
                textBaseline,
                textPaint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With no radius yet, the sizes from super stand, and fontMetrics and textBounds stay
        // unset, which keeps onDraw from drawing.
        if (circleRadius == 0f) {
            return
        }
        // Both fields hold the rounded diameter: a radius of 20 gives 40, a view edge of 48 after
        // the 1.2 factor, and a text size of 20.
        pixelRadius = (circleRadius * 2).roundToInt()
        pixelDiameter = (circleRadius * 2).roundToInt()

        diameter = pixelRadius * 1.2f

        textPaint.textSize = (pixelRadius / 2f)
        fontMetrics = textPaint.fontMetricsInt

        // The measured size ignores the parent's specs and is a square with an edge of diameter
        // pixels. textBounds covers the same square, so the id is centred in it.
        setMeasuredDimension(diameter.toInt(), diameter.toInt())
        if (textBounds == null) {
            textBounds = Rect(0, 0, diameter.toInt(), diameter.toInt())
        } else {
            textBounds!!.set(0, 0, diameter.toInt(), diameter.toInt())
        }
    }

    fun setCircleColor(circleColor: Int) {
        this.circleColor = circleColor
        // The shader is cleared so that the solid colour fills the circle.
        fillPaint.shader = null
        fillPaint.color = circleColor
    }

    fun setCircleId(circleId: Int) {
        this.circleId = circleId
    }

    fun setCircleRadius(circleRadius: Float) {
        // end() jumps a running zoom to its final value and fires one last update. Calling it
        // before the assignment keeps that update from overwriting the new radius.
        zoomAnimator?.end()
        this.circleRadius = circleRadius
        requestLayout()
        invalidate()
    }

    fun setISvgColorClick(listener: SvgColorClickListener?) {
        svgColorClickListener = listener
    }

    fun setPaintCount(paintCount: Int) {
        this.paintCount = paintCount
    }

    fun setTotalCount(totalCount: Int) {
        this.totalCount = totalCount
    }

    fun setCircleColor(shader: Shader?) {
        // A null shader leaves fillPaint with its previous solid colour, while the text still
        // switches to the shader-mode colour.
        shaderMode = true
        fillPaint.shader = null
        shader?.let {
            fillPaint.shader = it
        }
    }

    fun setZoomScale(from: Float, to: Float) {
        circleRadius = from
        zoomAnimator = ValueAnimator.ofFloat(from, to)
        zoomAnimator?.duration = 500
        zoomAnimator?.addUpdateListener { animation ->
            circleRadius = animation.animatedValue as Float
            // requestLayout is needed each frame because onMeasure derives the view size from
            // circleRadius.
            requestLayout()
            invalidate()
        }
        zoomAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                zoomAnimator = null
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        zoomAnimator?.start()
    }

    /**
     * Only this class's own flag is stored and nothing is invalidated, so the ring changes on the
     * next draw.
     */
    override fun setSelected(selected: Boolean) {
        this.selected = selected
    }
}
