/*
 * Wraps a single Play Billing client in one object. initialize stores the SKU lists, key and a
 * weakly held callback, builds the client once and connects. Each successful connection starts the
 * product-details queries and an owned-purchases query. Purchases from the store's update listener
 * and from inventory queries pass a signature check. handlePurchases then acknowledges
 * subscription and non-consumable items or consumes consumable ones, and results flow out through
 * the callback and PixelArtPreferences. initialize must run before the other calls, since
 * base64KEY is lateinit and runWhenConnected drops actions while no client exists.
 */
package billing

import app.analytics.EventTracker
import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.calvofen.by.wallpaper.module_api.bean.BeanParseSku
import com.google.gson.Gson
import com.obtetro.sandboxdemo.pay.PurchaseUtil
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import app.prefs.PixelArtPreferences

object GoogleBillingManager : PurchasesUpdatedListener, ConsumeResponseListener {

    private val gson = Gson()
    /**
     * Counts the two async purchase queries in queryInventory, one for subscriptions and one for
     * in-app items; a new latch is created before each run because a latch cannot be reset once it
     * reaches zero.
     */
    private var purchaseLatch = CountDownLatch(2) // 2个请求：订阅+一次性商品

    private var billingClient: BillingClient? = null
    /**
     * Maps product id to details; queryProductDetails callbacks fill it, and purchase() and
     * getProductDetails read it, so a product whose details have not arrived yet makes purchase()
     * report an error.
     */
    private val productDetailsMap = ConcurrentHashMap<String, ProductDetails>()
    /**
     * Reading this before initialize sets it throws UninitializedPropertyAccessException; both
     * verify paths catch exceptions and count them as a failed check.
     */
    private lateinit var base64KEY: String
    private var sandbox: Boolean = false
    private var debugMode: Boolean = false
    /**
     * SKU of the flow last launched by purchase(); handlePurchases uses it to choose between
     * acknowledging and consuming, and onPurchasesUpdated resets it to null after every result.
     */
    private var currentSku: String? = null
    private var payload: String? = null

    private val consumableSkus = ArrayList<String>()
    private val nonConsumableSkus = ArrayList<String>()
    private val subscriptionSkus = ArrayList<String>()

    /**
     * Held weakly, so events stop without notice once the owner drops its reference; every call
     * site goes through ?.get()?. and so tolerates a collected callback.
     */
    private var callback: WeakReference<BillingCallback>? = null
    /**
     * Purchases verified in the latest OK onPurchasesUpdated; onConsumeResponse searches only this
     * list by token, so a consume of any other purchase raises onConsumeResult but no
     * onPurchaseConsumed.
     */
    private val verifiedPurchases: MutableList<Purchase> = mutableListOf()
    /**
     * When false, handlePurchases leaves consumable purchases unconsumed.
     */
    private var autoConsume: Boolean = true

