/*
 * Binds resource templates into square image cells and decides what happens when one is opened. In
 * convert, the optional size and margins are applied first. It then sets the new, wall, progress
 * and complete badges, loads the cover image with Glide, and sets the reward and pro badges.
 * checkPayAndEdit is a static gate that other adapters call before editing. It picks one of three
 * caller-supplied actions from the item's pay tier, the global subscription flags and the shared
 * unlock counter.
 */
package com.obtetro.sandboxdemo.adapter

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.obtetro.sandboxdemo.App
import com.obtetro.sandboxdemo.R
import com.obtetro.sandboxdemo.bean.DynamicMargin
import g3.ImageTransformation
import app.prefs.PixelArtPreferences
import com.bumptech.glide.signature.ObjectKey
import relation.BeanResourceRelationTemplateInfo as ResourceTemplateInfo
import app.mode.ProductTier
import com.calvofen.by.wallpaper.module_api.bean.UserColorPropertyBean
import app.util.NoopLogger
import app.util.setVisibleOrGone

/**
 * When size is 0, the layout's own dimensions are kept. When dynamicMargin is null, the card keeps
 * its layout margins.
 */
class CommonAdapter(
    private val mContext: Context,
    data: MutableList<ResourceTemplateInfo>,
    private val size: Int = 0,
    private val isWork: Boolean = false,
    private val parentPosition: Int = -1,
    private val dynamicMargin: DynamicMargin? = null
) :
    BaseQuickAdapter<ResourceTemplateInfo, BaseViewHolder>(
        R.layout.adapter_image_layout, data
    ) {

    companion object {

        /**
         * 检查付费并编辑
         *
         * @param context 上下文
         * @param bean 参数，资源模板信息对象
         * @param intoEdit 编辑方法
         * @param showRewardDialog 显示奖励对话框的方法
         * @param intoPro 进入专业版的方法
         */
        fun checkPayAndEdit(
            context: Context, bean: ResourceTemplateInfo,
            intoEdit: () -> Unit, showRewardDialog: () -> Unit, intoPro: () -> Unit
        ) {
            // Unknown pay codes match no branch, so none of the three callbacks runs.
            when (bean.beanResourceContents.payTypeCode) {
                // Free tiers and a missing or empty pay code always go straight to the editor.
                ProductTier.freeTier,
                ProductTier.realFreeTier,
                null, "" -> {
                    intoEdit.invoke()
                }
                ProductTier.rewardTier -> {
                    // removeAdv unlocks reward items here, but it does not unlock pro items below.
                    if (PixelArtPreferences.isSubscribed || PixelArtPreferences.removeAdv) {
                        intoEdit.invoke()
                    } else {
                        // A work whose reward status is 2 was already unlocked. The return exits
                        // checkPayAndEdit itself, because let is inline, so no unlock counter is
                        // spent.
                        bean.userWorkBean?.let {
                            if (it.isRewardStatus == 2) {
                                intoEdit.invoke()
                                return
                            }
                        }
                        // Spends one shared unlock from the app-wide counter. For example, 3
                        // becomes 2, a toast is shown and the editor opens. At 0, or if the
                        // counter has no value yet, the reward dialog is shown instead.
                        App.getInstance().countLiveData.value?.let {
                            if (it > 0) {
                                App.getInstance().countLiveData.value = it - 1
                                Toast.makeText(
                                    context,
                                    R.string.unlock_successful,
                                    Toast.LENGTH_SHORT
                                ).show()
                                intoEdit.invoke()
                            } else {
                                showRewardDialog.invoke()
                            }
                        } ?: showRewardDialog.invoke()
                    }
                }
                ProductTier.proTier -> {
                    // Only a subscription opens pro items. Without one, the caller's pro route
                    // runs.
                    if (PixelArtPreferences.isSubscribed) {
                        intoEdit.invoke()
                    } else {
                        intoPro.invoke()
                    }
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: ResourceTemplateInfo) {
        // The cell is forced square at size pixels.
        if (size > 0) {
            val layout = holder.getView<ConstraintLayout>(R.id.layout_image)
            layout.layoutParams.width = size
            layout.layoutParams.height = size
        }

        dynamicMargin?.let {
            val card = holder.getView<CardView>(R.id.card)
            card.layoutParams.run {
                // This cast requires the card's parent to be a ConstraintLayout, or binding throws
                // ClassCastException.
                val layoutParams = this as ConstraintLayout.LayoutParams
                layoutParams.setMargins(it.left, it.top, it.right, it.bottom)
            }
        }
        //  new
        holder.getView<View>(R.id.image_new).setVisibleOrGone(item.beanResourceContents.isNew)
        holder.getView<View>(R.id.image_paint_wall).setVisibleOrGone(item.isTemplateTypeFlag() == 1)
        val valueTv = holder.getView<AppCompatTextView>(R.id.tv_value)
        // Progress is shown only for 1 to 99 percent, and never for works of type 3. At 0 the cell
        // is plain, and at 100 the complete badge replaces the number. The check passes when there
        // is no saved work.
        valueTv.setVisibleOrGone(
            item.paintPercent in 1..99 &&
                    !(item.userWorkBean?.workType == 3)
        )
        valueTv.text = "${item.paintPercent}%"//进度小于1%，不显示
        holder.getView<View>(R.id.image_complete).setVisibleOrGone(item.paintPercent == 100)
        val imageView = holder.getView<ShapeableImageView>(R.id.imageView)
        NoopLogger.logDebugMessage(
            "CommonAdapter",
            "coloringCoverPath = ${item.resourcePath}  originCoverPath =  ${item.thumbnailPath}"
        )
        // A saved work loads its coloured file. Its updateTime is the cache signature, so an
        // edited work reloads instead of showing the cached version, and the thumbnail is the
        // error fallback.
        if (item.userWorkBean != null) {
            Glide.with(mContext).load(item.resourcePath).signature(
                ObjectKey(
                    item.userWorkBean!!.updateTime
                )
            )
                .error(item.thumbnailPath)
                .placeholder(R.drawable.loading_image)
                .into(imageView)
        } else {
            // Without a work, the snapshot's otherResource is preferred and loaded untransformed.
            // Only the thumbnail fallback goes through ImageTransformation.
            val resource = item.beanResourceContents.contentSnapshot?.otherResource
            if (resource != null) {
                Glide.with(mContext).load(resource)
                    .placeholder(R.drawable.loading_image)
                    .into(imageView)
            } else {
                Glide.with(mContext).load(item.thumbnailPath)
                    .placeholder(R.drawable.loading_image)
                    .transform(ImageTransformation()).into(imageView)
            }
        }
        // The reward badge disappears once the work's reward status is REWARD_STATUS_FINISH. Items
        // with no saved work keep the badge.
        holder.getView<View>(R.id.image_reward).setVisibleOrGone(
            item.beanResourceContents.payTypeCode == ProductTier.rewardTier
                    && !(item.userWorkBean?.isRewardStatus == UserColorPropertyBean.REWARD_STATUS_FINISH)
        )
        // The pro badge depends only on the tier, so it still shows for subscribers.
        holder.getView<View>(R.id.image_pro).setVisibleOrGone(item.beanResourceContents.payTypeCode == ProductTier.proTier)
    }
}
