/*
 * Bottom sheet that shows image and video download progress bars and passes taps on them to a
 * listener supplied by the caller.
 */
package download.view

import android.os.Bundle
import android.view.View
import app.ui.dialog.BaseBottomSheetDialogFragment
import com.obtetro.pixelart.R
import kotlinx.android.synthetic.main.layout_paint_download.*

class DownloadProgressController : BaseBottomSheetDialogFragment(),View.OnClickListener {

    // Receives 0 when the image bar is tapped and 1 when the video bar is tapped. It stays null
    // until setDownloadListener is called, so earlier taps are dropped.
    private var downloadListener : ((state :Int) -> Unit)? = null

    fun setDownloadListener(download : (state :Int) -> Unit){
        downloadListener = download
    }

    // The safe call makes this a no-op while the bar view is null.
    fun setImageProgress(progress : Int){
        pbDownloadImg?.progress = progress
    }

    fun setVideoProgress(progress: Int){
        pbDownloadVideo?.progress = progress
    }


    override fun onClick(v: View?) {
        when(v?.id){
            R.id.pbDownloadImg -> downloadListener?.invoke(0)
            R.id.pbDownloadVideo -> downloadListener?.invoke(1)
            else -> return
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registering here means taps only work once the view exists.
        pbDownloadImg?.setOnClickListener(this)
        pbDownloadVideo?.setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_paint_download
    }
}
