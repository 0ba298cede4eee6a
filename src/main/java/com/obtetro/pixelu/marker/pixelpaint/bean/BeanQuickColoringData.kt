/*
 * Mutable state pairing an original and shown colour with index, total and painted counts.
 */
package com.obtetro.pixelu.marker.pixelpaint.bean

data class BeanQuickColoringData(
    var curOriginalColor: Int,
    var curShowColor: Int,
    var curIndex: Int = 0 ,
    var totalNumber: Int = 0 ,
    var curPaintNumber: Int = 0 ,
    var curShowColorValue: String? = null,
)
