package com.obtetro.pixelu.marker.pixelpaint.bean

/**
 * @param [stepMap] [Map<Int, Int>] 数据对，key为矩形的左上角position，value为矩形左上角经过的次数
 * @param [isIron] 矩形是否打铁
 * */
data class BeanSavePaintStep(var isIron: Boolean = false, val stepMap: Map<Int, Int>)
