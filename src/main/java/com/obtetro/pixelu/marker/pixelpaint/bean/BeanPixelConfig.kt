/*
 * Groups block color configs, filled blocks keyed by Int, and string metadata fields.
 */
package com.obtetro.pixelu.marker.pixelpaint.bean

data class BeanPixelConfig(
    var rightBlocks: List<BeanColorConfig>,
    var filledBlocks: Map<Int, String>,
    var imageSize: String,
    var lastUpdateDateString: String,
    var version: String,
    var platform: String
)
