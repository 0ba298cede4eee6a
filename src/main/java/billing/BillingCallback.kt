package billing

import com.android.billingclient.api.Purchase

/**
 * Receives billing events. The manager holds it weakly, so the owner must keep its own reference
 * for events to arrive. Every event does nothing unless overridden.
 */
interface BillingCallback {
    fun onPurchasesVerified(purchaseList: List<Purchase>) {}
    fun onPurchaseError(responseCode: Int, message: String) {}
    fun onPurchaseStateInvalid(state: Int) {}
    fun onDisconnected() {}
    fun onConsumeResult(responseCode: Int) {}
    fun onPurchaseConsumed(
        productId: String,
        payload: String?,
        quantity: Int,
        purchaseState: Int
    ) {}
    fun onSkuPurchased(sku: String, responseCode: Int) {}
    fun onAcknowledged(responseCode: Int) {}
    fun onConnectionFailed(responseCode: Int) {}
    fun onReady() {}
    fun onProductDetailsLoaded() {}
}
