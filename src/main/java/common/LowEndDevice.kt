/*
 * Asks the system's ActivityManager, through the common application's context, whether it flags
 * the device as low-RAM, fresh on every call.
 */
package common

import android.app.ActivityManager
import android.content.Context
import com.calvofen.by.wallpaper.module_common.CommonApplication

/**
 * A device that the system marks as low on memory.
 */
object LowEndDevice {
    @JvmStatic
    fun isLowEnd(): Boolean {
        val manager = CommonApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.isLowRamDevice
    }
}
