/*
 * Overlays a number on each visible pixel cell in quick paint mode, limited to non-wide layouts
 * whose file type is Template. onPixelDataChanged decides whether the layer is active. onDraw
 * fades the numbers in as zoom rises, and drawNumbers then walks the visible cells. Each cell's
 * number is the curIndex stored in mPixelGameTool.quickColoringMap for that cell's colour, placed
 * from the start coordinates that mManagerPixelLayout reports for the row.
 */
package com.obtetro.pixelu.marker.pixelpaint.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import com.obtetro.pixelu.marker.pixelpaint.tools.FileType
import com.obtetro.pixelu.marker.pixelpaint.tools.PaintType
import kotlin.math.abs
import kotlin.math.min

class PaintNumLayerView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : BasePixelView(context, attrs, defStyle) {

    private val textPaint: TextPaint by lazy {
        TextPaint().apply {
            color = Color.BLACK
            isDither = true
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
        }
    }

    override fun onPixelDataChanged() {
        // Recomputed on every data change, so switching to a wide layout or another file type
        // turns the layer off.
        isLoading = !mPixelGameTool.isWideLayout() && mPixelGameTool.getFileType() == FileType.Template.name
    }

    private fun drawNumberLayer(canvas: Canvas) {
        canvas.save()
        drawNumbers(canvas)
        canvas.restore()
    }

    private fun drawNumbers(canvas: Canvas): Float {
        // Digits are half a cell tall; e.g. 40 px squares give 20 px text.
        textPaint.textSize = mControlInfo.squareSize / 2f
        val fontMetrics = textPaint.fontMetricsInt
        // Offset from a cell's top to a baseline that centers the digits vertically, using integer
        // font metrics.
        val fontOffset = mControlInfo.squareSize / 2f + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
        val mMatrixTranslateX = matrixTranslateX(mControlInfo.mMatrix)
        val mMatrixTranslateY = matrixTranslateY(mControlInfo.mMatrix)
        // A positive translation means the grid starts inside the view, so it is clamped to 0 and
        // drawing starts at cell 0.
        val translateYDraw = if (mMatrixTranslateY > 0) 0f else mMatrixTranslateY
        val translateXDraw = if (mMatrixTranslateX > 0) 0f else mMatrixTranslateX
        // First visible column and row; e.g. translateX -130 with 40 px squares gives drawX 3.25,
        // so the walk starts at column 3.
        val drawX = abs(translateXDraw) / mControlInfo.squareSize.toFloat()
        val drawY = abs(translateYDraw) / mControlInfo.squareSize.toFloat()
        // rows counts the cells that fit the view height and also bounds the column walk; at 80 or
        // more, no numbers are drawn.
        val rows = (bottom - top) / mControlInfo.squareSize.toFloat()
        if (rows < 80) {
            for (h in drawY.toInt()..(rows + drawY).toInt()) {
                // Flat index of the first visible cell in row h, in row-major order.
                val index1 = h * mControlInfo.width + drawX.toInt()
                // Screen position of that first cell; the rest of the row is laid out from it in
                // squareSize steps.
                val startX = mManagerPixelLayout?.getShapeStartX(index1) ?: 0f
                val startY = mManagerPixelLayout?.getShapeStartY(index1) ?: 0f
                // The column walk is capped at the last column, so index2 stays within row h.
                for (w in drawX.toInt()..min((rows + drawX).toInt(), mControlInfo.width - 1)) {
                    val offset = w - drawX.toInt()
                    val left1 = startX + mControlInfo.squareSize * offset
                    val index2 = index1 + offset
                    val size = this.mPixelGameTool.colorBeans?.size ?: 0
                    // Indices past the end of colorBeans, such as rows beyond the grid's height,
                    // are skipped.
                    val colorItem = if (size > index2) this.mPixelGameTool.colorBeans else null
                    colorItem?.let {
                        // Cells whose colour has no map entry, or whose curIndex is 0, draw no
                        // number.
                        val quantity = if (mPixelGameTool.quickColoringMap.containsKey(it[index2].saveParseColor)) {
                            mPixelGameTool.quickColoringMap[it[index2].saveParseColor]?.curIndex ?: 0
                        } else {
                            0
                        }
                        if (quantity > 0) {
                            canvas.drawText("$quantity", left1 + mControlInfo.squareSize / 2f, startY + fontOffset, textPaint)
                        }
                    }
                }
            }
        }
        // Callers here ignore the returned row count.
        return rows
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isLoading) return
        if (mControlInfo.paintType == PaintType.ModeQuickPaint) {
            // 当处于快速填色模式下时绘制色号
            val scale = matrixScaleX(mControlInfo.mMatrix)
            // Numbers fade in between scale 1 and 2; e.g. scale 1.5 gives alpha 127. Below 1 they
            // are invisible, and from 2 they are fully opaque.
            if (scale < 2f && scale >= 1f) {
                textPaint.alpha = (255 * (scale - 1)).toInt()
            } else if (scale < 1) textPaint.alpha = 0 else textPaint.alpha = 255
            canvas?.let { drawNumberLayer(it) }
        } else {
            // Outside quick paint mode no numbers are drawn.
            canvas?.drawColor(Color.TRANSPARENT)
        }
    }
}
