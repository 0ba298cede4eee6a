/*
 * Themes a full-screen dialog and sizes it from the ratios and background its subclass supplies.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.View
import com.obtetro.pixelart.R

abstract class BaseFullScreenDialogFragment : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.fullscreen_dialog_fragment_theme)
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // Width is the screen width times the ratio, e.g. 1080 × 0.8 = 864 px. A positive
            // height ratio scales the screen height the same way; any other value is passed as is,
            // so -1f gives MATCH_PARENT.
            window?.setLayout(
                (resources.displayMetrics.widthPixels * getWidthRatio()).toInt(),
                if (getHeightRatio() > 0) (resources.displayMetrics.heightPixels * getHeightRatio()).toInt()
                else getHeightRatio().toInt()
            )
            window?.setBackgroundDrawableResource(getBackgroundRes())
        }
    }

    val fullScreenViewCache = mutableMapOf<Int, View>()

    override fun clearViews() {
        fullScreenViewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}
