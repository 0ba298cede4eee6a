/*
 * Reports the device's default time zone offset in whole hours by parsing the zone's short
 * non-daylight display name. It goes through ICU on API 24 and up and through java.util below
 * that. Each path logs the raw name and the result, and text its parser can't read yields 0.
 */
package app.util

import android.icu.util.TimeZone
import android.os.Build
import android.util.Log

object TimeZoneHelper {

    fun getTimeZoneOffset(): Int {
        val timeZone = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val timeZoneStr = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
            Log.d("DeviceInfo", "timeZoneStr = $timeZoneStr")
            parseGmtOffset(timeZoneStr)
        } else {
            val timeZoneStr =
                java.util.TimeZone.getDefault().getDisplayName(false, java.util.TimeZone.SHORT)
            Log.d("DeviceInfo", "timeZoneStr = $timeZoneStr")
            parseNumericOffset(timeZoneStr.removePrefix("GMT"))
        }
        Log.d("DeviceInfo", "timeZone = $timeZone")
        return timeZone
    }

    /**
     * 解析GMT时区
     */
    private fun parseGmtOffset(data: String): Int {
        val replace = when {
            // For example, GMT-5 becomes -5 and then gives -5, while a value with minutes such as
            // +05:30 fails toInt and gives 0.
            data.startsWith("GMT") -> data.replace("GMT", "")
            data.startsWith("TC") -> data.replace("TC", "")
            else -> data.replace("UTC", "")
        }
        if (replace.isEmpty()) return 0
        return try {
            (if (replace.startsWith("+"))
                replace.removeRange(0, 1).toInt()
            else
                0 - replace.removeRange(0, 1).toInt())
        } catch (e: NumberFormatException) {
            0
        }
    }

    /**
     * 解析"+08:00" or "-8:00"
     */
    private fun parseNumericOffset(data: String): Int {
        return try {
            if (data.startsWith("+")) {
                // For example, +08:00 splits down to 08, drops the leading 0 and gives 8; -05:30
                // gives -5 with the minutes dropped, and an empty string hits the index catch.
                data.split("+")[1].split(":").first().let {
                    if (it.startsWith("0")) it.removeRange(0, 1)
                    else it
                }.toInt()
            } else {
                0 - data.split("-")[1].split(":").first().let {
                    if (it.startsWith("0")) it.removeRange(0, 1)
                    else it
                }.toInt()
            }
        } catch (e: NumberFormatException) {
            0
        } catch (e: IndexOutOfBoundsException) {
            0
        }
    }
}
