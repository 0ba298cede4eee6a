/*
 * Hosts a stack of pixel-painting layer views inflated from a layout and keeps them in step with
 * one shared PixelControlInfo whose Matrix holds the current pan and zoom. setPixelData must run
 * first: it stores the PixelGameTool and listener, computes cell size, offsets and scale limits,
 * hands the tool and control info to every layer, and only then creates the touch controller, so
 * touches do nothing before it. Touches go to PixelTouchController, whose callbacks redraw layers
 * on zoom or pan and paint the cell under a drag. Undo and redo move BeanSavePaintStep snapshots
 * between two stacks whose bottom undo entry is the base state.
 */
package com.obtetro.pixelu.marker.pixelpaint.view

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.DebugLogger
import app.util.ScreenMetrics
import com.obtetro.pixelu.marker.pixelpaint.R
import com.obtetro.pixelu.marker.pixelpaint.bean.BeanQuickColoringData
import com.obtetro.pixelu.marker.pixelpaint.bean.BeanSavePaintStep
import com.obtetro.pixelu.marker.pixelpaint.bean.PixelControlInfo
import com.obtetro.pixelu.marker.pixelpaint.tools.PaintModeType
import com.obtetro.pixelu.marker.pixelpaint.tools.PaintType
import com.obtetro.pixelu.marker.pixelpaint.tools.PixelGameTool
import listener.IMatrixChangeListener
import paint.PaintListener
import gesture.matrix.PixelTouchController
import app.util2.ImageSizeParser
import kotlin.math.abs

/**
 * The layers never talk to each other directly: each is given this layout and the same
 * controlInfo, and this class forwards state changes to the PaintListener.
 */
class ManagerPixelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Set in applyPixelTool to the starting offset plus half the drawn size, e.g. offset 0 and
     * width 1080 give 540.
     */
    private var centerX = 0
    private var centerY = 0
    private var pixelGameTool: PixelGameTool? = null
    /**
     * While true, a drag shows the iron icon instead of painting; it is cleared on touch up after
     * startPaintByIron runs, and on any tool-mode change.
     */
    private var pendingFlag = false
    private var touchHandler: PixelTouchController? = null
    private var listener: PaintListener? = null
    /**
     * This matrix is given to controlInfo at construction; the offset helpers and findCellIndex
     * read its scale and translation directly.
     */
    private val matrix = Matrix()
    private val controlInfo = PixelControlInfo(matrix)

    init {
        // Inflated without a parent and then added with -1, -1, which is MATCH_PARENT for both
        // width and height.
        val inflatedView = LayoutInflater.from(context)
            .inflate(R.layout.layout_manager_pixel_finish, null as ViewGroup?, false)
        addView(inflatedView, -1, -1)
    }

    /**
     * The custom value is the height kept free at the bottom of the screen, and it is ignored when
     * the tool uses the wide layout.
     */
    private fun applyPixelTool(tool: PixelGameTool, custom: Float) {
        val bottomSpace = if (tool.isWideLayout()) {
            0f
        } else {
            custom
        }

        if (tool.quickColoringMap.isNotEmpty()) {
            // A current colour of 1 is replaced by the first quick-colouring entry's colour, or by
            // -1 if that entry is missing; which entry comes first depends on how the map orders
            // its keys.
            if (controlInfo.curClickColor == 1) {
                var firstColor: BeanQuickColoringData? = null
                val iterator = tool.quickColoringMap.entries.iterator()
                if (iterator.hasNext()) {
                    firstColor = iterator.next().value
                }
                controlInfo.curClickColor = firstColor?.curShowColor ?: -1
            }
        }

        controlInfo.mMatrix.reset()
        controlInfo.showNumber = tool.isWideLayout()
        controlInfo.width = tool.width
        controlInfo.height = tool.height
        DebugLogger.log("Pixel", "width = " + tool.width + "  height = " + tool.height)

        // Square grids fit both the width and the remaining height, e.g. screen 1080x1920, custom
        // 200, 50x50 cells gives min(21.6, 34.4) = 21.6; other grids fit the width only.
        val squareSize = if (tool.width == tool.height) {
            minOf(
                tool.screenWidth.toFloat() / tool.width.toFloat(),
                (tool.screenHeight.toFloat() - bottomSpace) / tool.height.toFloat()
            )
        } else {
            tool.screenWidth.toFloat() / tool.width.toFloat()
        }

        // At maxScale one cell spans about screenWidth / devisor pixels, so grids wider than 100
        // cells can zoom until a cell is a fourteenth of the screen width, and smaller grids until
        // it is a sixth.
        val devisor = if (tool.width > 100) 14 else 6
        tool.blockSize = squareSize
        controlInfo.initSquareSize = tool.blockSize
        controlInfo.squareSize = tool.blockSize
        controlInfo.maxScale = tool.screenWidth / devisor / controlInfo.initSquareSize
        controlInfo.minScale = tool.scale

        // Centers the grid in the free area, e.g. 1080 - 21.6*50 = 0 for x and (1920 - 200 - 1080)
        // / 2 = 320 for y; y is clamped to 0 when the grid is taller than the space.
        if (!tool.isWideLayout()) {
            controlInfo.xOffset = (tool.screenWidth - controlInfo.initSquareSize * tool.width) / 2
            controlInfo.yOffset =
                (tool.screenHeight - bottomSpace - controlInfo.initSquareSize * tool.height) / 2f
            if (controlInfo.yOffset < 0f) {
                controlInfo.yOffset = 0f
            }
        }

        controlInfo.dw = (controlInfo.initSquareSize * tool.width).toInt()
        controlInfo.dh = (controlInfo.initSquareSize * tool.height).toInt()
        val screen = ScreenMetrics.Accessor
        DebugLogger.log(
            "Pixel",
            "device = " + screen.getScreenWidth() + " * " + screen.getScreenHeight() + "  mControlInfo = " + controlInfo.dw + " * " + controlInfo.dh
        )

        // Falls back to sizes derived from the device screen width when the computed drawn size is
        // zero or negative.
        if (controlInfo.dw <= 0 || controlInfo.dh <= 0) {
            controlInfo.dw = screen.getScreenWidth()
            controlInfo.dh = if (tool.width <= 0) {
                screen.getScreenWidth()
            } else {
                screen.getScreenWidth() * (tool.height / tool.width)
            }
        }

        controlInfo.layoutDw = controlInfo.dw
        // Square and wide-layout grids get a square layout area; other grids get the screen height
        // minus the bottom space.
        if (tool.width == tool.height || tool.isWideLayout()) {
            controlInfo.layoutDh = controlInfo.dw
        } else {
            controlInfo.layoutDh = (screen.getScreenHeight() - bottomSpace).toInt()
        }

        // The translation is added after the scale, so the offsets are in screen pixels and are
        // not multiplied by tool.scale.
        matrix.postScale(tool.scale, tool.scale)
        matrix.postTranslate(controlInfo.xOffset, controlInfo.yOffset)
        // alphaMaxScale is the scale at which a cell spans a tenth of the screen width;
        // doubleTapScale targets a ninth and is expressed relative to minScale.
        controlInfo.alphaMaxScale = tool.screenWidth / 10 / controlInfo.initSquareSize
        controlInfo.doubleTapScale = tool.screenWidth / 9f / controlInfo.initSquareSize / controlInfo.minScale
        // The matrix was reset above, so these read back the offsets just applied, truncated to
        // Int.
        controlInfo.initOffsetY = matrixTranslateY(matrix).toInt()
        controlInfo.initOffsetX = matrixTranslateX(matrix).toInt()
        centerX = controlInfo.initOffsetX + controlInfo.dw / 2
        centerY = controlInfo.initOffsetY + controlInfo.dh / 2

        tool.resetColorRects()
        updateHasColors(hasFilledColors())
        DebugLogger.log(
            "Pixel",
            "ManagerPixelLayout dw = " + controlInfo.dw + " dh = " + controlInfo.dh + " \n layoutDw = " + controlInfo.layoutDw + "  layoutDh = " + controlInfo.layoutDh + "\n initOffsetX = " + controlInfo.initOffsetX + "  initOffsetY = " + controlInfo.initOffsetY + "\n centerX = " + centerX + "   centerY = " + centerY
        )
    }

    private fun notifyModeChanged() {
        listener?.onPaintModeChanged(pendingFlag, controlInfo.mToolMode)
    }

    /**
     * The bottom undo entry is the base state, so undo is offered only when more than one step
     * exists; with no tool set the size defaults to 1, which disables undo.
     */
    private fun refreshStepState() {
        updateHasColors(hasFilledColors())
        val undoSize = pixelGameTool?.undoStack?.size ?: 1
        listener?.onPaintBackChanged(undoSize > 1)
        val redoEmpty = pixelGameTool?.redoStack?.isEmpty() ?: false
        listener?.onPaintReturnChanged(!redoEmpty)
    }

    private fun updateHasColors(hasColors: Boolean) {
        listener?.onClearStateChanged(hasColors)
    }

    private fun initTouchHandler() {
        val context = getContext()
        val listener = object : IMatrixChangeListener {
            // squareSize follows the current zoom so that findCellIndex and the shape-start
            // helpers map screen points to cells at the present scale.
            override fun onMatrixChanged() {
                val scaleX = matrixScaleX(matrix)
                controlInfo.squareSize = controlInfo.initSquareSize * scaleX
                findViewById<OriginalLayerView>(R.id.layerViewOriginal).invalidate()
                findViewById<GuideLayerView>(R.id.layerViewGuide).invalidate()
                DebugLogger.log("Pixel", "onMatrixChange")
                findViewById<PaintedPixelView>(R.id.layerViewPainted).invalidate()
                findViewById<GraduateView>(R.id.layerViewGraduate).redraw()
                findViewById<NumLayerView>(R.id.layerViewNum).invalidate()
                findViewById<PaintNumLayerView>(R.id.layerViewPaintNum).invalidate()
                findViewById<SelectLayerView>(R.id.layerViewPaintSelect).invalidate()
            }

            override fun onScrollStart() = Unit

            // Painting is skipped in tool mode, in clear mode when the last step was empty and
            // nothing is filled (unless quick paint is active), and always in the wide layout.
            override fun onDragStateChanged(drawable: Boolean, x: Int, y: Int) {
                if (controlInfo.mToolMode == PaintModeType.ModeTool) {
                    return
                }
                if (controlInfo.judgeCurClear) {
                    val filledEmpty = pixelGameTool?.filledColors?.size == 0
                    if (filledEmpty && controlInfo.mToolMode == PaintModeType.ModeClear) {
                        if (controlInfo.paintType != PaintType.ModeQuickPaint) {
                            return
                        }
                    }
                }
                if (pixelGameTool?.isWideLayout() == true) {
                    return
                }
                findViewById<AnimatorView>(R.id.layerViewAnimator).setPosition(x, y)
                // Marks the picture as changed; hasMultipleSteps reports steps only once this flag
                // is set.
                pixelGameTool?.setFlag(true)
                if (pendingFlag) {
                    findViewById<AnimatorView>(R.id.layerViewAnimator).showIronIcon(x, y)
                } else {
                    // The index is -1 when the point lies left or right of the grid, and it is
                    // passed on to paintAt as it is.
                    val index = findCellIndex(x, y)
                    findViewById<PaintedPixelView>(R.id.layerViewPainted).paintAt(index, drawable)
                    refreshStepState()
                    updateHasColors(hasFilledColors())
                }
            }

            override fun onScaleStart() = Unit

            override fun onTouchMove(x: Int, y: Int) = Unit

            // Starts the touch animation only where painting could happen, i.e. outside tool mode
            // and outside the wide layout.
            override fun onTouchDown(x: Int, y: Int) {
                val wideLayout = pixelGameTool?.isWideLayout() ?: false
                if (!wideLayout && controlInfo.mToolMode != PaintModeType.ModeTool) {
                    findViewById<AnimatorView>(R.id.layerViewAnimator).settingAnimator(x, y)
                }
            }

            override fun onGestureEnd() = Unit

            override fun onToolEvent(event: MotionEvent?) {
                findViewById<SelectLayerView>(R.id.layerViewPaintSelect).onSelectTouchEvent(event)
            }

            override fun onSinglePointer() {
                findViewById<SelectLayerView>(R.id.layerViewPaintSelect).setCurPointerNumber(1)
            }

            // Finishes a pending iron stroke and tells the listener the mode ended, then closes
            // any selection made in tool mode.
            override fun onTouchUp(x: Int, y: Int) {
                if (pendingFlag) {
                    findViewById<PaintedPixelView>(R.id.layerViewPainted).startPaintByIron()
                    pendingFlag = false
                    notifyModeChanged()
                }
                if (controlInfo.mToolMode == PaintModeType.ModeTool) {
                    findViewById<SelectLayerView>(R.id.layerViewPaintSelect).finishSelect()
                }
            }

            // Lets the selection layer decide whether a point belongs to it, so the controller can
            // route the gesture there.
            override fun isInsideRect(x: Float, y: Float): Boolean {
                return findViewById<SelectLayerView>(R.id.layerViewPaintSelect).shouldIntercept(x, y)
            }
        }
        touchHandler = PixelTouchController(context, controlInfo, listener)
    }

    private fun matrixScaleX(matrix: Matrix): Float {
        // Android's Matrix.getValues fills nine entries row by row: index 0 is the x scale, 2 the
        // x translation and 5 the y translation.
        val values = FloatArray(9)
        matrix.getValues(values)
        return values[0]
    }

    private fun matrixTranslateX(matrix: Matrix): Float {
        val values = FloatArray(9)
        matrix.getValues(values)
        return values[2]
    }

    private fun matrixTranslateY(matrix: Matrix): Float {
        val values = FloatArray(9)
        matrix.getValues(values)
        return values[5]
    }

    fun hasFilledColors(): Boolean {
        val size = pixelGameTool?.filledColors?.size ?: 0
        return size > 0
    }

    /**
     * Requires the changed flag and more than the base undo entry; with no tool it returns false.
     */
    fun hasMultipleSteps(): Boolean {
        return if (pixelGameTool?.isFlag() == true) {
            val size = pixelGameTool?.undoStack?.size ?: 0
            size > 1
        } else {
            false
        }
    }

    fun notifyQuickPaint() {
        if (controlInfo.paintType == PaintType.ModeQuickPaint) {
            listener?.onQuickPaintUpdate()
        }
    }

    /**
     * Reports progress with curIndex reduced by one; nothing is sent when the map has no entry for
     * the index.
     */
    fun notifyQuickColoring(index: Int) {
        val coloring = pixelGameTool?.quickColoringMap?.get(index)
        if (coloring != null) {
            listener?.onQuickColoringProgress(
                coloring.curIndex - 1,
                coloring.totalNumber,
                coloring.curPaintNumber
            )
        }
    }

    fun notifySelectedColor(color: Int) {
        listener?.onColorChanged(color)
    }

    /**
     * The base entry is never removed. E.g. undo [base, A, B] pops B, clears the current colour
     * data, restores A and pushes B onto redo.
     */
    fun undoPaint() {
        val undoSize = pixelGameTool?.undoStack?.size ?: 0
        if (undoSize <= 1) return

        val removed = pixelGameTool?.undoStack?.pop()
        val top = pixelGameTool?.undoStack?.peek()
        if (removed != null) {
            pixelGameTool?.colorIds?.clear()
            pixelGameTool?.filledColors?.clear()
            pixelGameTool?.rectInfos?.clear()
            if (top != null) {
                // judgeCurClear records whether the restored step is empty, which
                // onDragStateChanged uses to block clear-mode drags on an empty picture.
                controlInfo.judgeCurClear = top.stepMap.isEmpty()
                findViewById<PaintedPixelView>(R.id.layerViewPainted).restorePaintStep(top)
            }
            pixelGameTool?.redoStack?.push(removed)
            refreshStepState()
            notifyQuickPaint()
        }
    }

    /**
     * Returns null when no tool is set; the undo and redo state is refreshed either way.
     */
    fun saveProjectState(): Boolean? {
        val result = pixelGameTool?.saveProject()
        refreshStepState()
        return result
    }

    fun applySelection(selection: Map<Int, Int>) {
        findViewById<PaintedPixelView>(R.id.layerViewPainted).applySelectedMap(selection)
    }

    fun pushPaintStep(flag: Boolean) {
        val colors = pixelGameTool?.colorIds
        // Copies the colour ids into a new insertion-ordered map, so later painting does not
        // change the step that was saved.
        val snapshot = linkedMapOf<Int, Int>()
        if (colors != null) {
            snapshot.putAll(colors)
        }
        controlInfo.judgeCurClear = snapshot.isEmpty()
        val step = BeanSavePaintStep(flag, snapshot)
        pixelGameTool?.undoStack?.push(step)
        refreshStepState()
    }

    fun selectClickColor(color: Int) {
        controlInfo.curClickColor = color
        findViewById<GuideLayerView>(R.id.layerViewGuide).refreshGuide()
    }

    fun notifyToolFlag(flag: Boolean) {
        listener?.onToolFlagChanged(flag)
    }

    /**
     * The selection layer is shown and reset only in tool mode and is hidden in every other mode;
     * any pending iron stroke is cancelled and reported.
     */
    fun setToolMode(mode: PaintModeType) {
        controlInfo.mToolMode = mode
        if (mode == PaintModeType.ModeTool) {
            findViewById<SelectLayerView>(R.id.layerViewPaintSelect).setVisibility(View.VISIBLE)
            findViewById<SelectLayerView>(R.id.layerViewPaintSelect).resetSelect()
        } else {
            findViewById<SelectLayerView>(R.id.layerViewPaintSelect).setVisibility(View.GONE)
        }
        if (pendingFlag) {
            pendingFlag = false
            notifyModeChanged()
        }
    }

    fun updatePaintType(selectType: PaintType) {
        controlInfo.paintType = selectType
        findViewById<PaintNumLayerView>(R.id.layerViewPaintNum).invalidate()
    }

    /**
     * With nothing filled this only reports that there is nothing to clear. Otherwise the mode is
     * ModeClear while clearPaint runs, redo history is dropped, and an empty step is pushed so
     * undo can bring the picture back.
     */
    fun clearAll() {
        val filled = pixelGameTool?.filledColors
        if (filled == null || filled.isEmpty()) {
            updateHasColors(false)
            return
        }
        pixelGameTool?.setFlag(true)
        val previousMode = controlInfo.mToolMode
        controlInfo.mToolMode = PaintModeType.ModeClear

        pixelGameTool?.filledColors?.clear()
        pixelGameTool?.rectInfos?.clear()
        pixelGameTool?.colorIds?.clear()
        pixelGameTool?.redoStack?.clear()
        findViewById<PaintedPixelView>(R.id.layerViewPainted).clearPaint()

        controlInfo.mToolMode = previousMode
        pushPaintStep(false)
        updateHasColors(false)

        // Quick-colouring counters restart at zero because no cells remain painted.
        pixelGameTool?.quickColoringMap?.forEach { entry ->
            entry.value.curPaintNumber = 0
        }
        notifyQuickPaint()
    }

    /**
     * Returning true keeps this view receiving the rest of the gesture, even before a touch
     * controller exists.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        touchHandler?.onTouchEvent(event)
        return true
    }

    /**
     * A null redo stack is not treated as empty, but the pop then yields null and nothing changes.
     */
    fun redoPaint() {
        val redoStack = pixelGameTool?.redoStack
        if (redoStack != null && redoStack.isEmpty()) {
            return
        }
        val step = pixelGameTool?.redoStack?.pop()
        if (step != null) {
            // The popped step becomes current again: colour data is rebuilt from its snapshot and
            // the step returns to the undo stack.
            controlInfo.judgeCurClear = step.stepMap.isEmpty()
            pixelGameTool?.colorIds?.clear()
            pixelGameTool?.filledColors?.clear()
            pixelGameTool?.rectInfos?.clear()
            findViewById<PaintedPixelView>(R.id.layerViewPainted).restorePaintStep(step)
            pixelGameTool?.undoStack?.push(step)
            refreshStepState()
            notifyQuickPaint()
        }
    }

    /**
     * Both branches equal column * squareSize + translation, e.g. index 53 on a 50-wide grid, size
     * 21.6 and translation -10 gives 3*21.6 - 10 = 54.8.
     */
    fun getShapeStartX(shapeIndex: Int): Float {
        val column = (shapeIndex % controlInfo.width).toFloat()
        val offset = matrixTranslateX(matrix)
        return if (offset <= 0f) {
            column * controlInfo.squareSize - abs(offset)
        } else {
            column * controlInfo.squareSize + offset
        }
    }

    fun getShapeStartY(shapeIndex: Int): Float {
        val row = (shapeIndex / controlInfo.width).toFloat()
        val offset = matrixTranslateY(matrix)
        return if (offset <= 0f) {
            row * controlInfo.squareSize - abs(offset)
        } else {
            row * controlInfo.squareSize + offset
        }
    }

    // Maps a touch position to the cell index, or -1 when the column is outside the grid.
    fun findCellIndex(x: Int, y: Int): Int {
        val offsetX = matrixTranslateX(matrix)
        val offsetY = matrixTranslateY(matrix)
        // E.g. x = 100, translation -10, squareSize 21.6 gives (110 / 21.6).toInt() = 5.
        val column = if (offsetX <= 0f) {
            ((x + abs(offsetX)) / controlInfo.squareSize).toInt()
        } else {
            ((x - offsetX) / controlInfo.squareSize).toInt()
        }
        // For a positive y translation below initOffsetY the current translation is used; at or
        // above it, initOffsetY is used, so rows are counted from the starting offset when the
        // grid is pushed down.
        val row = if (offsetY <= 0f) {
            ((y + abs(offsetY)) / controlInfo.squareSize).toInt()
        } else if (offsetY < controlInfo.initOffsetY) {
            ((y - offsetY) / controlInfo.squareSize).toInt()
        } else {
            ((y - controlInfo.initOffsetY) / controlInfo.squareSize).toInt()
        }
        // The row is not range-checked, so a point above or below the grid yields an index outside
        // 0 until width * height.
        return if (column >= controlInfo.width || column < 0) {
            -1
        } else {
            row * controlInfo.width + column
        }
    }

    /**
     * Calling this again replaces the tool, the listener and the touch controller, and recomputes
     * all sizes into the same controlInfo.
     */
    fun setPixelData(
        pixelBean: PixelGameTool,
        custom: Float,
        changeListener: PaintListener
    ) {
        pixelGameTool = pixelBean
        listener = changeListener
        applyPixelTool(pixelBean, custom)

        // The wide layout shows the ruler and number layers and insets the paint area by 22 dp on
        // every side; other layouts hide those layers and remove the inset.
        if (pixelGameTool?.isWideLayout() == true) {
            findViewById<GraduateView>(R.id.layerViewGraduate).setVisibility(View.VISIBLE)
            findViewById<NumLayerView>(R.id.layerViewNum).setVisibility(View.VISIBLE)
            val layoutParams = findViewById<View>(R.id.pixel_paint_layout).layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.run {
                    val margin = ImageSizeParser.dpToPx(22.toFloat())
                    topMargin = margin
                    bottomMargin = margin
                    leftMargin = margin
                    rightMargin = margin
                }
            }
        } else {
            findViewById<GraduateView>(R.id.layerViewGraduate).setVisibility(View.GONE)
            findViewById<NumLayerView>(R.id.layerViewNum).setVisibility(View.GONE)
            val layoutParams = findViewById<View>(R.id.pixel_paint_layout).layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.run {
                    val margin = ImageSizeParser.dpToPx(0.toFloat())
                    topMargin = margin
                    bottomMargin = margin
                    leftMargin = margin
                    rightMargin = margin
                }
            }
        }

        findViewById<GraduateView>(R.id.layerViewGraduate).setPixelData(
            pixelBean,
            controlInfo,
            this
        )
        findViewById<OriginalLayerView>(R.id.layerViewOriginal).setPixelData(
            pixelBean,
            controlInfo,
            this
        )
        findViewById<PaintedPixelView>(R.id.layerViewPainted).setPixelData(
            pixelBean,
            controlInfo,
            this
        )
        findViewById<NumLayerView>(R.id.layerViewNum).setPixelData(
            pixelBean,
            controlInfo,
            this
        )
        findViewById<PaintNumLayerView>(R.id.layerViewPaintNum).setPixelData(
            pixelBean,
            controlInfo,
            this
        )
        findViewById<SelectLayerView>(R.id.layerViewPaintSelect).setPixelData(
            pixelBean,
            controlInfo,
            this
        )
        findViewById<GuideLayerView>(R.id.layerViewGuide).setPixelData(
            pixelBean,
            controlInfo,
            this
        )
        // The selection layer starts hidden and is shown only when setToolMode switches to tool
        // mode.
        findViewById<SelectLayerView>(R.id.layerViewPaintSelect).setVisibility(View.GONE)
        // Created last so the controller is built on the sizes and scale limits computed above.
        initTouchHandler()
    }
}
