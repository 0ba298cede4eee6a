/*
 * Static helpers backed by the App singleton's resources: closing streams while ignoring errors,
 * dp-to-pixel conversion, reading a text asset and screen size, plus a per-thread date formatter.
 */
package app.analytics;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

import com.obtetro.sandboxdemo.App;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class ScreenUtil {
    /**
     * Each thread gets its own formatter, since SimpleDateFormat keeps mutable state and is not
     * safe to share across threads.
     */
    static ThreadLocal<DateFormat> dateFormat = new ThreadLocal<DateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };
    private static String[] euCountryCodes = new String[]{"BE", "BG", "CZ", "DK", "DE", "EE",
            "IE", "GR", "ES", "FR", "HR", "IT", "CY", "LV", "LT", "LU", "HU", "MT", "NL", "AT", "PL",
            "PT", "RO", "SI", "SK", "FI", "SE", "GB", "UK"};

    public static void onEvent(String eventId) {
    }

    public static void closeQuietly(Closeable... closeables) {
        // Every non-null entry is closed even if an earlier one fails; exceptions from close are
        // dropped.
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (Exception e) {
                    // ignore
                }
            }
        }
    }

    public static int dpToPx(float dp) {
        DisplayMetrics metrics = App.getInstance().getResources().getDisplayMetrics();
        // Adds 0.5 before truncation to round to nearest: 10dp at density 2.75 is 27.5 + 0.5 =
        // 28px; negative results truncate toward zero instead.
        return (int) (dp * metrics.density + 0.5f);
    }

    public static String readAssetAsString(Context context, String fileName) {
        BufferedReader reader1 = null;
        StringBuilder string = new StringBuilder();
        try {
            InputStream inputStream2 = context.getAssets().open(fileName);
            InputStreamReader reader = new InputStreamReader(inputStream2);
            reader1 = new BufferedReader(reader);
            String line;
            // readLine strips line endings, so lines are joined with nothing between them; on any
            // error the text read so far, possibly empty, is returned, never null.
            while (((line = reader1.readLine()) != null)) {
                string.append(line);
            }
        } catch (Exception e) {
            Log.d("abc==rewardString", "" + e.getMessage());
        } finally {
            closeQuietly(reader1);
        }
        return string.toString();
    }

    public static int getScreenHeight() {
        return App.getInstance().getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return App.getInstance().getResources().getDisplayMetrics().widthPixels;
    }
}
