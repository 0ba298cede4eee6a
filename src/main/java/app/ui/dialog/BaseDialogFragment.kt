package app.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment

abstract class BaseDialogFragment : DialogFragment() {

    private var dismissCallback: (() -> Unit)? = null

    private val simpleName = this::class.simpleName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false)

    override fun onStart() {
        super.onStart()
        // The listener is set in onStart because the dialog exists only after it has been created,
        // and setting it again on each start just replaces the old one. It replaces
        // DialogFragment's own listener too, so it hands the dismiss on to onDismiss, which
        // removes the fragment.
        dialog?.setOnDismissListener {
            onDismiss(it)
            dispatchDismiss(it)
        }
    }

    /**
     * The DialogInterface argument is ignored; only the stored callback is run, and nothing
     * happens if no callback is set.
     */
    private fun dispatchDismiss(dialogInterface: DialogInterface?) {
        dismissCallback?.invoke()
    }

    protected abstract fun getLayoutId(): Int

    abstract fun getWidthRatio(): Float

    abstract fun getHeightRatio(): Float

    @DrawableRes
    abstract fun getBackgroundRes(): Int

    val viewCache = mutableMapOf<Int, View>()

    open fun clearViews() {
        viewCache.clear()
    }

    /**
     * View references are dropped when the view is destroyed because the fragment itself can
     * outlive its view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}
