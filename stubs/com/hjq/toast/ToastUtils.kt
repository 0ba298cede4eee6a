// Stand-in for the com.hjq.toast library (not served by the registry): shows the text in an
// Android Toast over the application's context.
package com.hjq.toast

import android.widget.Toast
import com.calvofen.by.wallpaper.module_common.CommonApplication

object ToastUtils {

    @JvmStatic
    fun show(text: CharSequence?) {
        // Toast.makeText throws on a thread without a Looper, whereas the library shows toasts
        // from any thread.
        Toast.makeText(CommonApplication.getInstance(), text, Toast.LENGTH_SHORT).show()
    }
}
