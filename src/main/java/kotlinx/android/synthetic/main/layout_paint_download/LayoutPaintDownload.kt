/*
 * Reads through the fragment's current view, so the results are null before onCreateView returns
 * and after onDestroyView, and callers must handle that.
 */
package kotlinx.android.synthetic.main.layout_paint_download

import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.obtetro.pixelart.R

// The views of layout_paint_download that DownloadProgressController uses, looked up by id (null while the
// fragment has no view).
val Fragment.pbDownloadImg: ProgressBar? get() = view?.findViewById(R.id.pbDownloadImg)
val Fragment.pbDownloadVideo: ProgressBar? get() = view?.findViewById(R.id.pbDownloadVideo)
