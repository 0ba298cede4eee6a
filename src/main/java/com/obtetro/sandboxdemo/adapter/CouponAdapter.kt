/*
 * Binds coupon goods into cards whose background, icon, number colour and price background all
 * come from resource ids stored on each bean. The adapter starts with no data list, so the caller
 * supplies items later through the base adapter.
 */
package com.obtetro.sandboxdemo.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.obtetro.sandboxdemo.R
import com.obtetro.sandboxdemo.bean.CouponGoodsBean

class CouponAdapter : BaseQuickAdapter<CouponGoodsBean, BaseViewHolder>(
    R.layout.adapter_coupon_layout, null
) {
    override fun convert(holder: BaseViewHolder, item: CouponGoodsBean) {
        holder.getView<ShapeableImageView>(R.id.iv_bg_coupon_layout).setImageResource(item.bgResId)
        holder.getView<AppCompatImageView>(R.id.iv_ic_coupon_layout).setImageResource(item.icResId)
        holder.getView<AppCompatTextView>(R.id.tv_num_coupon_layout).run {
            // numColor is passed to getColor, so it must be a colour resource id and not an ARGB
            // value.
            setTextColor(resources.getColor(item.numColor))
            // For example, goodsNum 5 is shown as "+5".
            text = "+${item.goodsNum}"
        }
        holder.getView<AppCompatTextView>(R.id.tv_price_coupon_layout).run {
            setBackgroundResource(item.priceBgResId)
            text = item.goodsPrice
        }
    }
}
