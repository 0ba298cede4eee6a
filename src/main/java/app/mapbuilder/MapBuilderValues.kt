/*
 * Live view of a MapBuilder's values as a collection. It forwards membership, size, clearing,
 * removal and iteration to the builder and rejects additions.
 */
package app.mapbuilder

import kotlin.collections.builders.MapBuilder

class MapBuilderValues<V> (private val backing: MapBuilder<*, V>) :
    AbstractMutableCollection<V>() {
    override fun add(element: V): Boolean =
        throw UnsupportedOperationException()

    override fun addAll(elements: Collection<V>): Boolean =
        throw UnsupportedOperationException()

    override fun clear() = backing.clear()

    /**
     * Returns the builder's Boolean unchanged; unlike the key view, no index check is applied.
     */
    override fun remove(element: V): Boolean =
        backing.J(element)

    /**
     * The backing call runs before the inherited bulk operation, which works through this view's
     * remove and iterator.
     */
    override fun removeAll(elements: Collection<V>): Boolean {
        backing.j()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        backing.j()
        return super.retainAll(elements)
    }

    override fun contains(element: V): Boolean = backing.containsValue(element)

    override val size: Int get() = backing.size

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): MutableIterator<V> = backing.K()
}
