package coroutines.pool

import kotlin.coroutines.Continuation

/**
 * Slot of a [SlotPool].
 */
internal abstract class Slot<F> {

    /**
     * Try to allocate the [Slot] instance for a subsequent operation that synchronizes on the [Slot].
     * @see release
     */
    abstract fun tryAllocate(flow: F): Boolean

    /**
     * Take waiters to resume.
     * @return array of waiters to resume
     */
    abstract fun takeWaiters(flow: F): Array<Continuation<Unit>?>
}
