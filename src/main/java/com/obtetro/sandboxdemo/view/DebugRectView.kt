/*
 * Draws a list of colour ints as a grid of filled squares, 5 units on a side and 50 per row, in
 * list order. setColorList replaces the list and requests a redraw, and onDraw places each cell
 * from its index.
 */
package com.obtetro.sandboxdemo.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class DebugRectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val viewCache: MutableMap<Int, View> = mutableMapOf()

    private val paint = Paint()
    private val columnCount = 50
    private val rowCount = 50
    private val cellSize = 5f

    private val cellRect = RectF()
    private val colorList = mutableListOf<Int>()

    private var currentColumn = 0
    private var currentRow = 0

    init {
        paint.strokeWidth = 1f
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        colorList.forEachIndexed { index, color ->
            paint.color = color
            currentColumn = index % columnCount
            // The row is index / rowCount, which matches the column wrap only while rowCount
            // equals columnCount. Example: index 123 gives column 23 and row 2, so the cell is
            // (115,10)-(120,15).
            currentRow = index / rowCount
            cellRect.left = currentColumn * cellSize
            cellRect.top = currentRow * cellSize
            cellRect.right = (currentColumn + 1) * cellSize
            cellRect.bottom = (currentRow + 1) * cellSize
            canvas.drawRect(cellRect, paint)
        }
    }

    /**
     * Copies the entries, so later changes to the caller's list are not drawn until this is called
     * again.
     */
    fun setColorList(list: List<Int>) {
        colorList.clear()
        colorList.addAll(list)
        invalidate()
    }
}
