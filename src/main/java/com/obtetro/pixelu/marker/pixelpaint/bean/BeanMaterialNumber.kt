/*
 * Holds a color string and a size; index defaults to the string "0".
 */
package com.obtetro.pixelu.marker.pixelpaint.bean

data class BeanMaterialNumber(
    val color: String,
    val size: Int,
    val index: String = "0"
)
