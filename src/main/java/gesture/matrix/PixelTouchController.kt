/*
 * Turns raw touch events into changes of the shared transform in controlInfo.mMatrix, plus
 * callbacks on an IMatrixChangeListener for taps, long presses, drags, scrolls and tool events.
 * onTouchEvent is the single entry: it branches on the masked action, updates the state field, and
 * then feeds the GestureDetector, whose double-tap, fling and long-press callbacks read that same
 * state. One-finger panning goes through translateWithinBounds, which clamps each step against the
 * content's screen rectangle from getDisplayRect. A pinch rebuilds the matrix on every move and,
 * on release, settleMatrix animates it back inside the scale and edge limits with MatrixAnimator,
 * while a fling runs FlingAnimator, which pans with decaying speed. Fields such as downX, downY,
 * lastPoint and state carry over between events, so events must arrive in the usual down, move, up
 * order, and the temporary Matrix and RectF objects taken from MatrixUtils are handed back to its
 * pools after use.
 */
package gesture.matrix

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent
import com.obtetro.pixelu.marker.pixelpaint.bean.PixelControlInfo
import com.obtetro.pixelu.marker.pixelpaint.tools.PaintModeType
import listener.IMatrixChangeListener
import java.util.LinkedList
import java.util.Queue
import kotlin.math.abs

/**
 * 手势矩阵控制器，负责处理用户的触摸手势并调整绘图元素的位置和缩放
 *
 * @param mContext Context，用于创建手势检测器
 * @param mControlInfo PixelControlInfo，存储控制信息
 * @param mIMatrixChangeListener IMatrixChangeListener，矩阵变化监听器
 */
