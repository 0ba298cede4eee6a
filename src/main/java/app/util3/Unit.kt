package app.util3

/**
 * The unit type has one value, the unit object.
 */
@Suppress("ClassName", "MemberVisibilityCanBePrivate")
object Unit {
    /**
     * Returns a string representation of the object.
     */
    override fun toString(): String = "kotlin.Unit"
}