    fun initialize(
        debug: Boolean,
        sandboxMode: Boolean,
        context: Context,
        consumables: List<String>?,
        nonConsumables: List<String>?,
        subscriptions: List<String>?,
        consume: Boolean,
        callback: BillingCallback?,
        base64Key: String
    ) {
        DebugLog.log(msg = "setUp GoogleBillingClient start...")
        // A repeat call while connected only swaps in the new callback and reports ready; the SKU
        // lists, key and flags passed this time are not applied.
        if (billingClient?.isReady == true) {
            DebugLog.log(msg = "BillingClient already ready")
            this.callback = WeakReference(callback)
            this.callback?.get()?.onReady()
            return
        }
        DebugLog.debugEnabled = debug
        autoConsume = consume
        this.callback = WeakReference(callback)
        base64KEY = base64Key
        sandbox = sandboxMode
        debugMode = debug
        // The lists are appended to, not replaced; repeated ids do not change the contains()
        // checks in handlePurchases.
        consumables?.let { consumableSkus.addAll(it) }
        nonConsumables?.let { nonConsumableSkus.addAll(it) }
        subscriptions?.let { subscriptionSkus.addAll(it) }

        // Built once and reused, so a later call after a disconnect only reconnects the existing
        // client.
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(context)
                .setListener(this)
                .enablePendingPurchases()
                .build()
        }
        startConnection(null)
    }

    /**
     * onReady runs only after a successful setup, once the product and purchase queries have been
     * started but not finished; on failure it is dropped and the callback gets onConnectionFailed
     * instead.
     */
    private fun startConnection(onReady: Runnable? = null) {
        EventTracker.logEvent("iap", "connect start...")
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                EventTracker.logEvent("iap", "connect end... ${billingResult.responseCode} ... ${billingResult.debugMessage}")
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    callback?.get()?.onReady()
                    querySkuDetails(
                        consumableSkus,
                        nonConsumableSkus,
                        subscriptionSkus
                    )
                    // The client is ready inside this callback, so runWhenConnected in
                    // queryInventory runs its action at once instead of reconnecting again.
                    queryInventory()
                    onReady?.run()
                } else {
                    callback?.get()?.onConnectionFailed(billingResult.responseCode)
                }
            }

            // Nothing reconnects here; the next runWhenConnected call starts a new connection.
            override fun onBillingServiceDisconnected() {
                EventTracker.logEvent("iap", "disconnected...")
                callback?.get()?.onDisconnected()
            }
        })
    }

    /**
     * Runs the action now when the client is ready, otherwise defers it to the next successful
     * connection; with no client at all the action is dropped without notice.
     */
    private fun runWhenConnected(action: Runnable) {
        val client = billingClient ?: return
        if (client.isReady) {
            action.run()
        } else {
            startConnection(action)
        }
    }

    /**
     * Consumables and non-consumables share one "inapp" query, e.g. two consumables plus one
     * non-consumable give a single query of three products; subscriptions get their own "subs"
     * query.
     */
    private fun querySkuDetails(consumables: List<String>?, nonConsumables: List<String>?, subscriptions: List<String>?
    ) {
        DebugLog.log(msg = "querySkuDetail start ==")
        val inAppSkus = ArrayList<String>()
        consumables?.let { inAppSkus.addAll(it) }
        nonConsumables?.let { inAppSkus.addAll(it) }
        if (inAppSkus.size > 0) {
            DebugLog.log(msg = "消耗品")
            queryProductDetails(inAppSkus, "inapp")
        }
        // Unlike the in-app branch, this runs even for an empty list, and queryProductDetails then
        // returns early.
        subscriptions?.let {
            DebugLog.log(msg = "订阅")
            queryProductDetails(it, "subs")
        }
        DebugLog.log(msg = "querySkuDetail end ==")
    }

    /**
     * Sends one request for the whole list. On OK each returned product is stored by id, replacing
     * older details, and onProductDetailsLoaded fires once per successful request, so twice when
     * both types are queried; other codes are only logged.
     */
    private fun queryProductDetails(skuList: List<String>, type: String) {
        if (skuList.isEmpty()) return
        val productList = ArrayList<QueryProductDetailsParams.Product>()
        for (id in skuList) {
            DebugLog.log(msg = "queryProductDetailsAsync sku == $id")
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(id)
                    .setProductType(type)
                    .build()
            )
        }

        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()

        billingClient?.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            DebugLog.log(msg = "查询可购买商品信息 queryProductDetailsAsync billingResult == ${billingResult.responseCode} + ${billingResult.debugMessage} \n productDetailsList ${productDetailsList.size} = $productDetailsList")
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                for (skuDetails in productDetailsList) {
                    DebugLog.log(msg = "exist sku ==  $skuDetails")
                    DebugLog.log(msg = "\n\n\n\n\n")
                    productDetailsMap.put(skuDetails.productId, skuDetails)
                }
                callback?.get()?.onProductDetailsLoaded()
            }
        }
    }

    /**
     * Collects subscription and in-app purchases into one list and updates subStatus and removeAdv
     * from the validly signed ones as each query returns. It then re-verifies the combined list
     * and passes it to handlePurchases.
     */
    fun queryInventory() {
        // 允许在“已连接”或“连接中”状态下发起，内部会等连接完成
        runWhenConnected {
            val queryPurchases = ArrayList<Purchase>()
            val client = billingClient

            if (client != null) {
                // The subscription branch counts down either in its callback or at once when
                // subscriptions are unsupported, so both paths reach zero after exactly two
                // counts.
                purchaseLatch = CountDownLatch(2)
                // --- 订阅 ---
                if (client.isFeatureSupported("subscriptions").responseCode == BillingClient.BillingResponseCode.OK) {
                    val subsParams = QueryPurchasesParams.newBuilder().setProductType("subs").build()
                    client.queryPurchasesAsync(subsParams) { billingResult, purchases ->
                        DebugLog.log(msg = "billingClient productType subs == ${billingResult.responseCode} purchases = $purchases")
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            // Both callbacks add to queryPurchases, so this status is computed
                            // from what has arrived so far: only subscriptions if this callback
                            // runs first, or in-app purchases as well otherwise.
                            queryPurchases.addAll(purchases)
                            PurchaseUtil.applySubscription(ArrayList(queryPurchases.filter { hasValidSignature(it) })).also { status ->
                                setGlobalSubStatus(status)
                            }
                        }
                        // Counted down on any response code, so a failed query still lets await()
                        // return.
                        purchaseLatch.countDown()
                    }
                } else {
                    // 不支持订阅时没有回调，直接计数
                    purchaseLatch.countDown()
                }

                // --- 一次性（含消耗/非消耗）---
                val iapParams = QueryPurchasesParams.newBuilder().setProductType("inapp").build()
                client.queryPurchasesAsync(iapParams) { billingResult, purchases ->
                    DebugLog.log(msg = "billingClient productType inApp == ${billingResult.responseCode}   purchases = $purchases")
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        queryPurchases.addAll(purchases)
                        // As with the subscription callback, the list may already hold
                        // subscription purchases, depending on which query answered first.
                        val removeAdFlag = PurchaseUtil.hasRemoveAdsPurchase(ArrayList(queryPurchases.filter { hasValidSignature(it) }))
                        PixelArtPreferences.removeAdv = removeAdFlag
                    }
                    purchaseLatch.countDown()
                }

                // --- 等待两个查询完成 ---
                purchaseLatch.await()
            }

            // Reached after both counts, or with an empty list when the client was null, so
            // queryPurchases here holds the combined results.
            DebugLog.log(msg = "verify pre inventory itemSize  == ${queryPurchases.size} ")

            // An exception from the verifier counts as a failed check and drops that purchase;
            // this local name shadows the verifiedPurchases field, which stays unchanged.
            val verifiedPurchases = queryPurchases.filter { purchase ->
                try {
                    SignatureVerifier.verifyPurchase(base64KEY, purchase.originalJson, purchase.signature)
                } catch (e: Exception) {
                    DebugLog.log(msg = "inventory verity failed == msg = ${e.message}  productId = ${purchase.products}")
                    false
                }
            }
            DebugLog.log(msg = "verity end inventory itemSize  == ${verifiedPurchases.size} ")

            if (debugMode) {
                verifiedPurchases.forEach { DebugLog.log(msg = "inventory item is  == $it") }
            }

            DebugLog.log(msg = "--1purchaseList : $verifiedPurchases")
            handlePurchases(verifiedPurchases)
        }
    }

    /**
     * Same check as the inventory filter but without logging: any exception, including one from an
     * unset key, yields false.
     */
    private fun hasValidSignature(purchase: Purchase): Boolean {
        return try {
            SignatureVerifier.verifyPurchase(base64KEY, purchase.originalJson, purchase.signature)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Only PURCHASED entries are processed, and every other state goes to onPurchaseStateInvalid.
     * The branch is chosen by currentSku, not by the purchase's own product ids, so while
     * currentSku is null no purchase is acknowledged or consumed.
     */
    private fun handlePurchases(purchaseList: List<Purchase>) {
        DebugLog.log(msg = "--in handlePurchase purchase purchaseList :$purchaseList")
        for (purchase in purchaseList) {
            DebugLog.log(msg = "--purchase in purchaseList")
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                DebugLog.log(msg = "--purchase.purchaseState = PURCHASED -- currentSku = $currentSku")
                if (subscriptionSkus.contains(currentSku) || nonConsumableSkus.contains(currentSku)) {
                    DebugLog.log(msg = "--sku not contains")
                    if (!purchase.isAcknowledged) {
                        DebugLog.log(msg = "--purchase.isAcknowledged")
                        val ackParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                        // The acknowledge result is reported first. Only on OK is removeAdv set
                        // for the remove-ads product, or for other products subStatus is
                        // recomputed from the whole purchaseList and written only when it changes.
                        billingClient?.acknowledgePurchase(ackParams) { result ->
                            callback?.get()?.onAcknowledged(result.responseCode)
                            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                                if (PurchaseUtil.isRemoveAdsPurchase(purchase)) {
                                    PixelArtPreferences.removeAdv = true
                                    callback?.get()?.onSkuPurchased("com.obtetro.pixelart.remove.ads", 0)
                                }else{
                                    val status = PurchaseUtil.applySubscription(purchaseList)
                                    if (PixelArtPreferences.subStatus != status) {
                                        PixelArtPreferences.subStatus = status
                                    }
                                }
                            }
                            DebugLog.log(msg = "--acknowledge purchase item == ${result.responseCode}")
                        }
                    }
                } else if (consumableSkus.contains(currentSku)) {
                    // For consumables the consume happens only while autoConsume is true;
                    // otherwise the purchase is left as is.
                    if (autoConsume) {
                        DebugLog.log(msg = "--isAutoConsume")
                        consumePurchase(purchase)
                    }
                }
            } else {
                DebugLog.log(msg = "onPurchaseStateError")
                callback?.get()?.onPurchaseStateInvalid(purchase.purchaseState)
            }
        }
    }

    /**
     * Consumption is asynchronous: the result arrives in onConsumeResponse because this object is
     * passed as the listener.
     */
    private fun consumePurchase(purchase: Purchase) {
        runWhenConnected {
            val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            billingClient?.consumeAsync(consumeParams, this)
        }
    }

    /**
     * Each matching purchase's JSON is parsed into BeanParseSku to report its product id and
     * quantity, together with the payload from the latest purchase() call; the consume response
     * code goes into the purchaseState parameter.
     */
    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        DebugLog.log(msg = "consumeAsync,response code is ${billingResult.responseCode}")
        callback?.get()?.onConsumeResult(billingResult.responseCode)
        for (purchase in verifiedPurchases) {
            if (purchase.purchaseToken == purchaseToken) {
                val beanSku = gson.fromJson(purchase.originalJson, BeanParseSku::class.java)
                callback?.get()?.onPurchaseConsumed(
                    beanSku.productId,
                    payload,
                    beanSku.quantity,
                    billingResult.responseCode
                )
            }
        }
    }

    /**
     * Does not wait for a connection and returns early only when no client exists. For each owned
     * remove-ads purchase it starts a consume and clears removeAdv at once, before the consume
     * result arrives.
     */
    fun restorePurchases() {
        val client = billingClient ?: return
        val iapParams = QueryPurchasesParams.newBuilder().setProductType("inapp").build()
        client.queryPurchasesAsync(iapParams) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                for (purchase in purchases) {
                    if (PurchaseUtil.isRemoveAdsPurchase(purchase)) {
                        consumePurchase(purchase)
                        PixelArtPreferences.removeAdv = false
                    }
                }
            }
        }
    }

    /**
     * Launches the store flow for a product whose details are already loaded; the outcome arrives
     * later in onPurchasesUpdated, and an unknown id reports onPurchaseError(-1, ...) instead.
     */
    fun purchase(sku: String, isSubscription: Boolean, activity: Activity, payload: String?) {
        runWhenConnected {
            if (debugMode) {
                for (entry in productDetailsMap.entries) {
                    DebugLog.log(msg = "hashMap exist sku == ${entry.key}")
                }
            }
            this.autoConsume = isSubscription
            // Stored for onPurchaseConsumed, which reports the payload of the most recent
            // purchase() call.
            this.payload = payload

            if (productDetailsMap.containsKey(sku)) {
                currentSku = sku
                val productDetail = productDetailsMap[sku]
                DebugLog.log(msg = "current skuDetail = $productDetail")
                productDetail?.let {
                    val productType = productDetail.productType
                    var offerToken = ""
                    // Only subscriptions get an offer token, taken from the first offer in the
                    // list; in-app products keep the empty string, and so does a subscription that
                    // has no offers.
                    when (productType) {
                        "subs" -> {
                            val subscriptionOfferDetailsList = productDetail.subscriptionOfferDetails
                            subscriptionOfferDetailsList?.takeIf { it.isNotEmpty() }?.let {
                                val offerDetails = subscriptionOfferDetailsList[0]
                                offerToken = offerDetails.offerToken ?: ""
                            }
                        }
                    }
                    val productDetailsParamsList = listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setOfferToken(offerToken)
                            .setProductDetails(productDetail)
                            .build()
                    )

                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build()

                    DebugLog.log(msg = "purchase_start source ====")
                    billingClient?.launchBillingFlow(activity, billingFlowParams)
                }
            } else {
                callback?.get()?.onPurchaseError(-1, "skuHashMap don't contains this sku")
                DebugLog.log(msg = "purchase error -- skuHashMap don't contains this sku")
            }
        }
    }

    /**
     * Writes subStatus on every call, whereas the acknowledge path in handlePurchases writes it
     * only when it changes.
     */
    private fun setGlobalSubStatus(it: Int) {
        DebugLog.log(msg = "settingGlobalSubStatus -- $it")
        PixelArtPreferences.subStatus = it
    }

    /**
     * Returns null for any id whose details have not been loaded.
     */
    fun getProductDetails(sku: String): ProductDetails? {
        return if (productDetailsMap.containsKey(sku)) {
            productDetailsMap[sku]
        } else null
    }

    /**
     * Only an OK result with a non-null list is processed: the field list is cleared, refilled
     * with purchases whose signatures verify, passed to handlePurchases and then to
     * onPurchasesVerified. A purchase whose check throws is reported through onPurchaseError(0,
     * ...), while one that simply fails the check is dropped silently.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchaseList: List<Purchase>?) {
        EventTracker.logEvent("iap", "onPurchasesUpdated responseCode is ${when(billingResult.responseCode){
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                "SERVICE_DISCONNECTED"
            }
            BillingClient.BillingResponseCode.OK -> {
                "purchase success"
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                "purchase cancel"
            }
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                "SERVICE_UNAVAILABLE"
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                "purchase already owned"
            }
            BillingClient.BillingResponseCode.ERROR -> {
                "purchase error"
            }
            else -> {
                "${billingResult.responseCode}"
            }
        }}")
        EventTracker.logEvent("iap", "onPurchasesUpdated purchases size is ${purchaseList?.size}")
        // Every code other than OK reaches the callback as onPurchaseError; USER_CANCELED,
        // ITEM_UNAVAILABLE and ITEM_ALREADY_OWNED get fixed messages and the rest use the result's
        // debug message.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (purchaseList != null) {
                    verifiedPurchases.clear()
                    for (purchase in purchaseList) {
                        try {
                            EventTracker.logEvent("iap", "purchase verify originalJson == ${purchase.originalJson}")
                            EventTracker.logEvent("iap", "purchase verify signature == ${purchase.signature}")
                            if (SignatureVerifier.verifyPurchase(
                                    base64KEY,
                                    purchase.originalJson,
                                    purchase.signature
                                )
                            ) {
                                EventTracker.logEvent("iap", "purchase item verity success")
                                EventTracker.logEvent("iap", "purchase item == $purchase")
                                verifiedPurchases.add(purchase)
                            }
                        } catch (e: Exception) {
                            EventTracker.logEvent("iap", "purchase verify failed == ${e.message}")
                            callback?.get()?.onPurchaseError(0, "purchase verify failed == ${e.message}")
                        }
                    }
                    handlePurchases(verifiedPurchases)
                    callback?.get()?.onPurchasesVerified(verifiedPurchases)
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                callback?.get()?.onPurchaseError(billingResult.responseCode, "USER_CANCELED")
            }
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                callback?.get()?.onPurchaseError(billingResult.responseCode, "ITEM_UNAVAILABLE")
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                callback?.get()?.onPurchaseError(billingResult.responseCode, "ITEM_ALREADY_OWNED")
            }
            else -> {
                callback?.get()?.onPurchaseError(billingResult.responseCode, billingResult.debugMessage)
            }
        }
        // Reset after every result, whatever its code, so later handlePurchases calls see null
        // until purchase() sets a new SKU.
        currentSku = null
    }
}
