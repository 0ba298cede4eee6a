/*
 * Backs the bucket count of NewEditActivity: each change redraws psvBucket with the subscription
 * flag, and a drop spends a purchased bucket while bucketCount is positive, otherwise caps the
 * saved free-bucket count at the new value.
 */
package com.obtetro.sandboxdemo.activity.newEdit

import com.obtetro.pixelart.R
import com.obtetro.sandboxdemo.view.PropsStatusView
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import app.prefs.PixelArtPreferences

class BucketCountObserver(
    initialValue: Int,
    private val activity: NewEditActivity
) : ObservableProperty<Int>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        (activity.findViewCached(R.id.psvBucket) as PropsStatusView?)?.setPropNum(
            newValue,
            PixelArtPreferences.isSubscribed
        )
        // Rises and negative values only update the view; e.g. 5 to 4 with bucketCount 0 and free
        // count 5 stores 4.
        if (newValue in 0..<oldValue) {
            if (activity.bucketCount > 0) {
                activity.bucketCount--
                activity.repository.updateGoodsNum(
                    "GOODS_ID_BUCKETS",
                    goodsNum = activity.bucketCount
                )
            } else {
                if (PixelArtPreferences.freePropsBucket > newValue) {
                    PixelArtPreferences.freePropsBucket = newValue
                }
            }
        }
    }
}
