/*
 * Parses yyyy-MM-dd dates to epoch millis and tests whether a timestamp falls on today.
 */
package app.util

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@SuppressLint("SimpleDateFormat")
fun String?.parseDateToNullableMillis(): Long? {
    // Null or empty input returns 0L rather than null, and text that doesn't fit the pattern makes
    // parse throw ParseException.
    if (this.isNullOrEmpty()) return 0L
    return SimpleDateFormat("yyyy-MM-dd").parse(this)?.time
}

fun Long.isSameDay(): Boolean {
    val calendar = Calendar.getInstance()
    calendar.time = Date(this)
    val nowCalendar = Calendar.getInstance()
    return (calendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)) &&
            calendar.get(Calendar.DAY_OF_YEAR) == nowCalendar.get(Calendar.DAY_OF_YEAR)
}
