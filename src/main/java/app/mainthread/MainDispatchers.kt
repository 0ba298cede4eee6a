/*
 * Builds a coroutine dispatcher that posts to the main thread through an asynchronous Handler on
 * the main Looper, picking how that Handler is made by API level.
 */
@file:JvmName("MainDispatchers")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.android.HandlerDispatcher

@Volatile
private var choreographer: Choreographer? = null

/**
 * Created once when the file's class loads; if building the handler or the context throws,
 * runCatching leaves this null.
 */
@JvmField
val mainDispatcher: HandlerDispatcher? = runCatching {
    HandlerContext(Looper.getMainLooper().asHandler(async = true))
}.getOrNull()

@VisibleForTesting
fun Looper.asHandler(async: Boolean): Handler {
    if (!async) return Handler(this)
    // From API 28 the static createAsync factory is used, looked up and invoked by reflection.
    if (Build.VERSION.SDK_INT >= 28) {
        // Handler.createAsync is looked up by reflection
        return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, this) as Handler
    }
    // Before 28, the three-argument constructor is used, with its boolean set to true to make the
    // handler async.
    val constructor = try {
        Handler::class.java.getDeclaredConstructor(
            Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
        )
    } catch (ignored: NoSuchMethodException) {
        // No async constructor available, fall back to a plain handler
        return Handler(this)
    }
    return constructor.newInstance(this, null, true)
}
