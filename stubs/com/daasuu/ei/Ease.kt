// Stand-in for the easing curve names of the EasingInterpolator library (com.daasuu.ei), which is not served.
package com.daasuu.ei

/**
 * Only QUART_OUT is defined here; the library's Ease names many more curves.
 */
enum class Ease { QUART_OUT }
