/*
 * Reports RecyclerView items that become more than half visible on screen to an ExposureListener.
 * Scroll callbacks trigger reportExposure, which collects the qualifying positions into
 * visiblePositions, reports those not in exposedPositions, and then replaces exposedPositions with
 * that set. An item is therefore reported once while it stays visible, and again after it leaves
 * the screen and returns. The calculating flag stops nested passes, and setEnabled gates every
 * pass.
 */
package decoration

import android.graphics.Rect

import androidx.recyclerview.widget.RecyclerView

import app.util.ScreenMetrics

import kotlin.math.abs

/**
 *
 * 列表曝光埋点工具
 *
 * @property calculating  正在计算列表中的Item是否满足曝光要求，不再重复执行计算
 * @property enabled  列表曝光是否有效，无效时将不再计算列表中的Item是否满足曝光要求
 * @property exposedPositions   已经曝光上报过的Item位置
 * @property visibleRect    用于获取view可见矩形
 * @property visiblePositions   符合曝光条件的可见Item位置
 *
 * @param start         创建后是否立即生效
 */
class ExposureTracker(private val recyclerView: RecyclerView, var listener: ExposureListener?, start: Boolean = false) {
    /**
     * 已经曝光上报过的Item位置
     */
    private val exposedPositions = arrayListOf<Int>()

    /**
     * 符合曝光条件的可见Item位置
     */
    private val visiblePositions = arrayListOf<Int>()

    /**
     * Updated by onScrollStateChanged so that onScrolled can tell a settling fling from other
     * scrolls.
     */
    private var lastScrollState = RecyclerView.SCROLL_STATE_IDLE
    /**
     * 列表曝光是否有效，无效时将不再计算列表中的Item是否满足曝光要求
     */
    private var enabled = false

    /**
     * 正在计算列表中的Item是否满足曝光要求，不再重复执行计算
     */
    private var calculating = false

    /**
     * 可见区域矩形
     */
    private val visibleRect = Rect()

    init {
        // Runs before the scroll listener is attached; with start true it reports whatever
        // children already exist.
        setEnabled(start)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                lastScrollState = newState
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (calculating) {
                    return
                }
                // During a settling fling with steps over 15 pixels, a pass runs only if the list
                // can still scroll up or down; every other scroll event always runs a pass.
                if (lastScrollState == RecyclerView.SCROLL_STATE_SETTLING && abs(dy) > 15) {
                    // 惯性滑动中仅当列表可以滚动时重新计算曝光数据
                    if (this@ExposureTracker.recyclerView.canScrollVertically(1) || this@ExposureTracker.recyclerView.canScrollVertically(-1)) {
                        reportExposure()
                    }
                } else {
                    reportExposure()
                }
            }
        })
    }

    /**
     * 计算列表中Item是否满足曝光要求，符合要求的Item调用[listener]中的方法进行上报。
     */
    fun reportExposure() {
        if (calculating) {
            return
        }
        if (!enabled) {
            return
        }
        calculating = true
        val count = recyclerView.childCount
        if (count > 0) {
            for (i in 0 until count) {
                val child = recyclerView.getChildAt(i)
                if (child != null) {
                    val position = recyclerView.getChildLayoutPosition(child)
                    if (position < 0 || visiblePositions.contains(position)) {
                        // 不支持-1，此处-1比较特殊，
                        continue
                    }
                    // 获取可见区域
                    child.getGlobalVisibleRect(visibleRect)
                    // getGlobalVisibleRect gives screen coordinates. A child 200 pixels tall needs
                    // more than 100 visible pixels, so a visible rect from 900 to 1000 is skipped.
                    if ((visibleRect.bottom - visibleRect.top) <= child.height / 2) {
                        // 不满足2分之1的面积暴露则不显示
                        continue
                    }
                    if (visibleRect.bottom <= 0 || visibleRect.right <= 0) {
                        // 不可见
                        continue
                    }
                    // A child whose visible part reaches the bottom edge of the screen or goes
                    // past it is not counted.
                    if (visibleRect.bottom >= ScreenMetrics.getScreenHeight()) {
                        // 基本不可见
                        continue
                    }
                    visiblePositions.add(position)
                }
            }
        }
        //遍历所有在屏幕范围内的Item，如果未上报过则上报，已上报则不再上报
        for (index in visiblePositions) {
            if (exposedPositions.contains(index)) {
                continue
            }
            listener?.onExposed(index)
        }
        //更新曝光上报过后的Item记录
        exposedPositions.clear()
        exposedPositions.addAll(visiblePositions)
        //清除当前屏幕Item的缓存
        visiblePositions.clear()
        calculating = false
    }

    /**
     * 设置曝光监听是否生效，生效时调用[reportExposure]立即计算列表中Item，将符合条件者上报并回调[listener]
     * @param value Boolean
     */
    fun setEnabled(value: Boolean) {
        // Only a switch from disabled to enabled clears exposedPositions, so every visible item is
        // reported again; enabling when already enabled just runs a pass.
        if (enabled != value) {
            enabled = value
            if (value) {
                exposedPositions.clear()
            }
        }
        if (value) {
            // 立即计算是否满足曝光条件
            reportExposure()
        }
    }

    interface ExposureListener {
        /**
         * 列表Item可见性符合曝光条件回调，应接受回调进行曝光数据上报
         * @param position Int  item位置
         */
        fun onExposed(position: Int)
    }
}
