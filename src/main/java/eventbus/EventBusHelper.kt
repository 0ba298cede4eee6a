/*
 * Returns EventBus.getDefault(), so every caller posts and subscribes on one process-wide bus.
 */
package eventbus

import org.greenrobot.eventbus.EventBus

/** The app's one event bus. */
object EventBusHelper {

    @JvmStatic
    fun getInstance(): EventBus = EventBus.getDefault()
}
