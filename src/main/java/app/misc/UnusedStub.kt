/*
 * Declares a class with no members, state or constructor parameters.
 */
package app.misc

class UnusedStub
