/*
 * A NestedScrollView that claims a drag only when it is mainly vertical, leaving horizontal drags
 * to child views. It remembers the last down position and compares each move against it.
 */
package com.obtetro.sandboxdemo.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.core.widget.NestedScrollView
import kotlin.math.absoluteValue

/**
 * 用于处理左右滑动与 ScrollView 的滚动冲突
 */
class ConflictScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : NestedScrollView(
    context, attrs, defStyleInt
) {
    private var lastX = 0f
    private var lastY = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {

        // 0. 当前点的坐标
        val x = ev.x
        val y = ev.y

        // 1. 当拦截触摸事件的时候, 判断是否需要拦截？
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.x
                lastY = ev.y
            }

            // Returns early without updating lastX or lastY, so offsets are measured from the down
            // point. For example, down at (100, 100), a move to (110, 130) and a slop of 24 give
            // offsetY 30 > 24 and 10 < 30, so the gesture is intercepted. super is not consulted
            // for moves.
            MotionEvent.ACTION_MOVE -> {
                // 2.计算x轴的偏移量
                val offsetX = lastX - x
                // 3.计算y轴的偏移量
                val offsetY = lastY - y

                // 纵向偏移大于横向偏移时拦截
                return offsetY.absoluteValue > ViewConfiguration.get(context).scaledTouchSlop &&
                        offsetX.absoluteValue < offsetY.absoluteValue
            }
        }

        lastX = x
        lastY = y

        return super.onInterceptTouchEvent(ev)
    }
}
