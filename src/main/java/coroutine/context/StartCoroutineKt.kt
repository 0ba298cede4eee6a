/*
 * Starts a suspending lambda with a receiver and reports its result or exception to the given
 * completion.
 */
package coroutine.context

import kotlin.Result
import kotlin.SinceKotlin
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

@SinceKotlin("1.3")
public fun <R, T> (suspend R.() -> T).startCoroutine(
    receiver: R,
    completion: Continuation<T>
) {
    // Resuming with Unit begins running the body; intercepted() lets a context interceptor wrap
    // the continuation first.
    createCoroutineUnintercepted(receiver, completion).intercepted().resumeWith(Result.success(Unit))
}
