/*
 * Draws a centred row of rounded bars: one bar, at currentPosition, is wider and uses activeColor,
 * and the rest use the inactive width and color. Colors, widths, count and position come from
 * styled attributes once at construction. The two setters change the count or position and redraw.
 */
package com.obtetro.sandboxdemo.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.obtetro.pixelart.R
import app.analytics.DensityUtil2

class IndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val viewCache : MutableMap<Int,View> = mutableMapOf()

    private var dotSpacing = DensityUtil2.dpToPxInt(9f)
    
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var activeColor = 0
    private var inactiveColor = 0
    private var activeWidth = 0
    private var inactiveWidth = 0
    private var indicatorCount = 0
    private var currentPosition = 0

    init {
        // Attributes are read by index. The width defaults 20 and 10 are raw pixels, the count
        // defaults to 5 and the position to 0.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView)
        activeColor = ta.getColor(2, Color.RED)
        inactiveColor = ta.getColor(4, Color.GRAY)
        activeWidth = ta.getDimensionPixelSize(
            3,
            20
        )
        inactiveWidth = ta.getDimensionPixelSize(5,
            10
        )
        indicatorCount = ta.getInt(1, 5)
        currentPosition = ta.getInt(0, 0)
        ta.recycle()

        paint.isAntiAlias = true

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width
        val height = height
        // Centres one active bar plus count-1 inactive bars, each after a gap. Example: width 300,
        // activeWidth 20, inactiveWidth 10, spacing 9, count 5 give a row of 96 and startX 102. If
        // currentPosition is outside 0..count-1, no bar is active and the row ends 10 short of
        // centred.
        var startX = (width - (activeWidth + (indicatorCount - 1) * (inactiveWidth + dotSpacing))) / 2f
        for (i in 0 until indicatorCount) {
            if (i > 0) {
                startX += dotSpacing
            }
            val isActive = i == currentPosition
            val dotWidth = if (isActive) activeWidth else inactiveWidth
            paint.color = if (isActive) activeColor else inactiveColor
            canvas.drawRoundRect(
                startX,
                0f,
                startX + dotWidth,
                height.toFloat(),
                DensityUtil2.dpToPxFloat(4.5f),
                DensityUtil2.dpToPxFloat(4.5f),
                paint
            )
            startX += dotWidth
        }
    }

    /**
     * Neither setter clamps its value or re-measures the view; each only triggers a redraw.
     */
    fun setCurrentPosition(position: Int) {
        currentPosition = position
        invalidate()
    }

    fun setIndicatorCount(count: Int) {
        indicatorCount = count
        invalidate()
    }
}
