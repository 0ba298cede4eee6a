/*
 * Declares a singleton object with no members, fields or behavior of its own.
 */
package app.delegate

object EmptyHolder
