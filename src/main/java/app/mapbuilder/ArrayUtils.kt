/*
 * Generic array helpers that create a null-filled array of any element type, copy an array to a
 * new size, and set single slots or index ranges to null.
 */
package app.mapbuilder

@Suppress("UNCHECKED_CAST")
fun <E> arrayOfNulls(capacity: Int): Array<E> {
    if (capacity < 0) throw IllegalArgumentException("capacity must be non-negative.")
    return kotlin.arrayOfNulls<Any?>(capacity) as Array<E>
}

@Suppress("UNCHECKED_CAST")
fun <T> Array<T>.copyOfArray(newSize: Int) = copyOf(newSize) as Array<T>

fun <E> Array<E?>.resetAt(index: Int) {
    this[index] = null
}

fun <E> Array<E?>.resetRange(fromIndex: Int, toIndex: Int) {
    // Clears from fromIndex up to toIndex, not including toIndex; equal bounds clear nothing.
    for (index in fromIndex until toIndex) {
        resetAt(index)
    }
}
