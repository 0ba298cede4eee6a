/*
 * Holds one color entry; every field except colorString is var, so instances change in place.
 */
package com.obtetro.pixelu.marker.pixelpaint.bean

data class BeanColor(
    val colorString: String? = null,
    var isSelected: Boolean = false,
    var color: Int? = null,
    var colorCount: Int = 0,
    var colorFrom: Int = 2,
    var index: String? = null,
    var isComplete: Boolean = false
)
