/*
 * A ViewPager that ignores touch: it never intercepts events from its pages and never consumes
 * them itself, so swiping cannot change the page and only code can.
 */
package com.obtetro.sandboxdemo.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoScrollViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    // 重写 onInterceptTouchEvent 方法，使 ViewPager 不拦截触摸事件
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    // 重写 onTouchEvent 方法，使 ViewPager 不处理触摸事件
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return false
    }
}
