/*
 * Snaps a horizontally scrolling grid list by one page each time the finger lifts.
 * dispatchTouchEvent records where a touch starts. On ACTION_UP, onTouchEvent ignores mostly
 * vertical gestures. Otherwise it smooth-scrolls so that the last visible item (forward swipe) or
 * the first visible item (backward swipe) sits leftRightSpace in from the edge, then steps
 * currentPage by one.
 */
package com.obtetro.sandboxdemo.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.NoopLogger
import app.util.ScreenMetrics
import app.util.dpToPx
import kotlin.math.abs

class CustomRecyclerView : RecyclerView {

    val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * downY is written only in dispatchTouchEvent, so the vertical check on release depends on
     * that override having seen the down event.
     */
    private var downX = 0f
    private var downY = 0f
    private var slideDistance = 0f
    private var scrollX = 0f

    private val pageSpacing = 10f

    /**
     * Moves by one per accepted swipe and is clamped to 0..totalPages-1; totalPages stays 3 until
     * setTotalPage changes it.
     */
    private var currentPage = 0

    private var totalPages = 3
    private var totalItems = 0

    // 左右两侧留白：屏幕宽度减去两个半列与间距后的一半
    private val leftRightSpace: Double by lazy {
        (ScreenMetrics.getScreenWidth().toDouble() -
                ((ScreenMetrics.getScreenWidth() - (26f + 10f).dpToPx()) / 2.47 * 2 + 14f.dpToPx())) / 2
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Taking the down point here catches it even when a child consumes the down event and
     * onTouchEvent never receives it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            downX = ev.x
            downY = ev.y
            NoopLogger.logVerbose("WSY", "MotionEvent dispatchTouchEvent ACTION_DOWN x = ${ev.x}")
            isTouching = true
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onScrolled(dx: Int, dy: Int) {
        scrollX += dx
        super.onScrolled(dx, dy)
    }

    private var isTouching = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                NoopLogger.logVerbose("WSY", "onTouchEvent MotionEvent.ACTION_DOWN")
            }
            MotionEvent.ACTION_MOVE -> {
                NoopLogger.logVerbose("WSY", "onTouchEvent MotionEvent.ACTION_MOVE")
            }
            MotionEvent.ACTION_UP -> {
                slideDistance = event.x - downX
                val moveY = event.y - downY
                NoopLogger.logVerbose("WSY", "onTouchEvent MotionEvent.ACTION_UP slideDistance = $slideDistance moveY = $moveY  currentPage = $currentPage")
                //垂直是否移动超过滑动
                if (abs(moveY) > abs(slideDistance)) return false
                // Negative travel is a forward swipe, and zero travel counts as backward. Example:
                // lastView.left 900 and leftRightSpace 60 give smoothScrollBy(840, 0). A null view
                // counts as left 0, which scrolls back by leftRightSpace.
                if (slideDistance < 0) {
                    // Both branches cast layoutManager to GridLayoutManager, so any other layout
                    // manager makes the cast throw.
                    val lastViewPosition =
                        (layoutManager as GridLayoutManager).findLastVisibleItemPosition()
                    val lastView =
                        (layoutManager as GridLayoutManager).findViewByPosition(lastViewPosition)
                    NoopLogger.logVerbose("WSY", "lastViewPosition = $lastViewPosition lastView = ${lastView?.left} scrollX = $scrollX")

                    //lastView 移到距离左边 leftRightSpace 的位置
                    val distance = (lastView?.left ?: 0) - leftRightSpace
                    smoothScrollBy(
                        distance.toInt(),
                        0
                    )
                    currentPage++
                    if (currentPage >= totalPages) {   //已经滑到最后了
                        currentPage = totalPages - 1
                    }
                } else {
                    // Example: getScreenWidth() 1080, leftRightSpace 60 and firstView.right 300
                    // give distance 720 and smoothScrollBy(-720, 0), which leaves that item's
                    // right edge 60 in from the right.
                    val firstViewPosition =
                        (layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                    val firstView =
                        (layoutManager as GridLayoutManager).findViewByPosition(firstViewPosition)
                    NoopLogger.logVerbose("WSY", "firstViewPosition = $firstViewPosition firstView = ${firstView?.right} scrollX = $scrollX")

                    //firstView 右边移到距离屏幕右边 leftRightSpace 的位置
                    val distance =
                        ScreenMetrics.getScreenWidth() - leftRightSpace - (firstView?.right ?: 0)
                    // 滑动到distance的距离
                    smoothScrollBy(
                        (0 - distance).toInt(),
                        0
                    )
                    currentPage--
                    if (currentPage < 0) currentPage = 0
                }
                // Returning true without calling super skips RecyclerView's own release handling,
                // so the snap is the only motion after lifting. A mostly vertical release returns
                // false above instead.
                return true
            }
        }

        return super.onTouchEvent(event)
    }

    /**
     * Only sets the clamp bound; currentPage is not re-clamped, and totalItems is just stored.
     */
    fun setTotalPage(pages: Int, totalItems: Int) {
        totalPages = pages
        this.totalItems = totalItems
    }
}
