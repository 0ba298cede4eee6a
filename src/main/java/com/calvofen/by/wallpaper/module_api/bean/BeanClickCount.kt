/*
 * Tracks save, complete and click counts, each starting at zero.
 */
package com.calvofen.by.wallpaper.module_api.bean

data class BeanClickCount(
    var save: Int = 0,
    var complete: Int = 0,
    var click: Int = 0
)
