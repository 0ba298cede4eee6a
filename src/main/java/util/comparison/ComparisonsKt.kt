package util.comparison

/**
 * Compares two nullable values using their natural ordering, with `null` considered less than any other value.
 */
public fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int =
    if (a === b) 0 else if (a === null) -1 else if (b === null) 1 else (a as Comparable<Any>).compareTo(b)

/**
 * Returns a comparator that compares [Comparable] objects in natural order.
 */
public fun <T : Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrderComparator as Comparator<T>
