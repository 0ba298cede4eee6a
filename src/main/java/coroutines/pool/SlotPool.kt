package coroutines.pool

/**
 * A pool that holds [Slot]s. Slots are allocated and released under the lock of the pool
 * and are reused once released.
 */
internal abstract class SlotPool<S : Slot<*>> {

    /**
     * The slot storage that synced by pool lock.
     */
    protected var slots: Array<S?>? = null
        private set

    /**
     * The number of reserved slots.
     */
    private var size = 0

    /**
     * The index at which the next search for a free slot starts.
     */
    private var index = 0

    /**
     * Creates new receiving array of the specified [size] for storing slots.
     */
    protected abstract fun createSlots(size: Int): Array<S?>

    /**
     * Creates new allocatable slot.
     */
    protected abstract fun createSlot(): S

    /**
     * Allocate the [Slot] instance for a subsequent operation that synchronizes on the [Slot].
     */
    @Suppress("UNCHECKED_CAST")
    protected fun acquire(): S = synchronized(this) {
        var array = slots
        if (array == null) {
            array = createSlots(2).also { slots = it }
        } else if (size >= array.size) {
            // All slots are reserved when size reaches the array length, so capacity doubles (2,
            // 4, 8, ...). This leaves at least one unreserved entry before the scan below.
            array = array.copyOf(array.size * 2).also { slots = it }
        }
        var i = index
        var slot: S
        do {
            // Entries are created lazily on first visit and then kept for reuse.
            slot = array[i] ?: createSlot().also { array[i] = it }
            // The scan wraps from the last index back to 0, starting where the previous search
            // stopped.
            if (++i >= array.size) i = 0
        } while (!(slot as Slot<Any>).tryAllocate(this))
        // The next search starts just after the slot taken here.
        index = i
        size++
        slot
    }

    /**
     * Deallocate the [slot] to be reused by a subsequent operation
     * and resume the waiters it hands back.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun release(slot: S) {
        // Waiters are taken under the pool lock but resumed after it is released, so resumed code
        // never runs while holding the lock.
        val resumes = synchronized(this) {
            --size
            // Once the pool is empty, searching restarts from the front.
            if (size == 0) index = 0
            (slot as Slot<Any>).takeWaiters(this)
        }
        resumes.forEach { continuation ->
            continuation?.resumeWith(Result.success(Unit))
        }
    }
}
