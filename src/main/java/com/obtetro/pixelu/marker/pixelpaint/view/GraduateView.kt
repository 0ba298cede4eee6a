/*
 * Renders 1-based row and column numbers in a padded border around the pixel grid, only when
 * mPixelGameTool reports a wide layout. onPixelDataChanged turns on isLoading for that layout and
 * renders the labels once. redraw re-renders them later from the current mControlInfo.mMatrix
 * translation. drawLabels paints the numbers into an offscreen bitmap, and onDraw places that
 * bitmap between white border strips and white corner squares, then outlines the view with a
 * rounded stroke.
 */
package com.obtetro.pixelu.marker.pixelpaint.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import app.util.DpConverter
import app.util2.ImageSizeParser
import kotlin.math.abs
import kotlin.math.min

class GraduateView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : BasePixelView(context, attrs, defStyle) {

    /**
     * Holds the rendered labels; it is created lazily by ensureBitmap, reused afterwards and
     * erased before each render.
     */
    private var offscreenBitmap: Bitmap? = null
    private var offscreenCanvas: Canvas? = null
    private val drawMatrix = Matrix()

    /**
     * Width of the label border on each side; the grid area is inset by this on all four edges,
     * and the offscreen bitmap adds the same 22 dp per side.
     */
    private val padding = DpConverter.dpToPixels(22f)

    private val rectPaint: Paint by lazy {
        Paint().apply {
            isDither = true
            isAntiAlias = true
            // Translucent black stroke for the rounded frame drawn last in onDraw.
            color = Color.parseColor("#1A000000")
            strokeWidth = ImageSizeParser.dpToPx(1f).toFloat()
            style = Paint.Style.STROKE
        }
    }

    /**
     * Opaque white fill that gives the labels a background and hides labels that spill into the
     * corners.
     */
    private val rectFillPaint: Paint by lazy {
        Paint().apply {
            isDither = true
            isAntiAlias = true
            color = Color.WHITE
            style = Paint.Style.FILL
        }
    }

    private val textPaint: TextPaint by lazy {
        TextPaint().apply {
            color = Color.BLACK
            isDither = true
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            isFakeBoldText = true
        }
    }

    private fun drawLabels() {
        if (!mPixelGameTool.isWideLayout()) {
            return
        }
        // Creates the bitmap when drawLabels is reached through redraw before onPixelDataChanged
        // has made one.
        if (offscreenBitmap == null) ensureBitmap()

        offscreenBitmap?.eraseColor(Color.TRANSPARENT)
        offscreenCanvas?.drawColor(Color.TRANSPARENT)

        // Visible grid columns and rows inside the border, possibly fractional; e.g. a 528 px wide
        // view with 22 px padding and 40 px squares gives (528 - 44) / 40 = 12.1 columns.
        val cols = (right - left - padding * 2) / mControlInfo.squareSize.toFloat()
        val rows = (bottom - top - padding * 2) / mControlInfo.squareSize.toFloat()
        val fontMetrics = textPaint.fontMetrics

        val mMatrixTranslateX = matrixTranslateX(mControlInfo.mMatrix)
        val mMatrixTranslateY = matrixTranslateY(mControlInfo.mMatrix)

        // Index of the first visible column and row, from how far the matrix has scrolled the
        // grid; a fractional part means that cell is partly hidden.
        val drawX = abs(mMatrixTranslateX) / mControlInfo.squareSize.toFloat()
        val drawY = abs(mMatrixTranslateY) / mControlInfo.squareSize.toFloat()

        // Distance from a text line's vertical middle to its baseline, so adding it to a cell's
        // center y centers the digits vertically.
        val fontOffset = (fontMetrics.bottom - fontMetrics.top) / 2f - fontMetrics.bottom
        // Labels shrink with small cells but never exceed half the border width.
        val fontSize = min(mControlInfo.squareSize / 2f, padding / 2f)
        textPaint.textSize = fontSize

        // 左、右
        for (i in drawY.toInt()..(rows + drawY).toInt()) {
            // Baseline for row i, shifted by the scroll remainder; e.g. squareSize 40 and
            // translateY -100 give drawY 2.5, so the first label, 3, belongs to row 2, whose
            // center lands at padding + 0 before fontOffset.
            val y = padding + (i - drawY) * mControlInfo.squareSize.toFloat() + mControlInfo.squareSize / 2f + fontOffset
            // 左侧
            val startX = padding / 2f
            // With CENTER alignment, the same number is centered in the left border here and in
            // the right border below.
            offscreenCanvas?.drawText("${i + 1}", startX, y, textPaint)
            // 右侧
            val endX = right - padding / 2f
            offscreenCanvas?.drawText("${i + 1}", endX, y, textPaint)
        }

        // 上、下
        for (i in drawX.toInt()..(cols + drawX).toInt()) {
            // Horizontal center of column i, computed like the row baselines; the top and bottom
            // labels share it.
            val x = padding + (i - drawX) * mControlInfo.squareSize + mControlInfo.squareSize / 2f
            val startY = padding / 2f + fontOffset
            offscreenCanvas?.drawText("${i + 1}", x, startY, textPaint)
            // 底部
            val bottomY = bottom - padding / 2 + fontOffset
            offscreenCanvas?.drawText("${i + 1}", x, bottomY, textPaint)
        }
        // Requests onDraw so the refreshed bitmap is shown.
        invalidate()
    }

