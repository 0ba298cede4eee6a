/*
 * Parses a yyyy-MM-dd string to epoch millis and gives 0L for null, empty text or a null parse
 * result; text that can't be read throws.
 */
package app.util

import android.annotation.SuppressLint
import java.text.SimpleDateFormat

@SuppressLint("SimpleDateFormat")
fun String?.parseDateToMillis(): Long {
    return this?.takeIf {
        it.isNotEmpty()
    }?.let {
        SimpleDateFormat("yyyy-MM-dd").parse(it)?.time
    } ?: 0L
}
