/*
 * Wraps GoogleBillingManager for the app's products. initBilling passes the product id lists and
 * the screen's listener. purchase and restorePurchases start store flows whose results reach that
 * listener, and getPrice reads the stored product details. The helpers at the end turn a purchase
 * list into the subscription flag and the ad-removal state.
 */
package com.obtetro.sandboxdemo.pay

import android.app.Activity
import billing.BillingCallback
import billing.GoogleBillingManager
import com.android.billingclient.api.Purchase

/**
 * The app's products over GoogleBillingManager. The app's public key is not in the tree, so the
 * manager gets none and no purchase passes its signature check.
 */
object PurchaseUtil {

    /** A screen's billing events; the screens override the BillingCallback events they use. */
    interface PurchaseListener : BillingCallback

    /**
     * The one product that is neither consumed nor a subscription; it is kept after purchase and
     * checked by hasRemoveAdsPurchase.
     */
    private const val REMOVE_ADS = "com.obtetro.pixelart.remove.ads"

    /** Packs of hints, buckets, bombs and ad-free uses; consumed once bought. */
    private val consumables = listOf(
        "com.obtetro.pixelart.package.1",
        "com.obtetro.pixelart.package.2",
        "com.obtetro.pixelart.package.3",
        "com.obtetro.pixelart.package.4",
        "com.obtetro.pixelart.package.5",
        "com.obtetro.pixelart.package.6"
    )
    /**
     * Any purchased product in this list counts as an active subscription in applySubscription.
     */
    private val subscriptions = listOf(
        "com.obtetro.pixelart.subscription.1",
        "com.obtetro.pixelart.subscription.2",
        "com.obtetro.pixelart.subscription.3"
    )

    /** Shown until the store's details arrive; an unknown SKU gets a bare "$". */
    private val defaultPrices = mapOf(
        "com.obtetro.pixelart.package.1" to "0.99",
        "com.obtetro.pixelart.package.2" to "1.99",
        "com.obtetro.pixelart.package.3" to "2.99",
        "com.obtetro.pixelart.package.4" to "3.99",
        "com.obtetro.pixelart.package.5" to "4.99",
        "com.obtetro.pixelart.package.6" to "5.99",
        REMOVE_ADS to "2.99",
        "com.obtetro.pixelart.subscription.1" to "19.99",
        "com.obtetro.pixelart.subscription.2" to "4.99",
        "com.obtetro.pixelart.subscription.3" to "1.99"
    )

    /** Connects (or, once connected, only swaps the listener); the listener gets the events. */
    fun initBilling(activity: Activity, listener: PurchaseListener) {
        // The three lists tell the manager which ids are consumable, one-time and subscription
        // products.
        GoogleBillingManager.initialize(
            false, false, activity.applicationContext,
            consumables, listOf(REMOVE_ADS), subscriptions,
            true, listener, ""
        )
    }

    /**
     * For package.1 this yields $0.99.
     */
    fun getDefaultPrice(skuId: String): String = "$" + (defaultPrices[skuId] ?: "")

    /**
     * The store's price: an in-app product's one price, or the recurring price of the
     * subscription offer with this id ("" is the base plan). Else the default price.
     */
    fun getPrice(offerId: String, skuId: String): String {
        // With no details for the id, the default price is used.
        val details = GoogleBillingManager.getProductDetails(skuId) ?: return getDefaultPrice(skuId)
        // A one-time product's price comes first. Otherwise the price comes from the offer whose
        // id matches, where a null offer id counts as the base plan's empty id.
        val price = details.oneTimePurchaseOfferDetails?.formattedPrice
            ?: details.subscriptionOfferDetails?.firstOrNull { (it.offerId ?: "") == offerId }
                ?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice
        return price ?: getDefaultPrice(skuId)
    }

    /** Packs are consumed after the purchase; the payload comes back with the consume result. */
    fun purchase(sku: String, payload: String?, activity: Activity) {
        // Whether the product is consumed afterwards depends on its place in consumables. So a
        // pack is consumed and the other products are kept.
        GoogleBillingManager.purchase(sku, consumables.contains(sku), activity, payload)
    }

    /** Queries the owned purchases again and applies the verified ones. */
    fun restorePurchases() {
        GoogleBillingManager.queryInventory()
    }

    /** The subscription status to store: 1 when a purchased subscription is in the list, else 0. */
    fun applySubscription(purchases: List<Purchase>): Int {
        // Only the PURCHASED state counts, so pending purchases give 0. One product id matching
        // any subscription id is enough.
        return if (purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED && it.products.any(subscriptions::contains) }) 1 else 0
    }

    fun hasRemoveAdsPurchase(purchases: List<Purchase>): Boolean {
        // A pending remove-ads purchase does not count here, while isRemoveAdsPurchase on its own
        // ignores the state.
        return purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED && isRemoveAdsPurchase(it) }
    }

    fun isRemoveAdsPurchase(purchase: Purchase): Boolean = purchase.products.contains(REMOVE_ADS)
}
