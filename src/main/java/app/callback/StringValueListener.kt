/*
 * Callback that receives a single non-null string value.
 */
package app.callback

interface StringValueListener {
    fun onValue(value: String)
}
