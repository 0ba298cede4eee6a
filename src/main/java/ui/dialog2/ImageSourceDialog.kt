/*
 * Lets the user pick album or camera as an image source in a bottom sheet; all three tappable
 * areas share one click handler, which dismisses the sheet and passes "album" or "camera" to the
 * callback, while cancel passes nothing.
 */
package ui.dialog2

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.dialog.BaseBottomSheetDialogFragment
import com.obtetro.pixelart.R

class ImageSourceDialog : BaseBottomSheetDialogFragment(), View.OnClickListener {

    companion object {

        fun newInstance(): ImageSourceDialog {
            return ImageSourceDialog()
        }
    }

    /**
     * Null until setCallback runs; taps then still dismiss but report nothing.
     */
    private var callback: ((String) -> Unit)? = null

    fun setCallback(callback: (String) -> Unit) {
        this.callback = callback
    }


    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.clAlbum -> {
                dismiss()
                callback?.invoke("album")
            }
            R.id.clCamera -> {
                dismiss()
                callback?.invoke("camera")
            }
            R.id.tvCancel -> {
                dismiss()
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.source_image_choose_dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each !! throws if the layout lacks that id.
        findViewCached<ConstraintLayout>(R.id.clAlbum)!!.setOnClickListener(this)
        findViewCached<ConstraintLayout>(R.id.clCamera)!!.setOnClickListener(this)
        findViewCached<AppCompatTextView>(R.id.tvCancel)!!.setOnClickListener(this)
    }


    private fun <T : View> findViewCached(id: Int): T? {
        // Only found views are cached, so a miss is retried next call; a mismatched T gives null
        // instead of throwing.
        var cached = viewCache[id]
        if (cached == null) {
            // 查找视图并存入缓存
            cached = view?.findViewById(id)
            cached?.let {
                viewCache[id] = it
            }
        }
        @Suppress("UNCHECKED_CAST")
        return cached as? T?
    }

    override fun clearViews() {
        viewCache.clear()
    }

    /**
     * Clearing here drops views of the destroyed tree so a recreated view is looked up fresh.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

}
