package app.util

// Logging is disabled; the call does nothing.
fun String.logWithTag(tag: String) {
}
