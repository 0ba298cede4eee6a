/*
 * Exercises PurchaseUtil and GoogleBillingManager under Robolectric, where no store connection can
 * succeed. connect hands PurchaseUtil an activity and a recording Listener, then idles the main
 * looper so the connection callbacks arrive. The tests check that a failed connection leaves the
 * paid flags off and the price at a fixed fallback. They check that a purchase update whose
 * signature fails yields an empty verified list and grants nothing, and that SignatureVerifier
 * accepts a signature only with the matching key and unchanged data.
 */
package billing

import android.app.Activity
import android.util.Base64
import app.prefs.PixelArtPreferences
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.obtetro.sandboxdemo.pay.PurchaseUtil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.security.KeyPairGenerator
import java.security.Signature

@RunWith(RobolectricTestRunner::class)
class GoogleBillingManagerTest {

    /**
     * Purchase JSON carrying the product id, token and purchaseState 0; the signature test signs
     * and checks this exact string, so both sides must stay byte-identical.
     */
    private val removeAdsJson = JSONObject()
        .put("productId", "com.obtetro.pixelart.remove.ads")
        .put("purchaseToken", "token")
        .put("purchaseState", 0)
        .toString()

    /**
     * Keeps the last value of each callback; null means that callback never fired.
     */
    private class Listener : PurchaseUtil.PurchaseListener {
        var verified: List<Purchase>? = null
        var connectionFailed: Int? = null
        override fun onPurchasesVerified(purchaseList: List<Purchase>) {
            verified = purchaseList
        }
        override fun onConnectionFailed(responseCode: Int) {
            connectionFailed = responseCode
        }
    }

    private fun connect(listener: Listener) {
        // Every test calls this first, and idling afterwards lets the connection result post
        // before anything is asserted.
        PurchaseUtil.initBilling(Robolectric.buildActivity(Activity::class.java).setup().get(), listener)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun freshInstallWithNoStoreStaysUnpaid() {
        val listener = Listener()
        connect(listener)
        PurchaseUtil.restorePurchases()
        ShadowLooper.idleMainLooper()

        // Requires an actual onConnectionFailed call with a non-OK code, not merely the absence of
        // success.
        assertTrue(listener.connectionFailed != null && listener.connectionFailed != BillingClient.BillingResponseCode.OK)
        assertFalse(PixelArtPreferences.isSubscribed)
        assertFalse(PixelArtPreferences.removeAdv)
        // With no store prices loaded, getPrice returns $19.99 for the subscription id.
        assertEquals("$19.99", PurchaseUtil.getPrice("", "com.obtetro.pixelart.subscription.1"))
    }

    @Test
    fun purchaseWhoseSignatureDoesNotVerifyGrantsNothing() {
        val listener = Listener()
        connect(listener)
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()

        // The response code is OK, but the signature does not verify for removeAdsJson under the
        // app's key, so the listener must receive an empty list rather than no call.
        GoogleBillingManager.onPurchasesUpdated(ok, listOf(Purchase(removeAdsJson, "c2lnbmF0dXJl")))

        assertEquals(emptyList<Purchase>(), listener.verified)
        assertFalse(PixelArtPreferences.removeAdv)
    }

    @Test
    fun signatureVerifiesOnlyAgainstTheSigningKey() {
        // A fresh 1024-bit RSA pair for each run, signed with SHA1withRSA and Base64 NO_WRAP, the
        // encodings verifyPurchase is expected to read for both the key and the signature.
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()
        val signature = Signature.getInstance("SHA1withRSA").run {
            initSign(keys.private)
            update(removeAdsJson.toByteArray())
            Base64.encodeToString(sign(), Base64.NO_WRAP)
        }
        val publicKey = Base64.encodeToString(keys.public.encoded, Base64.NO_WRAP)

        assertTrue(SignatureVerifier.verifyPurchase(publicKey, removeAdsJson, signature))
        // Changing one character of the data ("token" to "tokem") must fail, and an empty key must
        // return false rather than throw.
        assertFalse(SignatureVerifier.verifyPurchase(publicKey, removeAdsJson.replace("token", "tokem"), signature))
        assertFalse(SignatureVerifier.verifyPurchase("", removeAdsJson, signature))
    }
}
