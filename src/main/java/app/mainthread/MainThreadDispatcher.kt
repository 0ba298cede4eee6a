package app.mainthread

import coroutines.DispatcherBase
import coroutines.TimeoutDispatcher

/**
 * Sealed: every subclass must be declared in this package and module.
 */
sealed class MainThreadDispatcher : DispatcherBase(), TimeoutDispatcher
