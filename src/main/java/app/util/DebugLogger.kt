package app.util

object DebugLogger {

    // Logging is disabled; the call does nothing.
    @JvmStatic
    fun log(tag: String, msg: String) {
    }
}
