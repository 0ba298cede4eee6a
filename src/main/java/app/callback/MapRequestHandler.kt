/*
 * Declares a request contract: a handler takes a nullable map and answers through a
 * MapResultListener.
 */
package app.callback

import java.util.HashMap

interface MapRequestHandler {
    fun handleRequest(data: HashMap<String, Any>?, callback: MapResultListener)
}
