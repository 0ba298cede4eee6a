package com.obtetro.sandboxdemo.bean

/**
 * Margins in pixels that CommonAdapter sets on a tile's card.
 */
data class DynamicMargin(val left: Int, val top: Int, val right: Int, val bottom: Int)
