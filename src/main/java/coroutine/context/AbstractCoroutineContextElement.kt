package coroutine.context

import kotlin.SinceKotlin
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

/**
 * An abstract base class for [Element] implementations.
 * It implements the corresponding [key] property.
 */
@SinceKotlin("1.3")
public abstract class AbstractCoroutineContextElement(public override val key: Key<*>) : Element
