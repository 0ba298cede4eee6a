/*
 * Holds two read-only string-to-string maps, JiMuColorIndexs and PindouColorIndexs.
 */
package com.obtetro.pixelu.marker.pixelpaint.bean

data class BeanColorList(
    val JiMuColorIndexs: Map<String, String>,
    val PindouColorIndexs: Map<String, String>
)
