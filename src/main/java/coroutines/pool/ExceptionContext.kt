package coroutines.pool

import kotlin.coroutines.CoroutineContext

/**
 * Keeps the exception [cause] and otherwise acts as [originalContext].
 */
internal class ExceptionContext(
    @JvmField val cause: Throwable,
    private val originalContext: CoroutineContext
) : CoroutineContext by originalContext
