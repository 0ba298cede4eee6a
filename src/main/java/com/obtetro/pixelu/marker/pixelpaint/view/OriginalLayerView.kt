/*
 * When pixel data changes, builds a bitmap with one pixel per cell from each bean's originalColor.
 * onDraw then draws that bitmap scaled by initSquareSize and then by the shared matrix. The bitmap
 * is width pixels across and height down, so the beans are read as cells in row order.
 */
package com.obtetro.pixelu.marker.pixelpaint.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import com.obtetro.pixelu.marker.pixelpaint.tools.FileType

/**
 * The picture under the paint: one bitmap pixel per cell, greyed like the thumbnail unless the
 * work is an album, drawn through the shared matrix without filtering so the cells stay sharp.
 */
class OriginalLayerView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : BasePixelView(context, attrs, defStyle) {

    private var original: Bitmap? = null
    private val drawMatrix = Matrix()
    private val bitmapPaint = Paint().apply { isFilterBitmap = false }

    override fun onPixelDataChanged() {
        val colorBeans = mPixelGameTool.colorBeans
        // createBitmap needs at least width × height colours. With fewer beans, the previous
        // bitmap, if any, is kept.
        if (colorBeans.isNullOrEmpty() || colorBeans.size < mControlInfo.width * mControlInfo.height) return
        val colors = IntArray(colorBeans.size) { colorBeans[it].originalColor }
        original = Bitmap.createBitmap(colors, mControlInfo.width, mControlInfo.height, Bitmap.Config.ARGB_8888)
        if (mPixelGameTool.getFileType() != FileType.Album.name) {
            // Saturation 0 turns every pixel grey.
            bitmapPaint.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = original ?: return
        // Scaling first maps bitmap pixel (x, y) onto its cell's unzoomed square. For example, at
        // initSquareSize 20, pixel (3, 2) covers 60..80 across and 40..60 down. The shared matrix
        // then moves that square to the screen.
        drawMatrix.setScale(mControlInfo.initSquareSize, mControlInfo.initSquareSize)
        drawMatrix.postConcat(mControlInfo.mMatrix)
        canvas.drawBitmap(bitmap, drawMatrix, bitmapPaint)
    }
}
