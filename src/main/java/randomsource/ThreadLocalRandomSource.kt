/*
 * Each thread gets its own java.util.Random, created on its first access through currentRandom.
 */
package randomsource

class ThreadLocalRandomSource : RandomBase() {

    private val implStorage = ImplStorage()

    override val currentRandom: java.util.Random
        get() = implStorage.get()

    class ImplStorage internal constructor() : ThreadLocal<java.util.Random>() {
        override fun initialValue() = java.util.Random()
    }
}
