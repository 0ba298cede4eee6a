/*
 * Backs the bomb count of NewEditActivity: each change redraws psvBomb, and a drop spends a
 * purchased bomb if any remain, else lowers the saved free-bomb count.
 */
package com.obtetro.sandboxdemo.activity.newEdit

import com.obtetro.pixelart.R
import com.obtetro.sandboxdemo.view.PropsStatusView
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import app.prefs.PixelArtPreferences

class BombCountObserver(
    initialValue: Int,
    private val activity: NewEditActivity
) : ObservableProperty<Int>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        (activity.findViewCached(R.id.psvBomb) as PropsStatusView?)
            ?.setPropNum(newValue, PixelArtPreferences.isSubscribed)
        // Only a drop to 0 or more counts as use; e.g. 3 to 2 with bombCount 1 leaves bombCount 0
        // and saves 0.
        if (newValue in 0..<oldValue) {
            if (activity.bombCount > 0) {
                activity.bombCount--
                activity.repository.updateGoodsNum(
                    "GOODS_ID_BOMBS",
                    goodsNum = activity.bombCount
                )
            } else {
                if (PixelArtPreferences.freePropsBomb > newValue) {
                    PixelArtPreferences.freePropsBomb = newValue
                }
            }
        }
    }
}
