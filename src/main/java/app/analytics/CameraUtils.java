/*
 * Launches the system camera so it writes the photo to a location prepared in advance, recording
 * that location in static fields. Android 10 and up get a new MediaStore row; older versions get a
 * timestamp-named file in the app's external Pictures directory, shared through FileProvider from
 * Android 7 or as a file Uri before that. The capture intent starts only when a Uri was obtained.
 */
package app.analytics;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CameraUtils {
    /**
     * Shared static state overwritten by openCamera; photoPath is set only on the file path below
     * Android 10, so on newer versions it keeps any value from an earlier call.
     */
    public static String photoPath;//创建照片存放路径;
    public static Uri photoUri;//创建照片Uri
    private static File createImageFile(Context context) throws IOException {
        // Names have one-second resolution, so two calls in the same second get the same name; the
        // file itself is not created here.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date());
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (null == storageDir) {
            return null;
        } else {
            if (!storageDir.exists()) {
                storageDir.mkdir();
            }
        }
        File image = new File(storageDir, timeStamp);
        String state = EnvironmentCompat.getStorageState(image);
        // Returns null when storage is unavailable or not mounted, which openCamera treats as
        // having no Uri.
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return null;
        } else {
            return image;
        }
    }

    /*   创建照片路径
     * */
    private static Uri createImageUri(Context context) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // insert returns the new row's content Uri, which may be null.
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return context.getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    public static void openCamera(Context context) {
        photoUri = null;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //Android 10及以上版本
            photoUri = createImageUri(context);
        } else {
            File tempFile = null;
            try {
                tempFile = createImageFile(context);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (tempFile == null) {
                photoUri = null;
            } else {
                photoPath = tempFile.getAbsolutePath();
                //如果在Android7.0以上,使用FileProvider获取Uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The authority must match a FileProvider declared as packageName +
                    // ".fileprovider" whose paths cover this file, or getUriForFile throws
                    // IllegalArgumentException.
                    photoUri = FileProvider.getUriForFile(
                            context,
                            context.getPackageName() + ".fileprovider", tempFile);
                } else {
                    photoUri = Uri.fromFile(tempFile);
                }
            }
        }
        if (photoUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // Lets the camera app write to the content Uri; the cast below requires context to be
            // an Activity.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            ((Activity) context).startActivityForResult(intent, 6001);
        }
    }
}
