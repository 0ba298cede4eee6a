/*
 * Bundles four values of independent types into one immutable, serializable tuple, compared and
 * printed field by field.
 */
package com.calvofen.by.wallpaper.module_api.bean

import java.io.Serializable

data class FourInOne<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D
) : Serializable {
    /**
     * Values 1, "a", true, null print as (1, a, true, null).
     */
    override fun toString(): String = "($first, $second, $third, $fourth)"
}
