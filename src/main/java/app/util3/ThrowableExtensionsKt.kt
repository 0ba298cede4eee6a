package app.util3

import java.io.PrintWriter
import java.io.StringWriter
import platform.PlatformSupport

public fun Throwable.addSuppressed(exception: Throwable) {
  // Adding a throwable to its own suppressed list is skipped.
  if (this !== exception) PlatformSupport.implementations.addSuppressed(this, exception)
}

public fun Throwable.stackTraceToString(): String {
  val sw = StringWriter()
  val pw = PrintWriter(sw)
  printStackTrace(pw)
  pw.flush()
  return sw.toString()
}
