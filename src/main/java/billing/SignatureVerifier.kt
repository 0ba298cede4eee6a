/*
 * Verifies a SHA1withRSA signature over the purchase data's bytes with a public key given as
 * Base64 X.509 bytes.
 */
package billing

import android.util.Base64
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * Checks a purchase's signature against the app's base64 RSA public key. An empty key, purchase
 * data or signature never verifies.
 */
object SignatureVerifier {

    fun verifyPurchase(base64PublicKey: String, signedData: String, signature: String): Boolean {
        if (base64PublicKey.isEmpty() || signedData.isEmpty() || signature.isEmpty()) {
            DebugLog.log(msg = "Purchase verification failed: missing data.")
            return false
        }
        // A key that is not valid Base64 or not an RSA key throws here instead of returning false.
        val publicKey = KeyFactory.getInstance("RSA")
            .generatePublic(X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)))
        val verifier = Signature.getInstance("SHA1withRSA")
        verifier.initVerify(publicKey)
        verifier.update(signedData.toByteArray())
        // A mismatched signature returns false; one that is not valid Base64 throws.
        return verifier.verify(Base64.decode(signature, Base64.DEFAULT))
    }
}
