package coroutine.context

import kotlin.ExperimentalStdlibApi
import kotlin.SinceKotlin
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

/**
 * Helper class to define instances of [CoroutineContext.Key] that shall restrict
 * their [Key.tryCast] to [Element]'s of a specific type [E], and be a
 * a sub-key with a specified [baseKey].
 * See also [AbstractCoroutineContextElement] that implements the instances of [CoroutineContext.Element].
 */
@SinceKotlin("1.3")
@ExperimentalStdlibApi
public abstract class AbstractCoroutineContextKey<B : Element, E : B>(
    baseKey: Key<B>,
    private val safeCast: (element: Element) -> @UnsafeVariance E?
) : Key<E> {
    // the top-most key of the sub-key tree this key belongs to
    private val topmostKey: Key<*> = if (baseKey is AbstractCoroutineContextKey<*, *>) baseKey.topmostKey else baseKey

    /** @suppress **/
    @Suppress("UNCHECKED_CAST")
    public fun isSubKey(key: Key<*>): Boolean = key === this || topmostKey === key

    /** @suppress **/
    public fun tryCast(element: Element): @UnsafeVariance E? = safeCast(element)
}
