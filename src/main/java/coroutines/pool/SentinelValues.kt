@file:JvmName("SentinelValues")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines.pool

import kotlinx.coroutines.internal.Symbol

/**
 * The sentinel that stands for a `null` value.
 */
@JvmField
internal val NULL_VALUE = Symbol("NULL")

/**
 * The sentinel for a value that is not set yet.
 */
@JvmField
internal val UNINITIALIZED_VALUE = Symbol("UNINITIALIZED")

/**
 * The sentinel that marks completion.
 */
@JvmField
internal val DONE_VALUE = Symbol("DONE")
