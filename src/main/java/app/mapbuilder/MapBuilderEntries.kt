/*
 * Live entry-set view over a MapBuilder. Lookups, removal, clearing, size and iteration are
 * forwarded to the backing builder, so the view always reflects the builder's current contents.
 * Entries cannot be added through it.
 */
package app.mapbuilder

import kotlin.collections.builders.MapBuilder

class MapBuilderEntries<K,V> (private val backing: MapBuilder<K, V>) :
    EntrySetBase<MutableMap.MutableEntry<K, V>, K, V>() {

    override fun containsEntryInBuilder(element: Map.Entry<K, V>): Boolean =
        backing.m(element)

    override fun removeEntryInBuilder(element: Map.Entry<*, *>): Boolean =
        backing.F(element)

    /**
     * Entries can only enter through the builder itself, so both add methods always throw
     * UnsupportedOperationException.
     */
    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean =
        throw UnsupportedOperationException()

    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean =
        throw UnsupportedOperationException()

    override fun clear() = backing.clear()

    /**
     * A backing call runs first. Then the inherited bulk removal does the work through this view's
     * own remove and iterator overrides.
     */
    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.j()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.j()
        return super.retainAll(elements)
    }

    /**
     * Size is read from the builder on every access, so it is never a cached value.
     */
    override val size: Int get() = backing.size

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean =
        backing.l(elements)

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> = backing.q()
}
