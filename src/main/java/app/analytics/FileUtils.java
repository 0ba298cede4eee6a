/*
 * Two checks on a name inside the app's private files directory: whether it can be opened for
 * reading, and whether it exists.
 */
package app.analytics;

import android.content.Context;

import com.obtetro.sandboxdemo.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileUtils {
    public static boolean canOpenFile(Context context, String filename) {
        FileInputStream fis = null;
        boolean canOpen = true;
        try {
            File file = new File(context.getFilesDir().getPath(), filename);
            // Any exception, including a missing file or a directory, yields false; a stream that
            // did open is closed again at once.
            fis = new FileInputStream(file);
        } catch (Exception ignored) {
            canOpen = false;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return canOpen;
    }

    public static boolean existsInFilesDir(String filename) {
        // Uses the App singleton instead of a passed context, and File.exists is also true for
        // directories.
        File file = new File(App.getInstance().getFilesDir().getPath(), filename);
        return file.exists();
    }
}
