/*
 * Pairs a colour with an optional android.graphics float rectangle.
 */
package com.obtetro.pixelu.marker.pixelpaint.bean

import android.graphics.RectF

data class BeanSaveRectInfo(val curColor: Int, val mRect: RectF?)
