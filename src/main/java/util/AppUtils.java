/*
 * Reads the app's own ApplicationInfo, so any context of the app gives the same answer.
 */
package util;

import android.content.Context;

/** Facts about the installed app. */
public class AppUtils {
    /** Whether the app is enabled on the device (its ApplicationInfo.enabled). */
    public static boolean isEnabled(Context context) {
        return context.getApplicationInfo().enabled;
    }
}
