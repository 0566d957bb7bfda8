/*
 * Connects a Play Billing client for an activity and, once setup succeeds, queries product details
 * and owned purchases for the in-app and subscription SKU lists, reporting to a BillingCallbacks
 * listener. Each async reply goes to a ResponseForwarder whose mode number says which query it
 * answers. That forwarder writes loaded product lists back into this manager. Purchase updates and
 * setup errors reach the listener directly, and endConnection drops every reference.
 */
package billing

import android.app.Activity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

class BillingManager(
    var activity: Activity?, var listener: BillingCallbacks?,
    var subsSkus: ArrayList<String>?,
) {
    /**
     * The constructor does not set this, so in-app queries run only if it is assigned before setup
     * finishes. A client that is ready at once reports setup while still in init, when this is
     * still null.
     */
    var inAppSkus: ArrayList<String>? = null
    var inAppProducts: List<*>? = null
    var subsProducts: List<*>? = null

    /**
     * Stays null when no activity was given, and then no connection or query happens.
     */
    var billingClient: BillingClient? = null
    init {
        if (activity != null) {
            val client = BillingClient.newBuilder(activity!!)
                .setListener(PurchasesUpdatedListener { result, purchases -> onPurchasesUpdated(result, purchases) })
                .build()
            this.billingClient = client

            // Every branch ends in handleSetupResult, so the listener is told the outcome.
            if (client.isReady) {
                handleSetupResult(BillingResult(BillingClient.BillingResponseCode.OK))
            } else {
                client.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(result: BillingResult) = handleSetupResult(result)
                    override fun onBillingServiceDisconnected() {}
                })
            }
        }
    }

    /**
     * The manager's own references are cleared even when no client exists.
     */
    fun endConnection() {
        billingClient?.endConnection()
        activity = null
        listener = null
        inAppSkus = null
        subsSkus = null
        billingClient = null
    }

    /**
     * Codes 0, 1, 3 and 7 are the library's OK, user canceled, billing unavailable and item
     * already owned, and any other code is ignored. On OK up to four queries start: modes 0 and 1
     * for in-app and subscription details, and 2 and 3 for in-app and subscription purchases.
     */
    fun handleSetupResult(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            0 -> {
                if (inAppSkus != null) {
                    billingClient!!.queryProductDetailsAsync(productParams(inAppSkus!!, "inapp"), ResponseForwarder(this, 0))
                }

                if (subsSkus != null) {
                    billingClient!!.queryProductDetailsAsync(productParams(subsSkus!!, "subs"), ResponseForwarder(this, 1))
                }

                if (inAppSkus != null) {
                    billingClient!!.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder().setProductType("inapp").build(), ResponseForwarder(this, 2)
                    )
                }
                if (subsSkus != null) {
                    billingClient!!.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder().setProductType("subs").build(), ResponseForwarder(this, 3)
                    )
                }
            }

            1 -> {
                listener?.onUserCanceled()
            }

            3 -> {
                listener?.onBillingUnavailable()
            }

            7 -> {
                listener?.onItemAlreadyOwned()
            }
        }
    }

    private fun productParams(skus: List<String>, type: String): QueryProductDetailsParams {
        val products = ArrayList<QueryProductDetailsParams.Product>()
        for (sku in skus) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(sku).setProductType(type).build())
        }
        return QueryProductDetailsParams.newBuilder().setProductList(products).build()
    }

    /**
     * Only an OK result with a non-null list reaches onPurchasesReceived.
     */
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<*>?) {
        when(billingResult.responseCode) {
            0 -> purchases?.let { listener?.onPurchasesReceived(it as MutableList<*>) }
            1 -> listener?.onUserCanceled()
            7 -> listener?.onItemAlreadyOwned()
        }
    }
}
