/*
 * Implements a pixel or bead painting view that keeps an offscreen ARGB bitmap, with its own
 * Canvas, holding every painted cell drawn in zoomed bitmap coordinates. onPixelDataChanged has to
 * run first: it sets isLoading, creates the bitmap, canvas and scale matrices, and replays
 * filledColors. After that, paintAt handles taps by paint type and tool mode (pick, clear, bucket,
 * palette, paint, quick paint). It updates mPixelGameTool through fillBlock or eraseBlock, starts
 * PixelAnimManager animations and pushes paint steps to mManagerPixelLayout. onDraw either scales
 * the bitmap onto the screen or, for wide grids at high zoom, draws the painted cells from
 * rectInfos one by one. restorePaintStep and startPaintByIron redraw from saved colour maps, and
 * their bead variants run on Dispatchers.Default.
 */
package com.obtetro.pixelu.marker.pixelpaint.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Build
import android.os.Vibrator
import android.util.AttributeSet
import com.obtetro.pixelu.marker.pixelpaint.bean.BeanSavePaintStep
import com.obtetro.pixelu.marker.pixelpaint.bean.BeanSaveRectInfo
import com.obtetro.pixelu.marker.pixelpaint.bean.ColorBean
import com.obtetro.pixelu.marker.pixelpaint.extends_.delayOnLifecycle
import com.obtetro.pixelu.marker.pixelpaint.manager.PixelAnimManager
import com.obtetro.pixelu.marker.pixelpaint.tools.BusinessType
import com.obtetro.pixelu.marker.pixelpaint.tools.PaintModeType
import com.obtetro.pixelu.marker.pixelpaint.tools.PaintType
import kotlinx.coroutines.Dispatchers
import java.util.Stack
import kotlin.math.abs
import app.util.DebugLogger

class PaintedPixelView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BasePixelView(context, attrs, defStyle) {

    /**
     * Resolved on first use by vibrate. It is null when context is null or the service is not a
     * Vibrator, and then vibrate does nothing.
     */
    private val mVibrator: Vibrator? by lazy {
        context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    }

