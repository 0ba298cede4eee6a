/*
 * One purchasable coupon pack: ids, count, drawable and color resources, and a mutable price
 * string.
 */
package com.obtetro.sandboxdemo.bean

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.android.billingclient.api.ProductDetails

data class CouponGoodsBean(
    val goodsId: String,
    val skuId: String,
    val goodsNum: Int,
    var goodsPrice: String, //商品价格
    @DrawableRes
    val bgResId: Int, //商品背景
    @DrawableRes
    val icResId: Int, //商品图标
    @ColorRes
    val numColor: Int, //商品数量颜色
    @DrawableRes
    val priceBgResId: Int, //商品价格背景
    var product: ProductDetails? = null
)
