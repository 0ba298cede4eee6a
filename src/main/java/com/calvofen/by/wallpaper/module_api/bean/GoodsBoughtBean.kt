/*
 * Room entity that stores a purchased goods count, keyed by goods, SKU, user and link info, along
 * with fixed goods identifier constants.
 */
package com.calvofen.by.wallpaper.module_api.bean

import androidx.room.Entity

/**
 * All four key fields form one row identity; skuId and goodsLinkInfo default to goodsId, so
 * GoodsBoughtBean("g") keys as "g", "g", "0", "g".
 */
@Entity(primaryKeys = ["goodsId", "skuId", "userId", "goodsLinkInfo"])
data class GoodsBoughtBean(
    var goodsId: String = "",
    var skuId: String = goodsId,
    var goodsNum: Int = 0,
    var userId: String = "0",
    var goodsLinkInfo: String = goodsId
) {
    companion object {
        const val GOODS_TYPE_ID_COUPON_REMOVE_ADV = "com.paint.ly.colorbynumber.remove.ads"
        const val GOODS_ID_COUPON_PREVIEW = "com.paint.ly.colorbynumber.showpic"
        const val GOODS_TYPE_ID_COUPON_HINT = "com.paint.ly.colorbynumber.hint"
    }
}
