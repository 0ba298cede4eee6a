/*
 * Mutable record that ties several color values and indices to one fixed rectangle.
 */
package com.obtetro.pixelu.marker.pixelpaint.bean

import android.graphics.RectF

data class  ColorBean (
    var originalColor:Int, var saveParseColor:Int, var index:Int, var drawColor:Int, val colorRect:RectF, var curDrawIndex:Int,var lastDrawColor:Int= 0, var saveParseColorValue:String?=null
)
