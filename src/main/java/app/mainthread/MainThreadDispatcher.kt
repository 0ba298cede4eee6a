/*
 * Declares a sealed base type that is both a main-thread coroutine dispatcher and a delay provider
 * for timed work.
 */
package app.mainthread

import kotlinx.coroutines.Delay as TimeoutDispatcher
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher as DispatcherBase

@OptIn(InternalCoroutinesApi::class)
sealed class MainThreadDispatcher : DispatcherBase(), TimeoutDispatcher
