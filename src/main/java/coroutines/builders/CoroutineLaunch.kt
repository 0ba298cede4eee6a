@file:JvmName("CoroutineLaunch")
@file:OptIn(InternalCoroutinesApi::class)

package coroutines.builders

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Resumes [continuation] with the failure [e] and rethrows [e].
 */
private inline fun resumeWithException(
    continuation: Continuation<*>,
    e: Throwable
): Nothing {
    // The completion is failed first, and the exception still propagates to the caller.
    continuation.resumeWith(Result.failure(e))
    throw e
}

/**
 * Resumes the intercepted [continuation] in a cancellable way;
 * a failure while doing so is passed to [completion] and rethrown.
 */
fun startCoroutine(
    continuation: Continuation<Unit>,
    completion: Continuation<*>
) {
    // Interception or dispatch itself may throw; that failure goes to the completion rather than
    // being lost.
    try {
        continuation
            .intercepted()
            .resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        resumeWithException(completion, e)
    }
}

/**
 * Creates a coroutine from this block and starts it through its interceptor
 * in a cancellable way; a failure while starting is passed to [completion] and rethrown.
 */
fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    try {
        // The coroutine is created unintercepted and then wrapped by its context's interceptor.
        // onCancellation is passed along with the first resume.
        createCoroutineUnintercepted(receiver, completion)
            .intercepted()
            .resumeCancellableWith(
                result = Result.success(Unit),
                onCancellation = onCancellation
            )
    } catch (e: Throwable) {
        resumeWithException(completion, e)
    }
}
