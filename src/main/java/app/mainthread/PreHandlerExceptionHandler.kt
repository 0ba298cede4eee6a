/*
 * Supplies a coroutine exception handler that, on API 26 and 27 only, hands each exception to the
 * thread's uncaught-exception pre-handler, which is found by reflection on first use and then
 * cached.
 */
package app.mainthread

import android.os.Build
import coroutine.context.AbstractCoroutineContextElement as ContextElementBase
import kotlinx.coroutines.CoroutineExceptionHandler as ExceptionHandler
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.CoroutineContext

internal class PreHandlerExceptionHandler : ContextElementBase(ExceptionHandler),
    ExceptionHandler {
    // `this` marks the pre-handler as not looked up yet
    @Volatile
    private var _preHandler: Any? = this

    /**
     * The lookup runs on first read; afterwards the field holds either the Method or null, so a
     * lookup that failed is not retried.
     */
    @Suppress("UNCHECKED_CAST")
    private val preHandler: Method?
        get() = _preHandler.let {
            if (it !== this) {
                it as Method?
            } else {
                val result =
                    try {
                        val getUncaughtExceptionPreHandler =
                            Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                        // Only a public static method is kept, since it is later invoked with a
                        // null receiver.
                        if (Modifier.isPublic(getUncaughtExceptionPreHandler.modifiers) &&
                            Modifier.isStatic(getUncaughtExceptionPreHandler.modifiers)
                        ) getUncaughtExceptionPreHandler else null
                    } catch (t: Throwable) {
                        null
                    }
                _preHandler = result
                result
            }
        }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // On other API levels this call does nothing; if no pre-handler was found, or it returns
        // null, the exception is not passed on from here either.
        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT in 26..27) {
            (preHandler?.invoke(null) as? Thread.UncaughtExceptionHandler)
                ?.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
