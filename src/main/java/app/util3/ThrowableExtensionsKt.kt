/*
 * Adds Throwable helpers: addSuppressed skips self-suppression and defers to the standard
 * library's internal IMPLEMENTATIONS, and stackTraceToString captures printStackTrace output as a
 * String.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util3

import java.io.PrintWriter
import java.io.StringWriter
import kotlin.internal.IMPLEMENTATIONS

public fun Throwable.addSuppressed(exception: Throwable) {
  if (this !== exception) IMPLEMENTATIONS.addSuppressed(this, exception)
}

public fun Throwable.stackTraceToString(): String {
  val sw = StringWriter()
  val pw = PrintWriter(sw)
  printStackTrace(pw)
  pw.flush()
  return sw.toString()
}
