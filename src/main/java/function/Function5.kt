/*
 * Declares a five-argument function type; parameters are contravariant, the result covariant.
 */
package function

interface Function5<in P1, in P2 , in P3, in P4, in P5, out R> : kotlin.Function<R>