    /**
     * White fill for the small centre dot drawn on each bead.
     */
    private val mCirclePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
            style = Paint.Style.FILL
            isDither = true
            color = Color.WHITE
        }
    }

    /**
     * Used only to draw the offscreen bitmap onto the view canvas in drawVisibleArea.
     */
    private val mBitmapPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
            style = Paint.Style.FILL
            isDither = true
            isFilterBitmap = true
        }
    }

    /**
     * Shared fill paint. applyClickColor, paintSquare, drawRoundedPixel and applySavedColors each
     * set its color before drawing, so no colour lasts between calls.
     */
    private val mPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
            style = Paint.Style.FILL
            isDither = true
            isFilterBitmap = true
        }
    }

    /**
     * Draws cells straight onto the view canvas in the zoomed-in path of drawVisibleArea, with the
     * colour taken per cell from rectInfos.
     */
    private val mSalePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
            style = Paint.Style.FILL
            isDither = true
            color = Color.BLUE
        }
    }

    /**
     * The CLEAR xfermode makes any shape drawn with this paint wipe those bitmap pixels to
     * transparent. This is how a cell is erased before it is redrawn or cleared.
     */
    private val mTranPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            .apply {
                style = Paint.Style.FILL
                isDither = true
                color = Color.TRANSPARENT
                xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            }
    }

    /**
     * Created once by initBitmap and kept across later onPixelDataChanged calls.
     */
    private var bitmap: Bitmap? = null

    /**
     * Null until initBitmap runs; every drawing call goes through canvas?., so it draws nothing
     * before then.
     */
    private var canvas: Canvas? = null

    /**
     * Set only while a bucket fill runs inside paintAt, and paintAt returns at once while it is
     * true.
     */
    private var bucketFilling = false

    /**
     * While true, clearPaint, paintAt, restorePaintStep and startPaintByIron return without
     * acting.
     */
    private var paintLocked = false

    /**
     * Set by a tap that paints or clears a cell. It is reset only once paintAt records a step, so
     * it can carry over from drag moves to the next non-move call.
     */
    private var hasChanges = false

    /**
     * Target colour of the last quick-paint cell filled. It is passed to notifyQuickColoring and
     * then set back to 0.
     */
    private var pendingColor = 0

    /**
     * Reused by drawVisibleArea so each frame does not allocate a new Matrix.
     */
    private val tempMatrix = Matrix()

    private fun applyClickColor() {
        mPaint.color = mControlInfo.curClickColor
    }

    private fun paintSquare(rect: RectF, index: Int, color: Int) {
        // The square is always drawn with the colour argument. A cell that already holds that
        // colour is not recorded again.
        mPaint.color = color
        drawSquare(rect, mPaint, canvas)
        if (mPixelGameTool.colorIds.containsKey(index) && mPixelGameTool.colorIds[index] == color) {
            return
        }
        mPixelGameTool.fillBlock(index, color, rect)
    }

    /**
     * The pattern waits 5 ms and then vibrates for 5 ms; a repeat of -1 plays it once.
     */
    private fun vibrate() {
        mVibrator?.vibrate(longArrayOf(5, 5), -1)
    }

    /**
     * Cells of the current selection. The direct-draw path of drawVisibleArea skips them, and
     * applySelectedMap erases them from the bitmap.
     */
    var mSelectedMap: MutableMap<Int, Int> = mutableMapOf()

    /**
     * paintAt appends every animation it starts. onDraw draws each one whose isFinished is false.
     */
    private val animManagers: MutableList<PixelAnimManager> = mutableListOf()
    /**
     * Pending (x, y) seeds for floodFill. The outer loop runs until it is empty.
     */
    private val fillStack = Stack<Pair<Int, Int>>()

    // Scanline flood fill: walks each column up to the first non-matching cell,
    // then fills downwards while queueing the neighbouring columns.
    private fun floodFill(startX: Int, startY: Int, oldColor: Int, newColor: Int) {
        var x1: Int
        val startTime = System.currentTimeMillis()
        DebugLogger.log("Pixel", "startTime = $startTime")
        fillStack.push(startX to startY)
        while (fillStack.size > 0) {
            val currentNode = fillStack.pop()
            val x = currentNode.first
            var y = currentNode.second
            x1 = x
            // Cells are row-major, index = y * width + x. For example, with width 50 the cell (3,
            // 2) is 103.
            var pixelPos = y * mControlInfo.width + x1
            // Walks up while the colour matches. It stops at y = -1 or at the first different
            // cell, so y ends one row above the top of the matching run.
            while (y >= 0 && matchesColor(pixelPos, oldColor)) {
                y--
                pixelPos -= mControlInfo.width
            }
            // Moves pixelPos back down to the first matching cell while y stays one row behind it.
            // This is why the loop tests y < height - 1 and seeds neighbours at y + 1, which is
            // the current cell's row.
            pixelPos += mControlInfo.width
            // Each flag makes sure only one seed is pushed per unbroken matching run in the
            // neighbouring column. It resets when that run ends, so the next run gets its own
            // seed.
            var reachLeft = false
            var reachRight = false
            while (y < mControlInfo.height - 1 && matchesColor(pixelPos, oldColor)) {
                paintCell(pixelPos, newColor)
                // The x1 > 0 test keeps pixelPos - 1 from wrapping onto the last cell of the row
                // above.
                if (x1 > 0) {
                    if (matchesColor(pixelPos - 1, oldColor)) {
                        if (!reachLeft) {
                            fillStack.push((x1 - 1) to (y + 1))
                            reachLeft = true
                        }
                    } else if (reachLeft) {
                        reachLeft = false
                    }
                }
                // The x1 < width - 1 test keeps pixelPos + 1 from wrapping onto the first cell of
                // the next row.
                if (x1 < mControlInfo.width - 1) {
                    if (matchesColor(pixelPos + 1, oldColor)) {
                        if (!reachRight) {
                            fillStack.push((x1 + 1) to (y + 1))
                            reachRight = true
                        }
                    } else if (reachRight) {
                        reachRight = false
                    }
                }
                pixelPos += mControlInfo.width
                y += 1
            }
        }
        DebugLogger.log("Pixel", "endTime Diff = " + (System.currentTimeMillis() - startTime))
    }

    /**
     * isLoading is set before the replay so the gates in paintAt, clearPaint and onDraw pass.
     * Because initBitmap skips an existing bitmap, saved colours are painted over the current
     * layer.
     */
    override fun onPixelDataChanged() {
        isLoading = true
        initBitmap()
        applySavedColors()
    }

    fun clearPaint() {
        if (paintLocked) {
            return
        }
        // Clearing proceeds only while isLoading returns true, the same gate used by onDraw and
        // paintAt.
        if (!isLoading) {
            return
        }
        // Only the bitmap and the quick-colour counters are reset here. colorIds and rectInfos in
        // the tool keep their entries.
        bitmap?.eraseColor(Color.TRANSPARENT)
        canvas?.drawColor(Color.TRANSPARENT)
        invalidate()
        for ((_, beanQuickPainting) in mPixelGameTool.quickColoringMap) {
            beanQuickPainting.curPaintNumber = 0
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (bitmap == null) {
            return
        }
        if (!isLoading) {
            return
        }
        canvas?.let { drawVisibleArea(it) }
        canvas?.let {
            // Animations are drawn after the cells so they sit on top. squareSize gives each one
            // the current zoomed cell size.
            for (i in animManagers.indices) {
                if (!animManagers[i].isFinished) {
                    animManagers[i].draw(it, mControlInfo.squareSize)
                }
            }
        }
    }

    private fun drawVisibleArea(canvas: Canvas) {
        // Number of cells that fit in the view height at the current zoom. For example, a height
        // of 1200 px with squareSize 40 gives 30.
        val visibleArea = (bottom - top) / mControlInfo.squareSize
        // For grids more than 100 wide, when fewer than 40 rows fit, painted cells are drawn one
        // by one as rects at screen scale instead of stretching the bitmap.
        if (mControlInfo.width > 100 && visibleArea < 40) {
            // A negative translation means the grid is panned left or up. Dividing it by
            // squareSize gives the first visible column or row; for example, matrixX -800 with
            // squareSize 40 gives column 20.
            val matrixX = matrixTranslateX(mControlInfo.mMatrix)
            val matrixY = matrixTranslateY(mControlInfo.mMatrix)
            var visibleXStart = 0f
            var visibleYStart = 0f
            if (matrixX < 0) {
                visibleXStart = abs(matrixX) / mControlInfo.squareSize
            }
            if (matrixY < 0) {
                visibleYStart = abs(matrixY) / mControlInfo.squareSize
            }
            canvas.save()
            // Both loops span visibleArea cells from the start row and column. A cell with no
            // rectInfos entry or no rect is skipped, so only painted cells are drawn.
            for (i in visibleYStart.toInt()..minOf((visibleYStart + visibleArea).toInt(), mControlInfo.height)) {
                for (j in visibleXStart.toInt()..minOf((visibleXStart + visibleArea).toInt(),
                    mControlInfo.width) + 1) {
                    val index = i * mControlInfo.width + j
                    if (mSelectedMap.containsKey(index)) {
                        continue
                    }
                    val bean = mPixelGameTool.rectInfos[index] ?: continue
                    val rect = bean.mRect ?: continue
                    val mapRect = RectF()
                    mControlInfo.mMatrix.mapRect(mapRect, rect)
                    val mapRect2 = RectF()
                    mCanvasMatrix.mapRect(mapRect2, mapRect)
                    mSalePaint.color = bean.curColor
                    DebugLogger.log("Pixel", "index = $index  rect = $rect")
                    drawSquare(mapRect2, mSalePaint, canvas)
                }
            }
            canvas.restore()
        } else {
            bitmap?.let {
                // set then postConcat applies mCanvasMatrix first, which scales bitmap pixels back
                // by 1/matrixSquareSize, and then the view's pan and zoom in mMatrix.
                tempMatrix.reset()
                tempMatrix.set(mCanvasMatrix)
                tempMatrix.postConcat(mControlInfo.mMatrix)
                canvas.drawBitmap(it, tempMatrix, mBitmapPaint)
            }
        }
    }

    private fun initBitmap() {
        if (bitmap == null) {
            // The height scales mBitmapSize by height over width, rounded up. For example,
            // mBitmapSize 1000 with a 50x100 grid gives a 1000x2000 bitmap, while a 30x50 grid
            // gives a 1000x1667 bitmap.
            bitmap = Bitmap.createBitmap(
                mBitmapSize,
                (mBitmapSize * mControlInfo.height + mControlInfo.width - 1) / mControlInfo.width,
                Bitmap.Config.ARGB_8888
            )
            // Bitmap pixels per unit of mControlInfo.dw. mZoomMatrix scales by it and
            // mCanvasMatrix by its reciprocal; for example, mBitmapSize 1000 and dw 500 give 2 and
            // 0.5.
            val matrixSquareSize = mBitmapSize.toFloat() / mControlInfo.dw
            mZoomMatrix.setScale(matrixSquareSize, matrixSquareSize)
            mCanvasMatrix.setScale(1f / matrixSquareSize, 1f / matrixSquareSize)
            // Sets the new bitmap fully transparent before the canvas is built on it.
            bitmap!!.eraseColor(Color.TRANSPARENT)
            canvas = Canvas(bitmap!!)
        }
    }

    private fun drawSquare(rect: RectF, paint: Paint, canvas: Canvas?) {
        // Each branch first clears the cell with mTranPaint so no earlier colour or bead shape
        // shows through. pixelu fills the square; mixedbead draws a circle inset by 2 px plus a
        // white dot. For a 30 px cell that is radius 13 and dot radius 5. Any other business type
        // draws nothing.
        if (mPixelGameTool.businessType == BusinessType.pixelu) {
            mapToZoom(rect).let {
                canvas?.drawRect(it, mTranPaint)
                canvas?.drawRect(it, paint)
            }
        } else if (mPixelGameTool.businessType == BusinessType.mixedbead) {
            mapToZoom(rect).let {
                canvas?.drawRect(it, mTranPaint)
                canvas?.drawCircle(
                    it.left + it.width() / 2f,
                    it.top + it.width() / 2f,
                    it.width() / 2f - 2,
                    paint
                )
                canvas?.drawCircle(
                    it.left + it.width() / 2f,
                    it.top + it.width() / 2f,
                    it.width() / 6f,
                    mCirclePaint
                )
            }
        }
    }

    /**
     * Row-major offsets to the up, right, down and left neighbours. They are computed once from
     * mControlInfo.width on first use.
     */
    private val direction: IntArray by lazy {
        intArrayOf(
            -mControlInfo.width,
            1,
            mControlInfo.width,
            -1
        )
    }

    fun getShapeStartX(shapeIndex: Int): Float {
        // Returns 0 when there is no layout manager.
        return mManagerPixelLayout?.getShapeStartX(shapeIndex) ?: 0f
    }

    fun getShapeStartY(shapeIndex: Int): Float {
        return mManagerPixelLayout?.getShapeStartY(shapeIndex) ?: 0f
    }

    // Corners facing filled neighbours get a small radius so adjacent beads join up.
    private fun drawRoundedPixel(
        index: Int,
        color: Int,
        squareBean: ColorBean?,
        tipColors: Map<Int, Int>? = null
    ) {
        // Each side test below first rules out the grid edge, then checks the neighbour index
        // found through direction. count ends as the number of sides with a filled neighbour.
        mPaint.color = color
        var top = false
        var right = false
        var bottom = false
        var left = false
        var count = 0
        when {
            index < mPixelGameTool.width -> top = false
            // With tipColors given, neighbours are judged against that map rather than filledColors.
            // Restoring a step therefore rounds against the step's own cells. Each true result
            // also adds to count.
            tipColors != null -> top = tipColors.containsKey(direction[0] + index)
                .apply { if (this) count += 1 }
            else -> top = mPixelGameTool.filledColors.containsKey(direction[0] + index)
                .apply { if (this) count += 1 }
        }
        when {
            (index + 1) % mPixelGameTool.width == 0 -> right = false
            // The right-edge test treats index as last in its row when (index + 1) % width is 0;
            // for example, width 10 and index 19.
            tipColors != null -> right = tipColors.containsKey(direction[1] + index)
                .apply { if (this) count += 1 }
            else -> right = mPixelGameTool.filledColors.containsKey(direction[1] + index)
                .apply { if (this) count += 1 }
        }
        when {
            (direction[2] + index) > mPixelGameTool.width * mPixelGameTool.height -> bottom = false
            tipColors != null -> bottom = tipColors.containsKey(direction[2] + index)
                .apply { if (this) count += 1 }
            else -> bottom = mPixelGameTool.filledColors.containsKey(direction[2] + index)
                .apply { if (this) count += 1 }
        }
        when {
            (index % mPixelGameTool.width) == 0 -> left = false
            tipColors != null -> left = tipColors.containsKey(direction[3] + index)
                .apply { if (this) count += 1 }
            else -> left = mPixelGameTool.filledColors.containsKey(direction[3] + index)
                .apply { if (this) count += 1 }
        }
        // The eight values are x/y radius pairs for the corners in Android order: top-left (0,1),
        // top-right (2,3), bottom-right (4,5), bottom-left (6,7). Every corner starts at
        // initSquareSize, and a corner set to 5 becomes tight.
        val radii = FloatArray(8) { mControlInfo.initSquareSize }
        // With count 1 and only a left neighbour, the top-left and bottom-left corners become 5
        // and the right corners keep initSquareSize. A count of 0 or 4 falls to else, where every
        // corner becomes 5.
        when (count) {
            3 -> {
                if (!left) {
                    radii[2] = 5f
                    radii[3] = 5f
                    radii[4] = 5f
                    radii[5] = 5f
                }
                if (!top) {
                    radii[4] = 5f
                    radii[5] = 5f
                    radii[7] = 5f
                    radii[6] = 5f
                }
                if (!right) {
                    radii[0] = 5f
                    radii[1] = 5f
                    radii[6] = 5f
                    radii[7] = 5f
                }
                if (!bottom) {
                    radii[0] = 5f
                    radii[1] = 5f
                    radii[2] = 5f
                    radii[3] = 5f
                }
            }
            2 -> {
                if (left && right) {
                    radii[0] = 5f
                    radii[1] = 5f
                    radii[2] = 5f
                    radii[3] = 5f
                    radii[4] = 5f
                    radii[5] = 5f
                    radii[6] = 5f
                    radii[7] = 5f
                } else if (top && bottom) {
                    radii[0] = 5f
                    radii[1] = 5f
                    radii[2] = 5f
                    radii[3] = 5f
                    radii[4] = 5f
                    radii[5] = 5f
                    radii[6] = 5f
                    radii[7] = 5f
                } else if (left && top) {
                    radii[0] = 5f
                    radii[1] = 5f
                } else if (left) {
                    radii[6] = 5f
                    radii[7] = 5f
                } else if (top) {
                    radii[2] = 5f
                    radii[3] = 5f
                } else {
                    radii[4] = 5f
                    radii[5] = 5f
                }
            }
            1 -> {
                if (left) {
                    radii[0] = 5f
                    radii[1] = 5f
                    radii[6] = 5f
                    radii[7] = 5f
                }
                if (top) {
                    radii[0] = 5f
                    radii[1] = 5f
                    radii[2] = 5f
                    radii[3] = 5f
                }
                if (right) {
                    radii[5] = 5f
                    radii[4] = 5f
                    radii[2] = 5f
                    radii[3] = 5f
                }
                if (bottom) {
                    radii[5] = 5f
                    radii[4] = 5f
                    radii[6] = 5f
                    radii[7] = 5f
                }
            }
            else -> {
                radii[0] = 5f
                radii[1] = 5f
                radii[2] = 5f
                radii[3] = 5f
                radii[4] = 5f
                radii[5] = 5f
                radii[6] = 5f
                radii[7] = 5f
            }
        }
        // A null squareBean or null colorRect leaves the cell undrawn; only mPaint.color has
        // changed.
        if (squareBean != null) {
            squareBean.colorRect?.let { rect ->
                val mapRect = mapToZoom(rect)
                // Insets the shape by 0.5 px on each side, leaving a hairline between neighbouring
                // beads.
                val distance = 0.5f
                val tempRect =
                    RectF(
                        mapRect.left + distance,
                        mapRect.top + distance,
                        mapRect.right - distance,
                        mapRect.bottom - distance
                    )
                // On API 29 and later, drawDoubleRoundRect with an empty inner rect fills the
                // whole outer rounded shape. Older versions build the same shape as a Path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    canvas?.drawDoubleRoundRect(tempRect, radii, RectF(), FloatArray(8), mPaint)
                } else {
                    val path = Path()
                    path.addRoundRect(tempRect, radii, Path.Direction.CCW)
                    canvas?.drawPath(path, mPaint)
                }
                canvas?.drawCircle(
                    tempRect.left + tempRect.width() / 2,
                    tempRect.top + tempRect.width() / 2,
                    tempRect.width() / 6f,
                    mCirclePaint
                )
            }
        }
    }

    private fun paintCell(pixelPos: Int, newColor: Int) {

        val colorBeans = mPixelGameTool.colorBeans
        // Positions outside colorBeans are skipped, but invalidate still runs; floodFill calls
        // this once per cell.
        if (colorBeans != null && colorBeans.size > pixelPos && pixelPos >= 0) {
            val rect = colorBeans[pixelPos].colorRect
            paintSquare(rect, pixelPos, newColor)
        }
        invalidate()

    }

    private fun applySavedColors() {

        // A null colorBeans passes this check. The later `!!` is reached only when filledColors has
        // entries.
        if (mPixelGameTool.colorBeans?.isEmpty() == true) return

        // Each in-range key is parsed, recorded and drawn. pixelu draws a square without clearing
        // first, and beads get the rounded or circle shape plus the white dot.
        if (mPixelGameTool.filledColors.isNotEmpty()) {
            for ((key, value) in mPixelGameTool.filledColors) {

                if (mPixelGameTool.colorBeans!!.size > key && key >= 0) {

                    // filledColors values are hex strings without '#'. Color.parseColor throws
                    // IllegalArgumentException on a malformed value.
                    val color = Color.parseColor("#$value")
                    // drawColor, lastDrawColor, colorIds and rectInfos are all seeded so the
                    // preset counts as already painted in every later lookup.
                    mPixelGameTool.colorBeans!![key].drawColor = color
                    mPixelGameTool.colorBeans!![key].lastDrawColor = color
                    mPixelGameTool.colorIds[key] = color
                    mPixelGameTool.rectInfos[key] =
                        BeanSaveRectInfo(
                            color,
                            mPixelGameTool.colorBeans!![key].colorRect
                        )
                    mPaint.color = color

                    if (mPixelGameTool.businessType == BusinessType.pixelu) {
                        val rect = mPixelGameTool.colorBeans!![key].colorRect
                        canvas?.drawRect(mapToZoom(rect), mPaint)
                    } else {
                        val rect = mPixelGameTool.colorBeans!![key].colorRect
                        val mapRect = mapToZoom(rect)
                        // In batch mode (the tool flagged), beads take joined rounded shapes from
                        // their neighbours; otherwise each is a plain circle.
                        if (mPixelGameTool.isFlag()) {
                            drawRoundedPixel(key, color, mPixelGameTool.colorBeans!![key])
                        } else {
                            canvas?.drawCircle(
                                mapRect.left + mapRect.width() / 2,
                                mapRect.top + mapRect.width() / 2,
                                mapRect.width() / 2f - 2,
                                mPaint
                            )
                        }
                        canvas?.drawCircle(
                            mapRect.left + mapRect.width() / 2,
                            mapRect.top + mapRect.width() / 2,
                            mapRect.width() / 6f,
                            mCirclePaint
                        )
                    }
                }
            }
        }
        // Reached even when filledColors is empty, so a paint step is pushed after every load.
        mManagerPixelLayout?.pushPaintStep(false)
        // Puts mPaint back to the selected tap colour after the per-cell colours set in the loop.
        applyClickColor()
        invalidate()
    }

    private fun matchesColor(pixelPos: Int, oldColor: Int): Boolean {
        // A cell missing from colorIds counts as colour 0, which equals Color.TRANSPARENT. A
        // bucket fill started on an unpainted cell therefore spreads over all unpainted cells.
        val c = mPixelGameTool.colorIds[pixelPos] ?: return oldColor == 0
        return oldColor == c
    }

    fun paintAt(index: Int, isMove: Boolean) {

        if (paintLocked) return

        if (!isLoading) return

        if (bucketFilling) {
            return
        }

        // Pick mode (outside quick paint) only reports the tapped cell's colour to the layout
        // manager. An empty cell reports nothing, and nothing is painted or recorded.
        if (mControlInfo.paintType != PaintType.ModeQuickPaint && mControlInfo.mToolMode == PaintModeType.ModePick) {
            if (mPixelGameTool.colorIds.containsKey(index)) {
                val number = mPixelGameTool.colorIds[index]
                number?.let {
                    mManagerPixelLayout?.notifySelectedColor(number)
                }
            }
            return
        }
        applyClickColor()

        val mCurrentSquareBean = mPixelGameTool.colorBeans

        if (mCurrentSquareBean == null) {
            return
        }

        // An out-of-range index skips every tool but still reaches the step logic below, with
        // hasChanges as it was left.
        if (mCurrentSquareBean.isNotEmpty() && mCurrentSquareBean.size > index && index >= 0) {
            if (mControlInfo.paintType == PaintType.ModeQuickPaint) {
                // Quick paint fills only an empty cell whose target saveParseColor equals the
                // selected colour. Other taps change nothing and start no animation.
                if (!mPixelGameTool.colorIds.containsKey(index) && mCurrentSquareBean[index].saveParseColor == mControlInfo.curClickColor) {
                    hasChanges = true
                    pendingColor = mCurrentSquareBean[index].saveParseColor
                    val rect = mCurrentSquareBean[index].colorRect
                    paintSquare(rect, index, mControlInfo.curClickColor)
                    val pixelAnimManager = PixelAnimManager(
                        mControlInfo.squareSize,
                        mControlInfo.curClickColor,
                        index,
                        mPixelGameTool.businessType,
                        false,
                        collect = { this@PaintedPixelView.invalidate() })
                    pixelAnimManager.start(this)
                    animManagers.add(pixelAnimManager)
                }
            } else {

                when (mControlInfo.mToolMode) {
                    // hasChanges is set even when the cell was empty. Both business types erase
                    // the same rect, and eraseBlock updates the tool's records.
                    PaintModeType.ModeClear -> {
                        hasChanges = true
                        if (mPixelGameTool.businessType == BusinessType.pixelu) {
                            val rect = mCurrentSquareBean[index].colorRect
                            canvas?.drawRect(mapToZoom(rect), mTranPaint)
                        } else if (mPixelGameTool.businessType == BusinessType.mixedbead) {
                            val rect = mCurrentSquareBean[index].colorRect
                            canvas?.drawRect(mapToZoom(rect), mTranPaint)
                        }

                        mPixelGameTool.eraseBlock(index)
                        invalidate()
                    }
                    PaintModeType.ModeBucket -> {
                        DebugLogger.log("Pixel", "bucket start")
                        bucketFilling = true
                        // For example, with width 50, index 123 gives x 23 and y 2.
                        val x = index % mControlInfo.width
                        val y = index / mControlInfo.width
                        val colorToReplace =
                            if (mPixelGameTool.colorIds.containsKey(index)) {
                                val targetColor = mPixelGameTool.colorIds[index]
                                targetColor ?: Color.TRANSPARENT
                            } else {
                                Color.TRANSPARENT
                            }

                        // A fill with the colour the region already has is skipped. Otherwise the
                        // step is pushed here, and since hasChanges is not set, the block below
                        // does not push a second one or clear redoStack.
                        if (colorToReplace != mControlInfo.curClickColor) {
                            floodFill(x, y, colorToReplace, mControlInfo.curClickColor)
                            mManagerPixelLayout?.pushPaintStep(false)
                        }
                        bucketFilling = false
                    }
                    PaintModeType.ModePalette -> {
                        val integer =
                            mPixelGameTool.colorIds[index]

                        // Palette and Paint both repaint only when the colour differs, but both
                        // always start an animation, passing isMove through.
                        if (integer == null || (integer != mControlInfo.curClickColor)) {
                            hasChanges = true
                            val rect = mCurrentSquareBean[index].colorRect
                            paintSquare(rect, index, mControlInfo.curClickColor)
                        }
                        val pixelAnimManager = PixelAnimManager(
                            mControlInfo.squareSize,
                            mControlInfo.curClickColor,
                            index,
                            mPixelGameTool.businessType,
                            isMove,
                            collect = { this@PaintedPixelView.invalidate() })
                        pixelAnimManager.start(this)
                        animManagers.add(pixelAnimManager)
                    }
                    PaintModeType.ModePaint -> {
                        val integer =
                            mPixelGameTool.colorIds[index]

                        if (integer == null || (integer != mControlInfo.curClickColor)) {
                            hasChanges = true
                            val rect = mCurrentSquareBean[index].colorRect
                            paintSquare(rect, index, mControlInfo.curClickColor)
                        }
                        val pixelAnimManager = PixelAnimManager(
                            mControlInfo.squareSize,
                            mControlInfo.curClickColor,
                            index,
                            mPixelGameTool.businessType,
                            isMove,
                            collect = { this@PaintedPixelView.invalidate() })
                        pixelAnimManager.start(this)
                        animManagers.add(pixelAnimManager)
                    }
                    else -> {}
                }
            }
        }


        // Drag moves (isMove true) record nothing and leave hasChanges set. The next non-move call
        // then records one step covering the whole drag.
        if (hasChanges && !isMove) {

            // Any newly recorded edit empties the redo history.
            if (mPixelGameTool.redoStack.isNotEmpty()) {
                mPixelGameTool.redoStack.clear()
            }

            mManagerPixelLayout?.pushPaintStep(false)

            // The completion callback fires only for colours tracked in quickColoringMap.
            // pendingColor is reset afterwards so a later tap cannot report it again.
            if (mControlInfo.paintType == PaintType.ModeQuickPaint && mPixelGameTool.quickColoringMap.containsKey(
                    pendingColor
                )
            ) {
                vibrate()
                mManagerPixelLayout?.notifyQuickColoring(pendingColor)
                pendingColor = 0
            }

            hasChanges = false
        }

        invalidate()
    }

    fun restorePaintStep(beanSaveStep: BeanSavePaintStep) {
        if (!isLoading) return
        if (paintLocked) return
        // clearPaint wipes the bitmap, and the step is then redrawn onto the empty layer.
        clearPaint()
        // Bead steps are redrawn on Dispatchers.Default with rounding judged against stepMap,
        // hence postInvalidate. Other steps are drawn on the calling thread through paintSquare.
        if (beanSaveStep.isIron) {
            delayOnLifecycle(0L, Dispatchers.Default) {
                for ((key, value) in beanSaveStep.stepMap) {
                    val bean = mPixelGameTool.colorBeans?.getOrNull(key) ?: continue
                    drawRoundedPixel(key, value, bean, beanSaveStep.stepMap)
                }
                postInvalidate()
            }
        } else {
            for ((key, value) in beanSaveStep.stepMap) {
                val bean = mPixelGameTool.colorBeans?.get(key)
                // paintSquare records a cell only when colorIds does not already hold that value;
                // the bitmap is redrawn either way.
                bean?.drawColor = Color.TRANSPARENT
                bean?.let {
                    val rect = it.colorRect
                    paintSquare(rect, it.index, value)
                }
            }
        }
        // Runs before the background redraw ends; postInvalidate in that block triggers the later
        // redraw.
        invalidate()
    }

    // Erases the given squares from the paint layer and remembers them as the current selection.
    fun applySelectedMap(selectedMap: Map<Int, Int>) {
        for ((key, _) in selectedMap) {
            // Only the keys are used; each key within colorBeans has its rect cleared with
            // mTranPaint.
            if ((mPixelGameTool.colorBeans?.size ?: 0) > key) {
                val bean = mPixelGameTool.colorBeans?.get(key)
                if (bean != null) {
                    canvas?.drawRect(mapToZoom(bean.colorRect), mTranPaint)
                }
            }
        }
        // The entries are copied, so later changes to the caller's map do not affect the
        // selection.
        mSelectedMap.clear()
        mSelectedMap.putAll(selectedMap)
        invalidate()
    }

    fun startPaintByIron() {
        if (paintLocked) return
        // runCatching discards any exception thrown inside this block.
        kotlin.runCatching {
            val map = mutableMapOf<Int, Int>()
            // A snapshot of colorIds is taken, so the launched block iterates a map that later
            // paint calls cannot change.
            map.putAll(mPixelGameTool.colorIds)
            delayOnLifecycle(0L, Dispatchers.Default) {
                for ((key, value) in map) {
                    val bean = mPixelGameTool.colorBeans?.getOrNull(key) ?: continue
                    // Each painted cell is cleared and then redrawn rounded against the snapshot,
                    // so every painted cell counts as a neighbour.
                    canvas?.drawRect(mapToZoom(bean.colorRect), mTranPaint)
                    drawRoundedPixel(key, value, bean, map)
                }
                postInvalidate()
            }
        }
    }

}
