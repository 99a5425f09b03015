/*
 * Tests of BillingResultHandler, whose kind decides what its two constructor values are. They fix
 * what each kind must produce: a purchase flow with a result callback, an error handler, a failure
 * flag, and a cancelled scope with queued updates.
 */
package unnamed

import android.content.Intent
import java.io.IOException
import java.security.KeyPairGenerator
import java.security.Signature
import java.util.Base64
import java.util.concurrent.CancellationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PurchaseResultTest {
    class Events : ResultSink {
        val seen = ArrayList<Any>()
        override fun onPurchase(purchase: Purchase) { seen += purchase }
        override fun onError(error: Throwable) { seen += error }
        override fun onCancel() { seen += "cancel" }
    }

    /**
     * Makes a fresh 1024-bit RSA pair per test. The public half goes to the connector as base64
     * X.509 bytes, and the private half signs test data.
     */
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.genKeyPair()
    private val b64 = Base64.getEncoder()
    private val data = """{"orderId":"o1","productId":"pro","purchaseTime":5,"purchaseToken":"t"}"""

    private fun sign(text: String) = b64.encodeToString(Signature.getInstance("SHA1withRSA").run {
        initSign(keys.private); update(text.toByteArray()); sign()
    })

    /**
     * Runs kind 0 with a ResultCallback of kind 1 and returns the one event the sink saw; single()
     * fails the test on none or several.
     */
    private fun result(code: Int, intent: Intent?): Any {
        val events = Events()
        val flow = PurchaseFlow(Billing(BillingConnector(b64.encodeToString(keys.public.encoded))))
        BillingResultHandler(flow, 0, ResultCallback(events, 1)).invoke(IntentResult(code, intent))
        return events.seen.single()
    }

    /**
     * The defaults give a valid purchase: response code 0, the sample data and its signature.
     * Passing null stores a null extra.
     */
    private fun ok(code: Int = 0, data: String? = this.data, signature: String? = sign(this.data)) =
        Intent().putExtra("RESPONSE_CODE", code).putExtra("INAPP_PURCHASE_DATA", data)
            .putExtra("INAPP_DATA_SIGNATURE", signature)

    @Test
    fun signedPurchaseIsDeliveredOthersFail() {
        val purchase = result(-1, ok()) as Purchase
        assertEquals(listOf("o1", "pro", 5L, "t"), listOf(purchase.orderId, purchase.productId, purchase.purchaseTime, purchase.purchaseToken))
        assertEquals(sign(data), purchase.signature)
        // A signature over other text, or data other than what was signed, both give BillingError
        // code 8. A signature that is not base64 gives the decoder's IllegalArgumentException.
        assertEquals(8, (result(-1, ok(signature = sign("{}"))) as BillingError).code)
        assertEquals(8, (result(-1, ok(data = "{}")) as BillingError).code)
        assertTrue(result(-1, ok(signature = "a")) is IllegalArgumentException)
    }

    @Test
    fun missingDataBadCodesAndCancel() {
        assertEquals("Received data is not valid", (result(-1, ok(data = null)) as Exception).message)
        assertEquals("Response code is not valid", (result(-1, ok(code = 3)) as Exception).message)
        // No intent at all is reported as a bad response code, not as missing data.
        assertEquals("Response code is not valid", (result(-1, null) as Exception).message)
        // Result code 1 is rejected even with a valid intent, while 0 reports a cancel.
        assertEquals("Result code is not valid", (result(1, ok()) as Exception).message)
        assertEquals("cancel", result(0, null))
    }
}

class BillingCallbackTest {
    @Test
    fun errorIsForwardedAndIoFailureMarksFlag() {
        val seen = ArrayList<Throwable>()
        val error = RuntimeException()
        BillingResultHandler(object : ErrorOwner {}, 1, ErrorHandler { seen += it }).invoke(error)
        assertEquals(listOf(error), seen)
        val flag = FailureFlag()
        BillingResultHandler(SharedState(), 2, flag).invoke(IOException())
        assertTrue(flag.failed)
    }

    private fun cancel(cause: Throwable?, queued: Int): List<FailedResult> {
        val channel = MessageChannel()
        val acks = List(queued) { Completion().also { channel.offer(UpdateMessage(it)) } }
        val causes = ArrayList<Throwable?>()
        // Kind 3 passes the cause to the cancel handler, closes the channel and fails each queued
        // update's ack; the asserts below check all three.
        BillingResultHandler(CancelHandler { causes += it }, 3, ScopeHolder(channel)).invoke(cause)
        assertEquals(listOf(cause), causes)
        assertFalse(channel.offer(UpdateMessage(Completion())))
        assertEquals(EmptyResult, channel.poll())
        return acks.map { it.result as FailedResult }
    }

    @Test
    fun cancelledScopeFailsQueuedUpdates() {
        val failed = cancel(null, 2)
        assertEquals(2, failed.size)
        for (f in failed) {
            assertTrue(f.failure is CancellationException)
            // A null cause becomes a CancellationException with this message, and the failure is
            // marked as not handled.
            assertEquals("DataStore scope was cancelled before updateData could complete", f.failure.message)
            assertFalse(f.handled)
        }
        val cause = IOException()
        // A given cause is passed through as the failure itself.
        assertEquals(cause, cancel(cause, 1).single().failure)
        assertTrue(cancel(null, 0).isEmpty())
    }
}
