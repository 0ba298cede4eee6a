/*
 * Reads whether the app may post notifications and opens the system page where the user changes
 * that.
 */
package app.analytics

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

/**
 * The daily update notifications follow the system's notification setting for this app: the
 * switch opens that setting, and the screen reads it again on return.
 */
object DailyNotifyHelper {

    fun isEnabled(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * Changes nothing itself: the result shows only when isEnabled is read after the user returns.
     */
    fun toggle(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        )
    }
}
