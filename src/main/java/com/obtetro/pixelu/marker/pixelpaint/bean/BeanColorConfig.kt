/*
 * Pairs a color string with a block index.
 */
package com.obtetro.pixelu.marker.pixelpaint.bean

data class BeanColorConfig(
    var colorString: String,
    var blockIndex: Int
) {

    fun getColorStrings(): String {
        return if (colorString == "00000000") {
            colorString
        } else {
            // An 8-character string without '#' keeps only its first six characters, e.g. 12345678
            // gives 123456.
            if (colorString.length == 8 && !colorString.contains("#")) colorString.substring(0, 6) else colorString
        }
    }

}
