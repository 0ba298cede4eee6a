/*
 * Turns the path into a content URI under the authority packageName + ".fileprovider", which the
 * manifest's provider must declare. It then sends that URI with the text in an ACTION_SEND through
 * a chooser.
 */
package helper

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/**
 * Shares a saved file through the system chooser; the file is handed on by the app's
 * FileProvider (res/xml/file_paths_create.xml).
 */
class ShareHelper {

    /**
     * type is the MIME family, such as "image" for any image.
     */
    fun shareImage(activity: Activity, title: String, text: String, path: String, type: String) {
        // getUriForFile throws IllegalArgumentException when the file lies outside the provider's
        // configured paths.
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", File(path))
        val intent = Intent(Intent.ACTION_SEND).apply {
            this.type = "$type/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_TEXT, text)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        activity.startActivity(Intent.createChooser(intent, title))
    }
}
