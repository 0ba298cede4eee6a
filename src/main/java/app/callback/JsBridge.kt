/*
 * Sends named calls with a JSON payload into the loaded page and routes each answer to the
 * listener stored under a numbered callback id. Answers arrive in onResult on the JavaScript
 * thread and are posted to the main thread, where listeners are also added and cleared, so the map
 * needs no locking.
 */
package app.callback

import android.content.Context
import android.os.Handler
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.HashMap

/**
 * Calls the handlers of the page in a WebView and hands their answers back. callHandler runs the
 * page's `callHandler(name, data, callbackId)` (assets/www/index.html); the page answers through
 * the "nativeBridge" interface with a JSON object, which reaches the listener on the main thread.
 */
class JsBridge(context: Context, private val webView: WebView) {

    private val mainHandler = Handler(context.mainLooper)
    private val gson = Gson()
    /**
     * Ids start at "1" and only grow, so a late answer cannot reach a newer call's listener.
     */
    private var nextCallbackId = 0

    // Listeners waiting for the page's answer, by callback id; used on the main thread only.
    private val listeners = HashMap<String, MapResultListener>()

    init {
        // JavaScript sees the interface only from the next page load, so it is added here, before
        // the page loads.
        webView.addJavascriptInterface(this, "nativeBridge")
    }

    /**
     * A page that starts loading replaces the one that was asked, so the calls still waiting will
     * not be answered.
     */
    fun onPageStarted() {
        listeners.clear()
    }

    fun callHandler(handlerName: String, data: HashMap<String, Any>, listener: MapResultListener) {
        val callbackId = (++nextCallbackId).toString()
        listeners[callbackId] = listener
        // Gson writes each argument as a quoted, escaped JavaScript literal, so names or data
        // containing quotes keep the script intact.
        webView.evaluateJavascript(
            "callHandler(${gson.toJson(handlerName)}, ${gson.toJson(data)}, ${gson.toJson(callbackId)})",
            null
        )
    }

    /**
     * The page's answer to the call with this id, a JSON object. It comes on the WebView's
     * JavaScript thread.
     */
    @JavascriptInterface
    fun onResult(callbackId: String, result: String) {
        // A result of "null" gives null data, and JSON numbers come back as Double.
        val data: HashMap<String, Any>? =
            gson.fromJson(result, object : TypeToken<HashMap<String, Any>>() {}.type)
        // remove lets each id answer only once; an unknown id, or one cleared by onPageStarted, is
        // ignored.
        mainHandler.post { listeners.remove(callbackId)?.onResult(data) }
    }
}
