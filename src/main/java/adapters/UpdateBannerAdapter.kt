/*
 * Feeds the banner carousel. Each page is an ImageView made in code that fills the banner, and
 * Glide loads the banner's extensionImg into it.
 */
package adapters

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calvofen.by.wallpaper.module_api.bean.BannerInfoBean
import com.youth.banner.adapter.BannerAdapter

/**
 * One full-size image per banner: its promotion picture.
 */
class UpdateBannerAdapter(
    private val context: Context,
    list: List<BannerInfoBean>
) : BannerAdapter<BannerInfoBean, UpdateBannerAdapter.ImageHolder>(list) {

    class ImageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        /**
         * CENTER_CROP keeps the picture's proportions and cuts off whatever overflows the page.
         */
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder, data: BannerInfoBean, position: Int, size: Int) {
        // Glide ties the load to the context's lifecycle and replaces any earlier request on a
        // recycled view.
        Glide.with(context).load(data.extensionImg).into(holder.imageView)
    }
}
