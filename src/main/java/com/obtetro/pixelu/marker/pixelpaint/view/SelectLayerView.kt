/*
 * Tracks a rectangle of cells, from the cell under the touch-down to the cell under the latest
 * move, and draws its frame through the shared matrix. The host feeds touches to
 * onSelectTouchEvent, calls finishSelect when the finger lifts, and asks shouldIntercept whether a
 * later touch falls inside the finished rectangle. modeToolsRectPaintFinished in the shared
 * control info freezes the selection until resetSelect, which also runs on every pixel data
 * change.
 */
package com.obtetro.pixelu.marker.pixelpaint.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import app.util2.ImageSizeParser
import kotlin.math.max
import kotlin.math.min

/**
 * The selection tool (PaintModeType.ModeTool): a drag spans a rectangle of whole cells; when the
 * finger lifts the selection is finished, and touches inside it are the tool's from then on.
 */
class SelectLayerView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : BasePixelView(context, attrs, defStyle) {

    private var pointerNumber = 1
    private var startIndex = -1
    private var endIndex = -1
    private val selectRect = RectF()

    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ImageSizeParser.dpToPx(2f).toFloat()
        color = Color.parseColor("#FF2A7F")
    }

    override fun onPixelDataChanged() {
        resetSelect()
    }

    fun setCurPointerNumber(number: Int) {
        pointerNumber = number
    }

    fun onSelectTouchEvent(event: MotionEvent?) {
        // Touches with more pointers than allowed, and touches after the selection is finished,
        // leave the selection unchanged.
        if (event == null || event.pointerCount > pointerNumber || mControlInfo.modeToolsRectPaintFinished) return
        val index = mManagerPixelLayout?.findCellIndex(event.x.toInt(), event.y.toInt()) ?: -1
        // Touches off the grid are ignored, including a -1 index and a missing layout. So both
        // corners are always cells of the picture.
        if (index !in 0 until mControlInfo.width * mControlInfo.height) return
        if (event.actionMasked == MotionEvent.ACTION_DOWN) startIndex = index
        // Moves before any touch-down leave the selection empty.
        if (startIndex >= 0) endIndex = index
        invalidate()
    }

    fun finishSelect() {
        // A lift that had no start cell finishes nothing.
        mControlInfo.modeToolsRectPaintFinished = startIndex >= 0
        invalidate()
    }

    fun shouldIntercept(x: Float, y: Float): Boolean {
        // The rectangle is recomputed first, so the hit test uses the current zoom and pan.
        return mControlInfo.modeToolsRectPaintFinished && updateSelectRect() && selectRect.contains(x, y)
    }

    fun resetSelect() {
        startIndex = -1
        endIndex = -1
        mControlInfo.modeToolsRectPaintFinished = false
        invalidate()
    }

    // The selection in screen space, from the two corner cells through the shared matrix.
    private fun updateSelectRect(): Boolean {
        if (startIndex < 0 || endIndex < 0) return false
        val width = mControlInfo.width
        val size = mControlInfo.initSquareSize
        // The corners may come in any order. With width 10, cells 23 and 5 give columns 3 and 5
        // and rows 2 and 0. The rectangle then spans 3·size to 6·size across and 0 to 3·size down.
        selectRect.set(
            min(startIndex % width, endIndex % width) * size,
            min(startIndex / width, endIndex / width) * size,
            (max(startIndex % width, endIndex % width) + 1) * size,
            (max(startIndex / width, endIndex / width) + 1) * size
        )
        mControlInfo.mMatrix.mapRect(selectRect)
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (updateSelectRect()) canvas.drawRect(selectRect, framePaint)
    }
}
