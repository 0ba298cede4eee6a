/*
 * Decodes a free-create work's thumbnail off the main thread, enlarges it to the requested width
 * with nearest-pixel scaling and publishes it in bitmap. withWatermark then makes the shareable
 * copy from that picture on the calling thread.
 */
package app.pixelpaint.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import androidx.lifecycle.MutableLiveData
import app.analytics.BitmapUtils
import app.analytics.applySchedulers
import app.util.freeCoverThumbPath
import app.wallpaper.viewmodel.BaseViewModel
import com.calvofen.by.wallpaper.module_common.CommonApplication
import com.obtetro.pixelart.R
import io.reactivex.Single

/**
 * The finish screen's picture of a free-create work: its thumbnail (ten pixels a cell) blown up
 * without smoothing, and the copy to download or share, watermarked in the bottom-right corner
 * unless the watermark was removed.
 */
class WorkPreviewViewModel : BaseViewModel() {
    val bitmap = MutableLiveData<Bitmap>()

    fun loadWork(workId: String, size: Int) {
        val disposable = Single.fromCallable {
            scaled(BitmapUtils.decodeFile(workId.freeCoverThumbPath()), size)
        }.applySchedulers().subscribe({ bitmap.value = it }, { errorLiveData.value = it })
        addDisposable(disposable)
    }

    fun withWatermark(source: Bitmap, size: Int, noWatermark: Boolean): Bitmap {
        // Makes a mutable copy, because a Canvas can draw only into a mutable bitmap; the source
        // stays untouched.
        val result = scaled(source, size).copy(Bitmap.Config.ARGB_8888, true)
        if (noWatermark) return result
        val watermark = BitmapFactory.decodeResource(CommonApplication.app.resources, R.drawable.ic_watermark_shadow)
        // About a fifth of the picture's width, flush with the bottom-right corner.
        val side = (result.width * 0.20467836f).toInt()
        Canvas(result).drawBitmap(
            watermark, null,
            Rect(result.width - side, result.height - side, result.width, result.height), null
        )
        return result
    }

    private fun scaled(source: Bitmap, size: Int): Bitmap {
        // The height keeps the aspect ratio in integer arithmetic, so a 100 by 150 source at size
        // 1000 becomes 1000 by 1500; filter false keeps the cells' edges hard.
        return Bitmap.createScaledBitmap(source, size, size * source.height / source.width, false)
    }
}
