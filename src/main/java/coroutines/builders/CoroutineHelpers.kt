@file:JvmName("CoroutineHelpers")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines.builders

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * Runs this block right away in the current thread under the thread context of [completion]
 * and resumes [completion] with the result unless the block suspended.
 */
internal fun <R, T> (suspend R.() -> T).runUndispatched(
    receiver: R,
    completion: Continuation<T>
) {
    // Debug probes may wrap the completion; the returned continuation is used for every resume
    // below.
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        // The completion's thread context elements are installed only while the block runs
        // synchronously. The finally block restores them even when the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A synchronous throw completes the coroutine exceptionally instead of reaching the
        // caller.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // If the block suspended, it resumes the completion itself later.
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

/**
 * Invokes the [block] on this coroutine right away and tries to complete the coroutine with its result.
 * @return [COROUTINE_SUSPENDED] if the block suspended or children still run, otherwise the final state
 */
internal fun <T, R> ScopeCoroutine<T>.runSafely(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    // A synchronous throw is wrapped so it goes through makeCompletingOnce like any other result.
    val blockState: Any? = try { block.startCoroutineUninterceptedOrReturn(receiver, this) }
    catch (e: Throwable) { CompletedExceptionally(e) }
    return when {
        blockState === COROUTINE_SUSPENDED -> COROUTINE_SUSPENDED
        else -> when (val resumeState = makeCompletingOnce(blockState)) {
            // The block finished but children are still running; the coroutine completes later, so
            // the caller sees a suspension.
            COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
            is CompletedExceptionally -> throw resumeState.cause
            else -> resumeState.unboxState()
        }
    }
}

/**
 * Like [runSafely], but a [TimeoutCancellationException] of this very coroutine is not rethrown;
 * the result of the block is returned instead.
 */
internal fun <T, R> ScopeCoroutine<T>.runSafelyCheckingTimeout(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val blockState: Any? = try { block.startCoroutineUninterceptedOrReturn(receiver, this) }
    catch (e: Throwable) { CompletedExceptionally(e) }
    return when {
        blockState === COROUTINE_SUSPENDED -> COROUTINE_SUSPENDED
        else -> when (val resumeState = makeCompletingOnce(blockState)) {
            COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
            is CompletedExceptionally -> {
                val cause = resumeState.cause
                // Only a timeout raised for this very coroutine is absorbed. Timeouts of nested
                // coroutines and all other failures are rethrown.
                if (cause !is TimeoutCancellationException || cause.coroutine !== this) throw cause
                // A failure of the block itself wins over the timeout. Otherwise the block's own
                // value is returned.
                if (blockState is CompletedExceptionally) throw blockState.cause
                blockState
            }
            else -> resumeState.unboxState()
        }
    }
}
