/*
 * Live key-set view over a MapBuilder. It forwards membership, size, clearing, removal and
 * iteration to the builder and rejects additions.
 */
package app.mapbuilder

import kotlin.collections.builders.MapBuilder

class MapBuilderKeys<E> (private val backing: MapBuilder<E, *>) :
    AbstractMutableSet<E>() {
    override fun add(element: E): Boolean =
        throw UnsupportedOperationException()

    override fun addAll(elements: Collection<E>): Boolean =
        throw UnsupportedOperationException()

    override fun clear() = backing.clear()

    /**
     * A non-negative result from the builder counts as a removal; a negative result makes this
     * return false.
     */
    override fun remove(element: E): Boolean =
        backing.H(element) >= 0

    /**
     * The backing call runs before the inherited implementation, which then removes keys one at a
     * time through remove or the iterator.
     */
    override fun removeAll(elements: Collection<E>): Boolean {
        backing.j()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.j()
        return super.retainAll(elements)
    }

    override fun contains(element: E): Boolean = backing.containsKey(element)

    override val size: Int get() = backing.size

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): MutableIterator<E> = backing.A()
}
