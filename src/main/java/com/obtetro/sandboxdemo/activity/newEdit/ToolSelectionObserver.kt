/*
 * Tracks NewEditActivity's tool id and, after each change, marks the matching bucket or bomb
 * status view selected; other ids deselect both.
 */
package com.obtetro.sandboxdemo.activity.newEdit

import com.obtetro.pixelart.R
import com.obtetro.sandboxdemo.view.PropsStatusView
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ToolSelectionObserver(
    initialValue: Int,
    private val activity: NewEditActivity
) : ObservableProperty<Int>(initialValue) {
    /**
     * Both views are set each time, so switching tools clears the old selection.
     */
    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        // 101 为油漆桶工具，102 为炸弹工具
        (activity.findViewCached(R.id.psvBucket) as PropsStatusView?)
            ?.setIsSelect(101 == newValue)
        (activity.findViewCached(R.id.psvBomb) as PropsStatusView?)
            ?.setIsSelect(102 == newValue)
    }
}
