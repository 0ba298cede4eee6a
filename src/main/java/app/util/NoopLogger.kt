package app.util

object NoopLogger {

    // Logging is disabled; the call does nothing.
    @JvmStatic
    fun logVerbose(tag: String?, msg: String) {
    }

    // Logging is disabled; the call does nothing.
    @JvmStatic
    fun logDebugMessage(tag: String?, msg: String) {
    }
}
