/*
 * Robolectric tests of BillingManager, where BillingClient.testPurchases is a static list that
 * decides which purchases the client reports. Each test builds a manager with a Recorder as its
 * callbacks and idles the main looper so the connect and product queries deliver their results. It
 * then drives a purchase through buy. The list is shared static state, so it is cleared after
 * every test; a purchase left in it would show up as owned in the next test.
 */
package billing

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingManagerTest {

    /** Records what BillingManager reports under the names LauncherActivity and PremiumActivity use. */
    class Recorder : BillingCallbacks {
        /**
         * Only the owned and canceled callbacks append here, so tests can assert the order of
         * exactly those two events.
         */
        val calls = ArrayList<String>()
        /**
         * Starts as a non-null list so that assertNull(owned) proves onProductsLoaded actually ran
         * and delivered null, rather than never running.
         */
        var owned: List<Any>? = listOf("unset")
        var products: List<ProductDetails>? = null
        var bought: List<Purchase>? = null
        override fun onProductsLoaded(products: List<Any>?) { calls += "owned"; owned = products }
        override fun onProductDetailsLoaded(products: ArrayList<ProductDetails>) { this.products = products }
        override fun onPurchasesUpdated(purchases: List<Purchase>?) { bought = purchases }
        override fun onPurchaseCancelled() { calls += "canceled" }
    }

    /**
     * setup() drives the activity through create, start and resume, so launchBillingFlow receives
     * a live activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun clear() = BillingClient.testPurchases.clear()

    /**
     * Builds the flow params from the first loaded product and its first subscription offer token.
     * It throws if onProductDetailsLoaded has not run yet, so callers must idle the looper after
     * constructing the manager.
     */
    private fun buy(manager: BillingManager, listener: Recorder) {
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(listener.products!!.first())
                .setOfferToken(listener.products!!.first().subscriptionOfferDetails!!.first().offerToken).build()
        )).build()
        manager.billingClient!!.launchBillingFlow(activity, params)
        // Runs the purchase result that the flow posted to the main looper before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun defaultAnswerOwnsNothingAndBuysNothing() {
        val listener = Recorder()
        val manager = BillingManager(activity, listener, arrayListOf("yearly_sub"))
        // Construction only starts asynchronous work; without this idle, products and owned would
        // still hold their initial values.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("yearly_sub", listener.products!!.single().productId)
        // LauncherActivity clears the premium flag on a null list of owned subscriptions.
        assertNull(listener.owned)
        buy(manager, listener)
        // "owned" comes first because the owned query finishes during construction, while the
        // cancel only arrives from the flow started in buy.
        assertEquals(listOf("owned", "canceled"), listener.calls)
        assertNull(listener.bought)
    }

    @Test
    fun purchaseReportedByTheTestReachesTheListener() {
        val purchase = Purchase("""{"productId":"yearly_sub","purchaseState":1,"acknowledged":true}""", "")
        // Added before the manager exists, so the first owned query already sees it.
        BillingClient.testPurchases.add(purchase)
        val listener = Recorder()
        val manager = BillingManager(activity, listener, arrayListOf("yearly_sub"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(purchase), listener.owned)
        buy(manager, listener)
        assertEquals(listOf(purchase), listener.bought)
        // A successful flow must report the purchase without also signalling a cancel.
        assertTrue(listener.calls.none { it == "canceled" })
    }
}
