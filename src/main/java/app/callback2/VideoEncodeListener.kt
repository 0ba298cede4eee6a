/*
 * Callback that reports integer progress, an optional error message, or a success path.
 */
package app.callback2

interface VideoEncodeListener {
    fun onProgress(progress: Int)
    fun onError(message: String?)
    fun onSuccess(path: String)
}
