/*
 * Reads and writes flags in one private SharedPreferences file; writes use apply, which updates
 * memory at once and saves to disk in the background.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtetro.sandboxdemo.App;

public class SandboxPrefs {

    /**
     * Defaults to true until the key is stored, and uses the App singleton rather than a passed
     * context.
     */
    public static boolean shouldShowBoomBucketGuide() {
        return getPrefs(App.getInstance()).getBoolean("show_boom_bucket_guide", true);
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("Sandbox_SPF", Context.MODE_PRIVATE);
    }

    public static void setShowEnterAd(Context context, boolean show) {
        getPrefs(context).edit().putBoolean("show_enter_ad", show).apply();
    }

    public static void setNewUser(Context context, boolean isNewUser) {
        getPrefs(context).edit().putBoolean("is_new_user", isNewUser).apply();
    }

    public static boolean isNewUser(Context context) {
        // A flag never written reads as false.
        return getPrefs(context).getBoolean("is_new_user", false);
    }
}
