/*
 * Adapts a java.util.Random supplied by subclasses to kotlin.random.Random; nextBits keeps the
 * upper bitCount bits of one 32-bit value from it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package randomsource

import kotlin.random.Random
import kotlin.random.takeUpperBits

abstract class RandomBase : Random() {

    abstract val currentRandom: java.util.Random
    override fun nextBits(bitCount: Int): Int {
        return currentRandom.nextInt().takeUpperBits(bitCount)
    }

    override fun nextInt(): Int {
        return currentRandom.nextInt()
    }

    override fun nextInt(until: Int): Int {
        return currentRandom.nextInt(until)
    }
}
