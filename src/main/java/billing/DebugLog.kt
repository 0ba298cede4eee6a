/*
 * Writes messages to Logcat at error level, but only while the global debugEnabled flag is on.
 */
package billing

import android.util.Log
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object DebugLog {
    @JvmField
    var debugEnabled: Boolean = false
    @JvmStatic
    @JvmOverloads
    fun log(tag: String = "KKIab", msg: Any) {
        if (debugEnabled) {
            Log.e(tag, msg.toString())
        }
    }
}