class PixelTouchController(
    mContext: Context,
    mControlInfo: PixelControlInfo,
    mIMatrixChangeListener: IMatrixChangeListener
) {
    // 手势检测器，处理双击、长按、滑动等手势
    private val gestureDetector: GestureDetector

    // 未显示数字时，横向平移允许内容离开边缘的距离
    private val edgeMargin = 90f

    // 当前手势状态
    var state = 0
        private set

    // 最后的手势模式
    private var lastMode = GESTURE_NORMAL

    // 是否允许长按
    private var longPressEnabled = true

    // 矩阵变化监听器列表
    private var listeners: MutableList<OnMatrixChangedListener?>? = null

    // 通知结束后替换进来的监听器列表
    private var pendingListeners: MutableList<OnMatrixChangedListener?>? = null

    // 监听器处理层级
    private var notifyDepth = 0

    // 缩放比例
    private var pinchScale = 0f

    // 矩阵过渡动画和惯性滑动动画
    private var matrixAnimator: MatrixAnimator? = null
    /**
     * Both animators are created fresh for each use and never restarted; cancelAnimations cancels
     * whichever exists and sets both back to null, and matrixAnimator being non-null and running
     * is what blocks moves, fling and double tap.
     */
    private var flingAnimator: FlingAnimator? = null

    // 控制信息
    val controlInfo: PixelControlInfo

    // 一些临时存储和计算所需的变量
    private var downX = 0f
    /**
     * downX and downY start at the down point but are overwritten with the current point at the
     * end of each single-finger move, so later comparisons measure only the step since the
     * previous move.
     */
    private var downY = 0f
    private var currentX = 0f
    private var currentY = 0f
    /**
     * Becomes true once a long press is recognised and stays true until the finger lifts or a
     * second finger goes down.
     */
    private var longPressed = false

    // 是否移动过
    private var moved = false
    /**
     * Time of the initial press, kept for the whole gesture and compared with each event's
     * eventTime against LONG_PRESS_TIME.
     */
    private var downTime: Long = 0

    /**
     * Step since the previous move event, because downX and downY are reset after every move; the
     * 25 px scroll threshold tests these values.
     */
    private var deltaX = 0f
    private var deltaY = 0f

    private val matrixListener: IMatrixChangeListener

    /**
     * Runs on the main looper and holds only the delayed long-press callback posted on down;
     * removeCallbacksAndMessages(null) drops it on up and on any move that is not a long press.
     */
    private val handler: Handler

    /**
     * Reused in two ways: while scrolling it holds the previous pointer position, so each step
     * pans by the difference; while pinching it holds the current finger midpoint in screen
     * coordinates, which settleMatrix also uses as its scaling pivot.
     */
    private val lastPoint: PointF

    /**
     * Built from xOffset, yOffset, layoutDw and layoutDh the first time settleMatrix runs and
     * never rebuilt, so later changes to those values do not reach it.
     */
    private var contentRect: RectF? = null

    /**
     * Pinch centre in content coordinates, fixed when the pinch starts; applyPinchZoom keeps this
     * content point under the fingers.
     */
    private val midPoint: PointF

    init {
        this.controlInfo = mControlInfo
        this.matrixListener = mIMatrixChangeListener
        handler = Handler(Looper.getMainLooper())
        lastPoint = PointF()
        midPoint = PointF()
        gestureDetector =
            GestureDetector(mContext, object : GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    // The scale is compared to minScale with exact float equality; only when it
                    // matches does the double tap do nothing, otherwise it is forwarded unless a
                    // settle animation is still running.
                    val isInitState =
                        getScaleX(controlInfo.mMatrix) == controlInfo.minScale
                    if (!isInitState) {
                        if (matrixAnimator != null && matrixAnimator!!.isRunning) {
                            return true
                        }
                        matrixListener.onDoubleTap(e.x, e.y)
                    }
                    return true
                }

                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    // The detector is fed after the when block in onTouchEvent, so ACTION_UP has
                    // already reset state to GESTURE_NORMAL by the time onFling runs. A tap or
                    // drag release sets lastMode to GESTURE_DRAG, and this branch
                    // spends that flag once so that release never starts a fling. Only a release
                    // that ends a scroll reaches startFlingAnimation.
                    if (lastMode == GESTURE_DRAG) {
                        lastMode = GESTURE_NORMAL
                    } else {
                        // A settle animation begun by settleMatrix on a pinch release is still
                        // running here, so a release that started one never turns into a fling.
                        if (state == GESTURE_NORMAL && ((matrixAnimator == null || !matrixAnimator!!.isRunning) && state != GESTURE_DRAG)) {
                            startFlingAnimation(velocityX, velocityY)
                        }
                    }
                    return true
                }

                // The detector calls this after its own long-press timeout when the finger has
                // stayed still, so a long press is recognised even when no move events arrive; the
                // test itself is the same one the move branch uses.
                override fun onLongPress(e: MotionEvent) {
                    if (!longPressed && state != GESTURE_SCROLL) {
                        longPressed = isLongPressMotion(
                            downX,
                            downY,
                            e.x,
                            e.y,
                            downTime,
                            e.eventTime,
                            LONG_PRESS_TIME.toLong()
                        )
                        // The motion test runs first and its result is then overridden, so a
                        // disabled long press reports nothing even when the hold qualifies.
                        if (!longPressEnabled) {
                            longPressed = false
                        }
                        if (longPressed) {
                            // Reports the position of the current down point, not the coordinates
                            // of this event.
                            matrixListener.onLongPress(downX.toInt(), downY.toInt())
                        }
                    }
                }

                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    return true
                }
            })
    }

    /**
     * 一组矩阵变化监听器的接口
     */
    interface OnMatrixChangedListener {
        /**
         * 当图片矩阵发生变化时回调
         */
        fun onMatrixChanged(controller: PixelTouchController?)
    }

    /**
     * FPS_FLING turns the detector's pixels-per-second velocity into pixels per animation frame:
     * 1200 px/s gives a first step of 20 px, and each later step is 0.9 times the one before.
     */
    companion object {
        // 无手势
        const val GESTURE_NORMAL: Int = 0

        // 单指平移
        const val GESTURE_SCROLL: Int = 1

        // 双指缩放
        const val GESTURE_ZOOM: Int = 2

        // 拖拽图块
        const val GESTURE_DRAG: Int = 4

        // 矩形选中移动内容
        const val GESTURE_MOVE: Int = 5

        /**
         * 长按的时间
         */
        const val LONG_PRESS_TIME = 300

        // 惯性滑动时速度的换算帧数
        private const val FPS_FLING = 60f

        // 惯性滑动每帧的速度衰减系数
        private const val FLING_DAMPING_FACTOR = 0.9f
    }

    /**
     * 触摸事件的总处理
     *
     * @param event Event 事件
     * @return 是否处理了该事件
     */
    fun onTouchEvent(event: MotionEvent): Boolean {
        // Masking strips the pointer-index bits, so pointer down and up for any finger index match
        // their plain actions.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                downTime = event.downTime
                downX = event.x
                downY = event.y

                // While a settle animation runs, a new press neither cancels it nor resets state
                // and lastPoint; otherwise a press stops any fling in progress and starts panning
                // from this point.
                if (matrixAnimator == null || !matrixAnimator!!.isRunning) {
                    cancelAnimations()
                    state = GESTURE_NORMAL
                    lastPoint.set(event.x, event.y)
                }
                matrixListener.onTouchDown(downX.toInt(), downY.toInt())

                // Outside tool mode a long press is also posted to fire 500 ms after the press,
                // whether or not the detector or the move branch has already reported one; up, or
                // a move that is not a long press, removes it.
                if (controlInfo.mToolMode != PaintModeType.ModeTool) {
                    handler.postDelayed({
                        this@PixelTouchController.matrixListener.onLongPress(
                            downX.toInt(),
                            downY.toInt()
                        )
                    }, 500)
                } else {
                    // Once the tool rectangle is finished, only a press inside it goes to the tool
                    // and switches to GESTURE_MOVE; a press outside falls through to normal
                    // panning and zooming. Before it is finished, every press goes to the tool.
                    if (controlInfo.modeToolsRectPaintFinished) {
                        if (matrixListener.isInsideRect(event.x, event.y)) {
                            matrixListener.onToolEvent(event)
                            state = GESTURE_MOVE
                        }
                    } else {
                        matrixListener.onToolEvent(event)
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                if (controlInfo.mToolMode == PaintModeType.ModeTool) {
                    // The release reaches the tool only while the rectangle is still being drawn
                    // or its content is being moved.
                    if (!controlInfo.modeToolsRectPaintFinished || state == GESTURE_MOVE) {
                        matrixListener.onToolEvent(event)
                    }
                }
                handler.removeCallbacksAndMessages(null)
                // A scroll never ends a long press, because the long-press tests skip
                // GESTURE_SCROLL.
                if (longPressed && state != GESTURE_SCROLL) {
                    matrixListener.onLongPressEnd(downX.toInt(), downY.toInt())
                }
                longPressed = false
                // A tap, a hold, or a drag release all report the drag as ended and set lastMode
                // to GESTURE_DRAG; state itself goes back to GESTURE_NORMAL before this method
                // returns.
                if (state == GESTURE_NORMAL || state == GESTURE_DRAG) {
                    state = GESTURE_DRAG
                    lastMode = GESTURE_DRAG
                    matrixListener.onDragStateChanged(
                        false,
                        downX.toInt(),
                        downY.toInt()
                    )
                } else if (state == GESTURE_ZOOM) {
                    // Only a pinch release settles the matrix; a one-finger pan is already clamped
                    // while it moves.
                    settleMatrix()
                }
                matrixListener.onTouchUp(downX.toInt(), downY.toInt())
                // Every release ends here, including tool moves, so the next gesture always starts
                // from GESTURE_NORMAL.
                state = GESTURE_NORMAL
            }

            // A second finger ends any long press and any running animation and rebases the pinch
            // on pointers 0 and 1; a third finger going down rebases on those same two.
            MotionEvent.ACTION_POINTER_DOWN -> {
                longPressed = false
                cancelAnimations()
                state = GESTURE_ZOOM
                startPinchZoom(event.getX(0), event.getY(0), event.getX(1), event.getY(1))
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // The bits above bit 8 of action hold the index of the lifted pointer. If pointer
                // 0 lifts, the pinch rebases on pointers 1 and 2; if pointer 1 lifts, on pointers
                // 0 and 2; any higher index leaves the base unchanged. With only two pointers
                // nothing changes, and because state stays GESTURE_ZOOM, a remaining single finger
                // does not pan until the next press.
                if (state == GESTURE_ZOOM && event.pointerCount > 2) {
                    if (event.action shr 8 == 0) {
                        startPinchZoom(event.getX(1), event.getY(1), event.getX(2), event.getY(2))
                    } else if (event.action shr 8 == 1) {
                        startPinchZoom(event.getX(0), event.getY(0), event.getX(2), event.getY(2))
                    }
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // Moves are ignored entirely while a settle animation runs, so the fingers cannot
                // fight it.
                if (matrixAnimator == null || !matrixAnimator!!.isRunning) {
                    // Only single-finger moves go to the tool, and only while its content is being
                    // moved or its rectangle is still being drawn.
                    if (event.pointerCount == 1 && controlInfo.mToolMode == PaintModeType.ModeTool && (state == GESTURE_MOVE || !controlInfo.modeToolsRectPaintFinished)) {
                        matrixListener.onToolEvent(event)
                    } else if (state == GESTURE_ZOOM) {
                        if (event.pointerCount > 1) {
                            // The current finger spacing multiplied by pinchScale gives the new
                            // absolute scale, and the finger midpoint becomes the new position of
                            // the content pinch centre.
                            val distance = MatrixUtils.distance(
                                event.getX(0),
                                event.getY(0),
                                event.getX(1),
                                event.getY(1)
                            )
                            val center =
                                MatrixUtils.midpoint(
                                    event.getX(0),
                                    event.getY(0),
                                    event.getX(1),
                                    event.getY(1)
                                )
                            lastPoint.set(center[0], center[1])
                            applyPinchZoom(midPoint, pinchScale, distance, lastPoint)
                        }
                    } else {
                        // 长按
                        if (!longPressed && (state != GESTURE_SCROLL)) {
                            longPressed = isLongPressMotion(
                                downX,
                                downY,
                                event.x,
                                event.y,
                                downTime,
                                event.eventTime,
                                LONG_PRESS_TIME.toLong()
                            )
                            if (!longPressEnabled) {
                                longPressed = false
                            }
                            if (longPressed) {
                                matrixListener.onLongPress(downX.toInt(), downY.toInt())
                            }
                        }

                        currentX = event.x
                        currentY = event.y
                        deltaX = currentX - downX
                        deltaY = currentY - downY

                        // After a long press every move reports the drag as active again and only
                        // advances downX and downY; the matrix is not panned.
                        if (longPressed) {
                            state = GESTURE_DRAG
                            lastMode = GESTURE_DRAG
                            matrixListener.onDragStateChanged(
                                longPressed,
                                downX.toInt(),
                                downY.toInt()
                            )
                            downX = currentX
                            downY = currentY
                        } else {
                            handler.removeCallbacksAndMessages(null)

                            // An ongoing scroll pans by the distance from the previous pointer
                            // position, clamped by translateWithinBounds.
                            if (state == GESTURE_SCROLL) {
                                val dx = event.x - lastPoint.x
                                val dy = event.y - lastPoint.y
                                translateWithinBounds(dx, dy)
                                lastPoint.set(event.x, event.y)
                                matrixListener.onMatrixChanged()
                            } else if (abs(deltaX) >= 25 || abs(deltaY) >= 25) {
                                moved = true
                                state = GESTURE_SCROLL
                                // lastPoint still holds the down position at this point, so the
                                // first pan covers the whole distance moved since the press, not
                                // just this step.
                                val dx = currentX - lastPoint.x
                                val dy = currentY - lastPoint.y
                                translateWithinBounds(dx, dy)
                                lastPoint.set(currentX, currentY)
                                // This first step notifies only through onScrollStart;
                                // onMatrixChanged is called from the next step on.
                                matrixListener.onScrollStart()
                            }
                        }
                        downX = currentX
                        downY = currentY
                    }
                }
            }
        }

        // While tool content is being moved, the detector sees nothing, so no fling, double tap or
        // detector long press comes from that gesture.
        if (state != GESTURE_MOVE) {
            gestureDetector.onTouchEvent(event)
        }
        // Compared without the mask; ACTION_UP has no pointer-index bits, so this matches each
        // final release and ends the gesture after all the other callbacks.
        if (event.action == MotionEvent.ACTION_UP) {
            matrixListener.onGestureEnd()
        }
        return true
    }

    /**
     * Each of these readers copies all nine matrix values into a new array to return a single one.
     */
    private fun getTranslateX(matrix: Matrix): Float {
        val matrixValues = FloatArray(9)
        matrix.getValues(matrixValues)
        return matrixValues[Matrix.MTRANS_X]
    }

    private fun getTranslateY(matrix: Matrix): Float {
        val matrixValues = FloatArray(9)
        matrix.getValues(matrixValues)
        return matrixValues[Matrix.MTRANS_Y]
    }

    private fun getScaleX(matrix: Matrix): Float {
        val matrixValues = FloatArray(9)
        matrix.getValues(matrixValues)
        return matrixValues[Matrix.MSCALE_X]
    }

    private fun getScaleY(matrix: Matrix): Float {
        val matrixValues = FloatArray(9)
        matrix.getValues(matrixValues)
        return matrixValues[Matrix.MSCALE_Y]
    }

    // 把屏幕X坐标转换为内容中的X位置
    private fun toContentX(x: Float): Int {
        // Undoes scale and translation only, then truncates toward zero: with translation 100 and
        // scale 2, screen x 150 gives content x 25.
        return ((x - getTranslateX(controlInfo.mMatrix)) / getScaleX(controlInfo.mMatrix)).toInt()
    }

    // 把屏幕Y坐标转换为内容中的Y位置
    private fun toContentY(y: Float): Int {
        return ((y - getTranslateY(controlInfo.mMatrix)) / getScaleY(controlInfo.mMatrix)).toInt()
    }

    /**
     * 判断是否是长按操作：内容中的偏移不超过10且按压时长达到长按时间
     */
    private fun isLongPressMotion(
        lastX: Float, lastY: Float, thisX: Float, thisY: Float,
        lastDownTime: Long, thisEventTime: Long, longPressTime: Long
    ): Boolean {
        // Offsets are measured in content units, so the allowed 10 units cover about 20 screen
        // pixels at scale 2 and about 5 at scale 0.5.
        val offsetX = abs(toContentX(thisX) - toContentX(lastX)).toFloat()
        val offsetY = abs(toContentY(thisY) - toContentY(lastY)).toFloat()
        return offsetX <= 10f && offsetY <= 10f && thisEventTime - lastDownTime >= longPressTime
    }

    private fun hasDrawable(): Boolean {
        // Every matrix operation below returns early without effect when either content dimension
        // is zero or negative.
        return controlInfo.dw > 0 && controlInfo.dh > 0
    }

    private fun startPinchZoom(x1: Float, y1: Float, x2: Float, y2: Float) {
        val matrixValues = MatrixUtils.getScaleArray(controlInfo.mMatrix)
        // Storing scale divided by finger distance lets applyPinchZoom get the new scale by
        // multiplying by the new distance: scale 2 at 200 px gives 0.01, and 300 px later gives
        // scale 3.
        pinchScale = matrixValues[0] / MatrixUtils.distance(x1, y1, x2, y2)
        val contentPoint =
            MatrixUtils.mapPointToContent(MatrixUtils.midpoint(x1, y1, x2, y2), controlInfo.mMatrix)
        midPoint.set(contentPoint[0], contentPoint[1])
    }

    private fun applyPinchZoom(
        centerPoint: PointF,
        scale: Float,
        distance: Float,
        lastPoint: PointF
    ) {
        if (!hasDrawable()) {
            return
        }
        val actualScale = scale * distance
        // The pooled matrix is reset to identity, so the result replaces mMatrix completely
        // instead of adding to it.
        val tempMatrix: Matrix = MatrixUtils.obtainMatrix()
        tempMatrix.postScale(
            actualScale,
            actualScale,
            centerPoint.x,
            centerPoint.y
        ) // Center of pinch
        // 调整缩放中心
        val dx = lastPoint.x - centerPoint.x // X-offset
        val dy = lastPoint.y - centerPoint.y // Y-offset
        // Scaling about the content pinch centre leaves that point fixed; the translation then
        // moves it to the current finger midpoint, so the content follows the fingers.
        tempMatrix.postTranslate(dx, dy)
        controlInfo.mMatrix.set(tempMatrix)
        MatrixUtils.recycleMatrix(tempMatrix)
        notifyMatrixChanged()
        matrixListener.onMatrixChanged()
    }

    private fun settleMatrix() {
        if (!hasDrawable()) {
            return
        }
        val realMatrix: Matrix = MatrixUtils.obtainMatrix()
        // computeFitMatrix maps the content rectangle onto an identical rectangle, which gives
        // identity, so realMatrix carries the same values as mMatrix.
        buildTransform(realMatrix)
        // 需要补充的缩放比例，默认不缩放
        var deltaScaleValue = 1f
        var dx = 0f
        var dy = 0f
        val realMatScale =
            MatrixUtils.getScaleArray(realMatrix)[0]
        val currentMatScale = MatrixUtils.getScaleArray(controlInfo.mMatrix)[0]
        val maxScale = controlInfo.maxScale.toFloat()
        // The cap is applied first and the floor of 1 second, so the floor wins: with maxScale 8
        // and scale 10 the factor is 0.8; with scale 0.5 the factor becomes 2, bringing the scale
        // back to 1.
        if (realMatScale > maxScale) {
            deltaScaleValue = maxScale / realMatScale // Calculate required scale adjustment
        }
        if (currentMatScale * deltaScaleValue < 1f) {
            deltaScaleValue = 1f / currentMatScale
        }
        val zoomAdjustStatus =
            deltaScaleValue != 1f // Becomes false if deltaScaleValue is 1.0f (no adjustment required)

        // 计算缩放修正后的内容边界
        val estimatedMatrix = MatrixUtils.copyMatrix(realMatrix)
        estimatedMatrix.postScale(
            deltaScaleValue,
            deltaScaleValue,
            lastPoint.x,
            lastPoint.y
        )
        val estimatedRect = MatrixUtils.obtainRectWith(
            0f,
            0f,
            controlInfo.dw.toFloat(),
            controlInfo.dh.toFloat()
        )
        estimatedMatrix.mapRect(estimatedRect)
        // 显示区域只在第一次使用时创建
        if (contentRect == null) {
            contentRect = RectF(
                controlInfo.xOffset.toFloat(),
                controlInfo.yOffset.toFloat(),
                (controlInfo.xOffset + controlInfo.layoutDw).toFloat(),
                (controlInfo.yOffset + controlInfo.layoutDh).toFloat()
            )
        }
        val widgetRect: RectF = contentRect!!
        // Bottom is checked after top and right after left, so when the content is smaller than
        // the area and both edges are off, the bottom and right alignment win.
        if (estimatedRect.top > widgetRect.top) {
            dy = -(estimatedRect.top - widgetRect.top)
        }
        if (estimatedRect.bottom < widgetRect.bottom) {
            dy = widgetRect.bottom - estimatedRect.bottom
        }
        if (estimatedRect.left > widgetRect.left) {
            dx = -(estimatedRect.left - widgetRect.left)
        }
        if (estimatedRect.right < widgetRect.right) {
            dx = widgetRect.right - estimatedRect.right
        }
        // Nothing animates when the matrix is already inside the limits; otherwise the target is
        // built from mMatrix with the same scale and shift and reached over 300 ms.
        if (dx != 0f || dy != 0f || zoomAdjustStatus) {
            val matrix = MatrixUtils.copyMatrix(controlInfo.mMatrix)
            matrix.postScale(
                deltaScaleValue,
                deltaScaleValue,
                lastPoint.x,
                lastPoint.y
            )
            matrix.postTranslate(dx, dy)
            cancelAnimations()
            matrixAnimator = MatrixAnimator(controlInfo.mMatrix, matrix)
            matrixAnimator!!.start()
            // MatrixAnimator copied the target's values when it was constructed, so the target
            // matrix can go back to the pool right after start.
            MatrixUtils.recycleMatrix(matrix)
        }
        MatrixUtils.recycleRect(estimatedRect)
        MatrixUtils.recycleMatrix(estimatedMatrix)
        MatrixUtils.recycleMatrix(realMatrix)
    }

    /**
     * 平移矩阵，并把平移量限制在显示区域的边界内
     * @param xDiff 期望的x平移量
     * @param yDiff 期望的y平移量
     * @return 是否发生了平移
     */
    private fun translateWithinBounds(xDiff: Float, yDiff: Float): Boolean {
        var xDiff = xDiff
        var yDiff = yDiff
        if (!hasDrawable()) {
            return false
        }
        // Hiding the numbers lets the content leave the left or right edge by up to 90 px; the
        // vertical limits use no margin.
        val extraExcludeRect = if (controlInfo.showNumber) 0F else edgeMargin

        val rect = MatrixUtils.obtainRect()
        getDisplayRect(rect)
        val tempDw = controlInfo.layoutDw
        val tempDh = controlInfo.layoutDh

        // 内容宽度不超过显示区域时不横向平移
        if (rect.right - rect.left <= tempDw) {
            xDiff = 0f
        } else if (rect.left + xDiff > extraExcludeRect) { // 右出界
            if (rect.left < extraExcludeRect) {
                xDiff = extraExcludeRect - rect.left
            } else {
                xDiff = 0f
            }
        } else if (rect.right + xDiff < tempDw - extraExcludeRect) { // 左出界
            if (rect.right + extraExcludeRect > tempDw) {
                xDiff = tempDw - rect.right - extraExcludeRect
            } else {
                xDiff = 0f
            }
        }

        // Vertical limits are measured from yOffset. With yOffset 100, top at 80 and a requested
        // 30, the step shrinks to 20 so the top edge lands exactly on yOffset.
        if (rect.bottom - rect.top <= tempDh) { // 内容高度不超过显示区域时不纵向平移
            yDiff = 0f
        } else if (rect.top + yDiff >= controlInfo.yOffset) { // 超出边界
            yDiff = if (rect.top < controlInfo.yOffset) {
                controlInfo.yOffset - rect.top
            } else {
                0f
            }
        } else if (rect.bottom + yDiff <= controlInfo.yOffset + tempDh) {
            yDiff =
                if (rect.bottom > controlInfo.yOffset + tempDh) {
                    controlInfo.yOffset + tempDh - rect.bottom
                } else {
                    0f
                }
        }
        MatrixUtils.recycleRect(rect)
        controlInfo.mMatrix.postTranslate(xDiff, yDiff)

        notifyMatrixChanged()
        // True only when some movement survived the clamping; FlingAnimator stops when this is
        // false.
        return xDiff != 0f || yDiff != 0f
    }

    /**
     * Called before any new animation starts, so at most one of the two animators is active at a
     * time.
     */
    private fun cancelAnimations() {
        if (matrixAnimator != null) {
            matrixAnimator!!.cancel()
        }
        matrixAnimator = null
        if (flingAnimator != null) {
            flingAnimator!!.cancel()
        }
        flingAnimator = null
    }

    /**
     * 把当前矩阵逐步过渡到目标矩阵的动画
     */
    private inner class MatrixAnimator @JvmOverloads internal constructor(
        start: Matrix,
        end: Matrix,
        duration: Long = 300
    ) : ValueAnimator(), ValueAnimator.AnimatorUpdateListener {
        private val startValues: FloatArray
        private val endValues: FloatArray
        private val tempValues: FloatArray

        init {
            startValues = FloatArray(9)
            endValues = FloatArray(9)
            tempValues = FloatArray(9)
            setFloatValues(0f, 1f)
            setDuration(duration)
            addUpdateListener(this)
            // Start and end are copied into arrays at construction, so later changes to, or
            // pooling of, the passed matrices do not affect the animation.
            start.getValues(startValues)
            end.getValues(endValues)
        }

        override fun onAnimationUpdate(animation: ValueAnimator) {
            val progress = animation.animatedValue as Float
            for (i in 0..8) {
                tempValues[i] = startValues[i] + progress * (endValues[i] - startValues[i])
            }
            controlInfo.mMatrix.setValues(tempValues)
            notifyMatrixChanged()
            matrixListener.onMatrixChanged()

            // The last frame reports progress 1, which ends the gesture only after the matrix has
            // reached its target.
            if (progress == 1f) {
                matrixListener.onGestureEnd()
            }
        }
    }

    private fun notifyMatrixChanged() {
        if (listeners == null) return
        // The depth counter defers swapping in pendingListeners until the outermost notification
        // loop has finished, so the list is never replaced while it is being iterated; a null
        // entry in the list throws.
        notifyDepth++
        for (listener in listeners!!) {
            listener!!.onMatrixChanged(this@PixelTouchController)
        }
        notifyDepth--
        if (notifyDepth == 0 && pendingListeners != null) {
            listeners = pendingListeners
            pendingListeners = null
        }
    }

    private fun startFlingAnimation(velocityX: Float, velocityY: Float) {
        if (!hasDrawable()) {
            return
        }
        cancelAnimations()
        // Cancels any running animation first, then starts with the detector's velocity converted
        // to pixels per frame.
        flingAnimator =
            FlingAnimator(velocityX / FPS_FLING, velocityY / FPS_FLING)
        flingAnimator!!.start()
    }

    /**
     * The very long duration only keeps frames coming; the animation cancels itself once panning
     * is blocked on both axes or the speed falls below 1 px per frame. Starting at 20 px on one
     * axis, it runs 29 frames before 20 times 0.9 to the power 29 drops below 1.
     */
    private inner class FlingAnimator(vectorX: Float, vectorY: Float) : ValueAnimator(),
        ValueAnimator.AnimatorUpdateListener {
        private val velocity: FloatArray

        init {
            setFloatValues(0f, 1f)
            setDuration(1000000)
            addUpdateListener(this)
            velocity = FloatArray(2)
            velocity[0] = vectorX
            velocity[1] = vectorY
        }

        override fun onAnimationUpdate(animation: ValueAnimator) {
            val notOut = translateWithinBounds(velocity[0], velocity[1])
            matrixListener.onMatrixChanged()
            velocity[0] *= FLING_DAMPING_FACTOR
            val velX = velocity[0]
            velocity[1] *= FLING_DAMPING_FACTOR
            val velY = velocity[1]
            if (!notOut || MatrixUtils.distance(0f, 0f, velX, velY) < 1) {
                matrixListener.onGestureEnd()
                animation.cancel()
            }
        }
    }

    private fun buildTransform(tempMatrix: Matrix): Matrix {
        // Reset first, because the result is built into the caller's matrix, which may hold old
        // values.
        tempMatrix.reset()
        val fitToScreenMatrix = computeFitMatrix(tempMatrix)
        tempMatrix.set(fitToScreenMatrix)
        tempMatrix.postConcat(controlInfo.mMatrix)
        return tempMatrix
    }

    /**
     * Returns the content rectangle in screen coordinates, reusing the caller's rectangle when one
     * is given; it stays empty when there is no content size.
     */
    private fun getDisplayRect(outputRect: RectF?): RectF {
        val displayRect: RectF
        if (outputRect != null) {
            outputRect.setEmpty() // Clear the existing values
            displayRect = outputRect
        } else {
            displayRect = RectF()
        }

        if (hasDrawable()) {
            val tempMatrix: Matrix = MatrixUtils.obtainMatrix()
            buildTransform(tempMatrix)
            displayRect.set(
                0f,
                0f,
                controlInfo.dw.toFloat(),
                controlInfo.dh.toFloat()
            )
            tempMatrix.mapRect(displayRect) // Map the content bounds through the transform
            MatrixUtils.recycleMatrix(tempMatrix) // recycle after mapping
        }

        return displayRect
    }

    /**
     * Maps the content rectangle onto a rectangle of the same size with CENTER fitting, so the
     * result is identity, or stays identity when there is no content size.
     */
    private fun computeFitMatrix(outputMatrix: Matrix?): Matrix {
        val fitMatrix: Matrix
        if (outputMatrix != null) {
            outputMatrix.reset() // Clear the existing values
            fitMatrix = outputMatrix
        } else {
            fitMatrix = Matrix()
        }

        if (hasDrawable()) {
            // Rectangles built from the drawable's width and height
            val srcRect: RectF = MatrixUtils.obtainRectWith(
                0f,
                0f,
                controlInfo.dw.toFloat(),
                controlInfo.dh.toFloat()
            )
            val windowRect: RectF = MatrixUtils.obtainRectWith(
                0f,
                0f,
                controlInfo.dw.toFloat(),
                controlInfo.dh.toFloat()
            )
            fitMatrix.setRectToRect(srcRect, windowRect, Matrix.ScaleToFit.CENTER)
            MatrixUtils.recycleRect(windowRect)
            MatrixUtils.recycleRect(srcRect)
        }

        return fitMatrix
    }

    /**
     * A bounded FIFO of reusable objects: recycle ignores null and drops objects once maxSize are
     * held, and acquire creates a new object when empty or otherwise resets a pooled one. It has
     * no synchronization, so it must be used from one thread.
     */
    private abstract class ObjectPool<T> internal constructor(mSize: Int) {
        private val pool: Queue<T> = LinkedList()
        private val maxSize: Int

        protected abstract fun create(): T

        protected abstract fun reset(obj: T): T

        /**
         * Recycles the specified object
         * @param obj the object to recycle
         */
        fun recycle(obj: T?) {
            if (obj != null && pool.size < maxSize) {
                pool.offer(obj) // Add the object to the pool if not reaching the maxSize
            }
        }

        /**
         * Either retrieves an existing object from the object pool or create a new one.
         * @return an objects from the pool or a new object
         */
        fun acquire(): T {
            return if (pool.size == 0) create() else reset(pool.poll())
        }

        /**
         * Constructor
         * @param mSize the maximum size of the pool
         */
        init {
            maxSize = mSize
        }
    }

    /**
     * Matrix and RectF helpers backed by object pools
     */
    object MatrixUtils {
        /**
         * Each pool keeps at most 16 idle objects; objects beyond that are dropped for the garbage
         * collector.
         */
        private val matrixPool = MatrixPool(16)
        private val rectPool = RectPool(16)

        /**
         * Returns the distance between two points
         * @param x1 x-coordinate of point 1
         * @param y1 y-coordinate of point 1
         * @param x2 x-coordinate of point 2
         * @param y2 y-coordinate of point 2
         * @return The distance between the two points
         */
        fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
            val deltaX = x1 - x2
            val deltaY = y1 - y2
            return kotlin.math.sqrt((deltaX * deltaX + deltaY * deltaY).toDouble()).toFloat()
        }

        /**
         * Reads MSCALE_X and MSCALE_Y at indices 0 and 4; a null matrix gives two zeros.
         */
        fun getScaleArray(matrix: Matrix?): FloatArray {
            val scaleValue = FloatArray(2)
            if (matrix != null) {
                val matrixValues = FloatArray(9)
                matrix.getValues(matrixValues)
                scaleValue[0] = matrixValues[0]
                scaleValue[1] = matrixValues[4]
            }
            return scaleValue
        }

        /**
         * Maps a point through the inverse of the given matrix
         * @param rawPoint the cords of the raw point to map
         * @param matrix the matrix to use for mapping
         * @return the mapped point in content coordinates
         */
        fun mapPointToContent(rawPoint: FloatArray?, matrix: Matrix?): FloatArray {
            val resultPoints = FloatArray(2)

            if (rawPoint != null && matrix != null) {
                val inverse: Matrix = obtainMatrix() // Using Pool to avoid new()
                // If the matrix cannot be inverted, invert returns false and leaves the pooled
                // identity matrix unchanged, so the point comes back unmapped.
                matrix.invert(inverse) // Obtain an inverse matrix of the original matrix
                inverse.mapPoints(resultPoints, rawPoint)
                recycleMatrix(inverse) // Recycle the inverse matrix immediately after points mapping
            }

            return resultPoints
        }

        /**
         * Recycles a [Matrix] object
         * @param matrix matrix to recycle
         */
        fun recycleMatrix(matrix: Matrix) {
            matrixPool.recycle(matrix)
        }

        fun obtainMatrix(): Matrix {
            return matrixPool.acquire()
        }

        /**
         * Returns a [Matrix] object with values of another matrix copied over
         * @param source the source matrix to copy
         * @return the copy of the [Matrix]
         */
        fun copyMatrix(source: Matrix?): Matrix {
            // The copy comes from the pool and stays identity when the source is null; the caller
            // must recycle it.
            val copy = matrixPool.acquire()
            if (source != null) {
                copy.set(source) // copy values
            }
            return copy
        }

        /**
         * Recycles a [RectF]
         * @param rect the [RectF] to recycle
         */
        fun recycleRect(rect: RectF) {
            rectPool.recycle(rect)
        }

        /**
         * Obtains a [RectF] with its values reset
         * @return the [RectF] object
         */
        fun obtainRect(): RectF {
            return rectPool.acquire()
        }

        /**
         * Obtains a [RectF] with the specified values
         * @param left left edge of the rectangle
         * @param top top edge of the rectangle
         * @param right right edge of the rectangle
         * @param bottom bottom edge of the rectangle
         * @return the [RectF] object
         */
        fun obtainRectWith(left: Float, top: Float, right: Float, bottom: Float): RectF {
            val rect = rectPool.acquire()
            // Kotlin's indexed assignment calls RectF.set with left, top, right and bottom.
            rect[left, top, right] = bottom
            return rect
        }

        /**
         * Returns the middle point between two specified point (x1, y1) and (x2, y2)
         * @param x1 x-coordinates of the first point
         * @param y1 y-coordinates of the first point
         * @param x2 x-coordinates of the second point
         * @param y2 y-coordinates of the second point
         * @return the middle point (x, y)
         */
        fun midpoint(
            x1: Float,
            y1: Float,
            x2: Float,
            y2: Float
        ): FloatArray {
            // Returns a new two-element array each call, with x at index 0 and y at index 1.
            return floatArrayOf((x1 + x2) / 2, (y1 + y2) / 2)
        }
    }

    /**
     * Used for pooling [Matrix] objects
     */
    private class MatrixPool(size: Int) : ObjectPool<Matrix>(size) {
        override fun create(): Matrix {
            return Matrix()
        }

        /**
         * Reset to identity so an acquired matrix never carries values from its last use.
         */
        override fun reset(obj: Matrix): Matrix {
            obj.reset()
            return obj
        }
    }

    /**
     * Used for pooling [RectF] objects that are in demand
     */
    private class RectPool(size: Int) : ObjectPool<RectF>(size) {
        override fun create(): RectF {
            return RectF()
        }

        override fun reset(obj: RectF): RectF {
            // Emptied so an acquired rectangle starts at all-zero bounds.
            obj.setEmpty()
            return obj
        }
    }
}
