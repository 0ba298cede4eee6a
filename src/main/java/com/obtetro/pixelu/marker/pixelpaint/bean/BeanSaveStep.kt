/*
 * Records a paint mode with its colour list, which is empty by default.
 */
package com.obtetro.pixelu.marker.pixelpaint.bean

import com.obtetro.pixelu.marker.pixelpaint.tools.PaintModeType

data class BeanSaveStep(val mode: PaintModeType, val colorList: List<ColorBean> = arrayListOf())
