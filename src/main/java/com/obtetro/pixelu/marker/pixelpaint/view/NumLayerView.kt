/*
 * Writes, over each cell listed in colorIds, the number that materialNumberMap gives its colour,
 * centred in the cell. Each cell's rectangle comes from mapping its colorRect through the shared
 * matrix on every redraw, so the numbers follow zoom and pan.
 */
package com.obtetro.pixelu.marker.pixelpaint.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet

/**
 * Shown in the wide layout: writes in each painted cell the material number of its colour
 * (PixelGameTool's materialNumberMap, numbered in the order the colours first appear).
 */
class NumLayerView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : BasePixelView(context, attrs, defStyle) {

    private val textPaint = TextPaint().apply {
        color = Color.BLACK
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
    }
    private val cellRect = RectF()

    override fun onPixelDataChanged() {
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val colorBeans = mPixelGameTool.colorBeans ?: return
        val numbers = mPixelGameTool.getMaterialNumberMap()
        // The text is half the cell's current size, so it scales with zoom.
        textPaint.textSize = mControlInfo.squareSize / 2f
        // ascent is negative, so this is the offset from the baseline to the middle of the text.
        // Subtracting it from the centre puts the text's middle on the cell's centre.
        val baseline = (textPaint.descent() + textPaint.ascent()) / 2f
        for ((index, color) in mPixelGameTool.colorIds) {
            // A colour without a number, or an index beyond colorBeans, is skipped rather than
            // failing.
            val number = numbers[color] ?: continue
            val bean = colorBeans.getOrNull(index) ?: continue
            mControlInfo.mMatrix.mapRect(cellRect, bean.colorRect)
            canvas.drawText(number, cellRect.centerX(), cellRect.centerY() - baseline, textPaint)
        }
    }
}
