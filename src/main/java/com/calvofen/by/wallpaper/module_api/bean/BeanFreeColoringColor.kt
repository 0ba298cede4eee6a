/*
 * Pairs an ARGB colour int, white by default, with a selected flag.
 */
package com.calvofen.by.wallpaper.module_api.bean

import android.graphics.Color

data class BeanFreeColoringColor(
    var color: Int = Color.WHITE,
    var selected: Boolean = false
)