    private fun ensureBitmap() {
        if (offscreenBitmap == null) {
            // Sized to the grid's dw by dh plus the 22 dp border on both sides, matching padding.
            offscreenBitmap = Bitmap.createBitmap(
                mControlInfo.dw + ImageSizeParser.dpToPx(22f) * 2,
                mControlInfo.dh + ImageSizeParser.dpToPx(22f) * 2,
                Bitmap.Config.ARGB_8888
            )
            offscreenCanvas = Canvas(offscreenBitmap!!)
        }
    }

    override fun onPixelDataChanged() {
        if (mPixelGameTool.isWideLayout()) {
            // Labels are rendered only while isLoading is set, which this method does for the wide
            // layout.
            isLoading = true
        }

        if (!isLoading) return

        ensureBitmap()
        drawLabels()
    }

    /**
     * Re-renders labels for the current pan, and does nothing until onPixelDataChanged has enabled
     * them.
     */
    fun redraw() {
        if (!isLoading) {
            return
        }
        drawLabels()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isLoading) return
        if (offscreenBitmap == null) return
        // The four border strips are filled white first so that the labels drawn over them from
        // the bitmap get a plain background.
        canvas?.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), padding.toFloat(), rectFillPaint)
        canvas?.drawRect(left.toFloat(), top.toFloat(), padding.toFloat(), bottom.toFloat(), rectFillPaint)
        canvas?.drawRect(right.toFloat() - padding, top.toFloat(), right.toFloat(), bottom.toFloat(), rectFillPaint)
        canvas?.drawRect(left.toFloat(), bottom.toFloat() - padding, right.toFloat(), bottom.toFloat(), rectFillPaint)
        // drawMatrix is never modified here, so the bitmap is drawn unscaled at the canvas origin.
        canvas?.drawBitmap(offscreenBitmap!!, drawMatrix, null)
        // Corner squares are painted after the bitmap to cover row and column labels that run past
        // the grid into the corners.
        canvas?.drawRect(left.toFloat(), top.toFloat(), padding.toFloat(), padding.toFloat(), rectFillPaint)
        canvas?.drawRect(left.toFloat(), bottom.toFloat() - padding, padding.toFloat(), bottom.toFloat(), rectFillPaint)
        canvas?.drawRect(right.toFloat() - padding, top.toFloat(), right.toFloat(), padding.toFloat(), rectFillPaint)
        canvas?.drawRect(right.toFloat() - padding, bottom.toFloat() - padding, right.toFloat(), bottom.toFloat(), rectFillPaint)
        // Rounded outline with 20 px corner radii framing the whole view.
        canvas?.drawRoundRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), 20f, 20f, rectPaint)
    }
}
