/*
 * Creates directories under the external storage root, swallowing any exception and ignoring mkdir
 * results, so a failure leaves no trace.
 */
package app.analytics;

import android.os.Environment;

import app.util.PathConstants;

import java.io.File;

public class FolderUtils {
    public static void createAppDirectories() {
        try {
            // mkdir creates a single level, so the chain is built parent first; if one step fails,
            // every deeper mkdir fails as well.
            File sdCard = Environment.getExternalStorageDirectory();
            File directory = new File(sdCard + "/Android/");
            if (!directory.exists()) {
                directory.mkdir();
            }
            directory = new File(sdCard + "/Android/data/");
            if (!directory.exists()) {
                directory.mkdir();
            }
            directory = new File(sdCard + "/Android/data/com.example.pixelart/");
            if (!directory.exists()) {
                directory.mkdir();
            }
            directory = new File(sdCard + "/Android/data/com.example.pixelart/cache/");
            if (!directory.exists()) {
                directory.mkdir();
            }
            directory = new File(sdCard + "/Android/data/com.example.pixelart/cache/video/");
            if (!directory.exists()) {
                directory.mkdir();
            }
        } catch (Exception ignore) {
        }
    }

    public static void createCacheDirectory() {
        try {
            // CACHE_DIR is appended by plain string concatenation, so it must begin with a
            // separator, and its parent must already exist since only one level is created.
            File f = new File(Environment.getExternalStorageDirectory() + PathConstants.CACHE_DIR);
            if (!f.exists()) {
                f.mkdir();
            }
        } catch (Exception ignore) {

        }
    }
}
