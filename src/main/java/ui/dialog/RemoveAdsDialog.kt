/*
 * Two-button dialog built on BaseFullScreenDialogFragment through the layout, background and size
 * overrides. Once the view exists, both buttons send clicks to onClick, back presses and outside
 * taps no longer cancel the dialog, and a click event is logged. tvOpen dismisses the dialog and
 * then runs the callback set through setOpenCallback, while tvLater only dismisses it.
 */
package ui.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.analytics.AnalyticsLogger
import app.ui.dialog.BaseFullScreenDialogFragment
import com.obtetro.pixelart.R

class RemoveAdsDialog : BaseFullScreenDialogFragment(), View.OnClickListener {

    companion object {
        fun newInstance() = RemoveAdsDialog()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_remove_ad
    }

    override fun getBackgroundRes(): Int {
        return R.drawable.shape_bg_300dp
    }

    override fun getWidthRatio(): Float {
        return 0.8333f
    }

    override fun getHeightRatio(): Float {
        // Returns WRAP_CONTENT, which is -2, as a float, unlike the fractional width ratio.
        return ViewGroup.LayoutParams.WRAP_CONTENT.toFloat()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun clearViews() {
    }

    private var openCallback: (() -> Unit)? = null

    fun setOpenCallback(open:()->Unit){
        openCallback = open
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvOpen -> {
                dismiss()
                // If no callback has been set, the open button only dismisses the dialog.
                openCallback?.invoke()
            }
            R.id.tvLater -> {
                dismiss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<AppCompatTextView>(R.id.tvOpen).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tvLater).setOnClickListener(this)
        setCancelable(false)
        AnalyticsLogger.trackClick("removeads", "window", "done")
    }
}
