/*
 * Builds a Kotlin Pair from two values, the same as the Pair constructor.
 */
package app.util3

public fun <A,B> pairOf(first: A, second: B): Pair<A, B> = Pair(first, second)
