/*
 * Draws random values from the calling thread's own generator.
 */
package util.random

import randomsource.RandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource: RandomBase() {
    /**
     * Result lies in [from, until); from must be below until or the call throws.
     */
    override fun nextInt4(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun currentRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
