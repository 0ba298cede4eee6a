/*
 * Single-method callback that hands an integer value to the implementer.
 */
package app.callback2

interface PropsUseListener {
    fun onUseProps(value:Int)
}
