/*
 * Backs the find count of NewEditActivity: each change redraws psvFind, and a drop first uses up
 * hintCount, saved under GOODS_ID_HINTS, before lowering the saved free-find count.
 */
package com.obtetro.sandboxdemo.activity.newEdit

import com.obtetro.pixelart.R
import com.obtetro.sandboxdemo.view.PropsStatusView
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import app.prefs.PixelArtPreferences

class FindCountObserver(
    initialValue: Int,
    private val activity: NewEditActivity
) : ObservableProperty<Int>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        (activity.findViewCached(R.id.psvFind) as PropsStatusView?)
            ?.setPropNum(newValue, PixelArtPreferences.isSubscribed)
        if (newValue in 0..<oldValue) {
            if (activity.hintCount > 0) {
                activity.hintCount--
                activity.repository.updateGoodsNum(
                    "GOODS_ID_HINTS",
                    goodsNum = activity.hintCount
                )
            } else {
                // Only lowers the free count, so a stored value already below newValue is kept;
                // e.g. stored 2, new 4 leaves 2.
                if (PixelArtPreferences.freePropsFind > newValue) {
                    PixelArtPreferences.freePropsFind = newValue
                }
            }
        }
    }
}
