/*
 * Holds one parsed purchase record, whose fields are all read-only and non-null.
 */
package com.calvofen.by.wallpaper.module_api.bean

/**
 * Every one of the nine values must be given at construction.
 */
data class BeanParseSku(
    val orderId: String,
    val packageName: String,
    val productId: String,
    val purchaseTime: String,
    val purchaseState: Int,
    val purchaseToken: String,
    val quantity: Int,
    val autoRenewing: Boolean,
    val acknowledged: Boolean
)
