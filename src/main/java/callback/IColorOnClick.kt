/*
 * Callbacks for a swatch's tap, change and drag end; the double-click callback does nothing by
 * default.
 */
package callback

/**
 * Taps on a colour swatch (CustomImageView).
 */
interface IColorOnClick {
    fun onColorClick(count: Int, color: Int)

    fun onColorChanged(count: Int, color: Int, mode: Int)

    fun onColorEnd(x: Int, y: Int, color: Int)

    fun onColorDoubleClick(count: Int, color: Int, index: Int) {}
}
