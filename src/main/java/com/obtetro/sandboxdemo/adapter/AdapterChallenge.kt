/*
 * Binds challenge templates into grid cells, drawing either the user's coloured work or the
 * original thumbnail, and then sets the lock, count and info views. Which views show depends on
 * the global ad-removal and subscription flags and on each template's unlock state.
 */
package com.obtetro.sandboxdemo.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obtetro.sandboxdemo.R
import g3.ImageTransformation
import app.prefs.PixelArtPreferences
import com.bumptech.glide.signature.ObjectKey
import relation.BeanResourceRelationTemplateInfo as ResourceTemplateInfo
import app.util.NoopLogger

/**
 * The caller owns the list passed in, and the base adapter binds it through convert for each
 * visible row.
 */
class AdapterChallenge(data: MutableList<ResourceTemplateInfo>) :
    BaseQuickAdapter<ResourceTemplateInfo, BaseViewHolder>(
        R.layout.adapter_challenge, data
    ) {


    override fun convert(holder: BaseViewHolder, item: ResourceTemplateInfo) {
        // When a saved work exists, the coloured resource is shown; otherwise the plain thumbnail
        // is used.
        if (item.userWorkBean != null) {
            NoopLogger.logDebugMessage("ChallengeViewModel", "coloringPath = ${item.resourcePath}")
            // The signature is the work's updateTime, so Glide uses a new cache key after each
            // save and reloads the image instead of showing the stale cached bitmap. If updateTime
            // is missing, the key is 0. On a load error, Glide falls back to the thumbnail.
            Glide.with(context).load(item.resourcePath).signature(
                ObjectKey(
                    item.userWorkBean?.updateTime ?: 0L
                )
            )
                .error(item.thumbnailPath)
                .into(holder.getView<ImageView>(R.id.image))
        } else {
            NoopLogger.logDebugMessage("ChallengeViewModel", "originPath = ${item.thumbnailPath}")
            Glide.with(context).load(item.thumbnailPath)
                .transform(ImageTransformation())
                .into(holder.getView<ImageView>(R.id.image))
        }
        // For ad-free or subscribed users, the unlock state is ignored: img_challenge is shown,
        // and the count and info views are hidden.
        if (PixelArtPreferences.removeAdv || PixelArtPreferences.isSubscribed) {
            holder.setGone(R.id.img_challenge, false)
            holder.setGone(R.id.layout_count, true)
            holder.getView<View>(R.id.img_challenge_info).visibility = View.GONE
            holder.getView<View>(R.id.image).alpha = 1.0f
        } else {
            // For other users, an unlocked item shows layout_count and img_challenge_info and
            // hides img_challenge. A locked item does the reverse.
            holder.setGone(R.id.layout_count, !item.beanResourceContents.isChallengeUnLock)
            holder.setGone(
                R.id.img_challenge,
                item.beanResourceContents.isChallengeUnLock
            )
            holder.getView<View>(R.id.img_challenge_info).visibility =
                if (item.beanResourceContents.isChallengeUnLock) View.VISIBLE else View.GONE
        }

    }


}
