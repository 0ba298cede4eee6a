/*
 * Callback that receives a map result, which may be null.
 */
package app.callback

import java.util.HashMap

interface MapResultListener {
    fun onResult(result: HashMap<String, Any>?)
}
