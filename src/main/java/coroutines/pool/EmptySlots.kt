@file:JvmName("EmptySlots")

package coroutines.pool

import kotlin.coroutines.Continuation

/**
 * The empty array of the [Continuation] to resume.
 */
@JvmField
internal val EMPTY = arrayOfNulls<Continuation<Unit>?>(0)
