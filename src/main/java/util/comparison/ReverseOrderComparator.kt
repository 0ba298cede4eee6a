/*
 * Comparator ordering Comparable values descending by swapping operands; reversed() returns
 * NaturalOrderComparator.
 */
package util.comparison

internal object ReverseOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator
}
