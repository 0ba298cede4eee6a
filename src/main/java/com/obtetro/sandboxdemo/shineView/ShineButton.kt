/*
 * Shows a full-window ShineView over the hosting activity from showAnimation. onShineFinished
 * takes that view down and reports the button's index and colour to the listener. The index and
 * listener are read only at that moment, so they need setting only before the burst finishes.
 */
package com.obtetro.sandboxdemo.shineView

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import callback.IColorOnClick

/**
 * A swatch button that can burst into a ShineView over its activity's window; when the burst is
 * over, its colour listener hears a click on its index.
 */
open class ShineButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * Null when the view was inflated with a context that is not an Activity, and showAnimation
     * then does nothing.
     */
    @JvmField
    val activity: Activity? = context as? Activity
    private var index = 0
    private var colorOnClick: IColorOnClick? = null

    fun getColor(): Int = Color.GRAY

    open fun setIndex(index: Int) {
        this.index = index
    }

    open fun setIColorOnClick(colorOnClick: IColorOnClick?) {
        this.colorOnClick = colorOnClick
    }

    fun showAnimation() {
        val decor = activity?.window?.decorView as? ViewGroup ?: return
        val shine = ShineView(context, this, ShineView.ShineConfig())
        decor.addView(shine, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Started here rather than on its first draw, so the burst also ends in a window that
        // is never drawn.
        shine.started = true
        shine.startShine(this)
    }

    fun onShineFinished(view: ShineView) {
        (view.parent as? ViewGroup)?.removeView(view)
        // Reports Color.GRAY from getColor, not a colour read from the image; with no listener
        // set, nothing is reported.
        colorOnClick?.onColorClick(index, getColor())
    }
}
