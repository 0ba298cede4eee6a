/*
 * Shades, in quick paint mode only, every cell whose saved colour equals the selected colour and
 * that has no entry in colorIds. A pixel data change and refreshGuide both only invalidate, so
 * onDraw works out the shaded cells again from the current state on each redraw.
 */
package com.obtetro.pixelu.marker.pixelpaint.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import com.obtetro.pixelu.marker.pixelpaint.tools.PaintType

/**
 * In quick paint, shades the cells that still wait for the selected colour; refreshGuide redraws
 * it after another colour is selected.
 */
class GuideLayerView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : BasePixelView(context, attrs, defStyle) {

    private val guidePaint = Paint().apply {
        style = Paint.Style.FILL
        // Translucent black, so the cell's colour still shows through the shade.
        color = Color.parseColor("#33000000")
    }
    private val cellRect = RectF()

    override fun onPixelDataChanged() {
        invalidate()
    }

    fun refreshGuide() {
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mControlInfo.paintType != PaintType.ModeQuickPaint) return
        val colorBeans = mPixelGameTool.colorBeans ?: return
        for (bean in colorBeans) {
            // A cell loses its shade as soon as its index appears in colorIds.
            if (bean.saveParseColor != mControlInfo.curClickColor || mPixelGameTool.colorIds.containsKey(bean.index)) continue
            mControlInfo.mMatrix.mapRect(cellRect, bean.colorRect)
            canvas.drawRect(cellRect, guidePaint)
        }
    }
}
