/*
 * Base class for a mutable set of map entries. Its contains and remove are final and forward to
 * two abstract hooks, so subclasses only supply lookup and removal against their builder.
 * AbstractMutableSet provides the remaining set behaviour.
 */
package app.mapbuilder

abstract class EntrySetBase<E : Map.Entry<K, V>, K, V> :
    AbstractMutableSet<E>() {

    final override fun contains(element: E): Boolean {
        return containsEntry(element)
    }

    fun containsEntry(element: E): Boolean {
        return containsEntryInBuilder(element)
    }

    final override fun remove(element: E): Boolean {
        return removeEntryInBuilder(element)
    }

    abstract fun containsEntryInBuilder(element: Map.Entry<K, V>): Boolean

    abstract fun removeEntryInBuilder(element: Map.Entry<*, *>): Boolean
}
