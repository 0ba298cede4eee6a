/*
 * Colors and clicked-square integers to store; both lists default to null.
 */
package com.obtetro.sandboxdemo.bean

data class ColoringSaveToDbBean(
    val colorBeanArrayList: ArrayList<ColorBean>? = null,
    val clickSquareList: ArrayList<Int>? = null
)
