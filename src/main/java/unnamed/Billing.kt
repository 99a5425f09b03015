/*
 * Pieces for checking and delivering a purchase: SignatureVerifier checks the purchase JSON
 * against the base64 key that Billing's BillingConnector holds, PurchaseParser turns the same JSON
 * into a Purchase, and the callback classes pass a purchase, error or cancel to a ResultSink.
 * ErrorHandler and FailureFlag receive other failures.
 */
package unnamed

import android.content.Intent
import android.util.Base64
import org.json.JSONObject
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

class IntentResult(@JvmField val code: Int, @JvmField val intent: Intent?)

class PurchaseFlow(@JvmField val billing: Billing)

class Billing(@JvmField val connector: BillingConnector)

/** Holds the app's base64 X.509 RSA public key. */
class BillingConnector(@JvmField val publicKey: String)

object SignatureVerifier {
    @JvmField
    val DEFAULT: SignatureVerifier = this

    /** True when [signature] is the SHA1withRSA signature of [data] under [publicKey]; both base64. */
    @JvmStatic
    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class, InvalidKeyException::class, SignatureException::class)
    fun verify(publicKey: String, data: String, signature: String): Boolean {
        // Malformed base64 throws IllegalArgumentException; bytes that are not an RSA X.509 key
        // throw InvalidKeySpecException.
        val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)))
        val verifier = Signature.getInstance("SHA1withRSA")
        verifier.initVerify(key)
        // The data is signed as its UTF-8 bytes, so reformatted JSON no longer verifies.
        verifier.update(data.toByteArray())
        // A signature that is not valid base64 throws IllegalArgumentException here instead of
        // returning false.
        return verifier.verify(Base64.decode(signature, Base64.DEFAULT))
    }
}

data class Purchase(
    val orderId: String,
    val packageName: String,
    val productId: String,
    val purchaseTime: Long,
    val purchaseState: Int,
    val purchaseToken: String,
    val signature: String,
)

object PurchaseParser {
    @JvmStatic
    fun parse(data: String, signature: String): Purchase {
        // Throws JSONException unless data is a JSON object. Absent keys become "" or 0; for
        // example, data without packageName gives packageName "".
        val json = JSONObject(data)
        return Purchase(
            json.optString("orderId"), json.optString("packageName"), json.optString("productId"),
            json.optLong("purchaseTime"), json.optInt("purchaseState"), json.optString("purchaseToken"), signature,
        )
    }
}

/** The billing response code of a failed purchase. */
class BillingError(val code: Int) : Exception("Billing error $code")

/** The caller's receiver of one purchase, an error, or a cancel. */
interface ResultSink {
    fun onPurchase(purchase: Purchase)
    fun onError(error: Throwable)
    fun onCancel()
}

/** Kind 1 delivers a purchase to the sink, kind 2 an error. */
class ResultCallback(@JvmField val sink: ResultSink, val kind: Int) {
    /**
     * Any kind other than 1 is taken as an error, and a value of the wrong type throws
     * ClassCastException.
     */
    fun invoke(value: Any) = if (kind == 1) sink.onPurchase(value as Purchase) else sink.onError(value as Throwable)
}

/** Kind 0 (the only one) reports the cancel to the sink. */
class CancelCallback(val sink: ResultSink, val kind: Int) {
    /**
     * kind is never read.
     */
    fun invoke() = sink.onCancel()
}

interface ErrorOwner

fun interface ErrorHandler {
    fun invoke(error: Throwable)
}

/** Its monitor guards the FailureFlag. */
class SharedState

class FailureFlag {
    var failed = false
        private set

    fun mark() {
        // Nothing clears the flag again.
        failed = true
    }
}
