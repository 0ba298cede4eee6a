package coroutine.context

import kotlin.ExperimentalStdlibApi
import kotlin.SinceKotlin
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Marks a coroutine context element that intercepts coroutine continuations.
 */
@SinceKotlin("1.3")
public interface ContinuationInterceptor : Element {

    /**
     * Used as a [key][CoroutineContext.Key] for [ContinuationInterceptor] instances.
     */
    public companion object Key : CoroutineContext.Key<ContinuationInterceptor>

    /**
     * Returns a wrapper `Continuation<T>` for the given [continuation].
     */
    public fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    /**
     * Invoked when a [continuation] was intercepted with an earlier call to [interceptContinuation].
     *
     * @see interceptContinuation
     */
    public fun releaseInterceptedContinuation(continuation: Continuation<*>)

    // Sub-keys are matched against this element's key and cast through the sub-key
    @OptIn(ExperimentalStdlibApi::class)
    public override operator fun <E : Element> get(key: CoroutineContext.Key<E>): E? {
        /**
         * A sub-key matches if it is this key or has this key as its topmost base. tryCast then
         * checks the element's real type and gives null on a mismatch.
         */
        if (key is AbstractCoroutineContextKey<*, *>) {
            @Suppress("UNCHECKED_CAST")
            return if (key.isSubKey(this.key)) key.tryCast(this) as? E else null
        }
        /**
         * A plain key matches only the ContinuationInterceptor companion, by identity.
         */
        @Suppress("UNCHECKED_CAST")
        return if (ContinuationInterceptor === key) this as E else null
    }

    @OptIn(ExperimentalStdlibApi::class)
    public override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (key is AbstractCoroutineContextKey<*, *>) {
            // Removes this element under the same test get uses; otherwise the context is returned
            // unchanged.
            return if (key.isSubKey(this.key) && key.tryCast(this) != null) EmptyCoroutineContext else this
        }
        return if (ContinuationInterceptor === key) EmptyCoroutineContext else this
    }
}
