/*
 * Holds a version, a main file name and extension, and a width and height.
 */
package com.obtetro.pixelu.marker.pixelpaint.bean

data class BeanUUIDConfig(
    val version: String,
    val mainFileName: String,
    val width: Int,
    val mainFileExt: String,
    val height: Int
)
