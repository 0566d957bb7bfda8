// Stand-in for com.android.billingclient.api.BillingClient (Google Play Billing, not served). No Play
// Store: the connection is set up at once; product queries list each asked product with a plain
// price; purchase queries find nothing; a purchase flow ends as canceled by the user; an
// acknowledgement succeeds. Only a test may make it report purchases, by filling [testPurchases].
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {

    var isReady: Boolean = false
        private set

    private val main = Handler(Looper.getMainLooper())

    fun startConnection(stateListener: BillingClientStateListener) {
        // This stub is ready at once, before the setup callback runs; the library reports ready
        // only after Play connects.
        isReady = true
        main.post { stateListener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK)) }
    }

    fun endConnection() {
        isReady = false
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        // Every product asked for comes back here, and subscriptions get a fixed yearly price; the
        // library returns only products that Play knows.
        val list = params.productList.map { product ->
            val offers = if (product.productType == ProductType.SUBS) listOf(
                ProductDetails.SubscriptionOfferDetails(
                    "offer-" + product.productId,
                    ProductDetails.PricingPhases(listOf(ProductDetails.PricingPhase("$9.99", 9_990_000L, "P1Y")))
                )
            ) else null
            ProductDetails(product.productId, product.productType, offers)
        }
        main.post { listener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK), list) }
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val found = ArrayList(testPurchases)
        main.post { listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK), found) }
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val found = ArrayList(testPurchases)
        val result = BillingResult(if (found.isEmpty()) BillingResponseCode.USER_CANCELED else BillingResponseCode.OK)
        main.post { listener?.onPurchasesUpdated(result, if (found.isEmpty()) null else found) }
        return BillingResult(BillingResponseCode.OK)
    }

    /** Acknowledges at once when connected; otherwise reports the service disconnected. */
    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val code = if (isReady) BillingResponseCode.OK else BillingResponseCode.SERVICE_DISCONNECTED
        main.post { listener.onAcknowledgePurchaseResponse(BillingResult(code)) }
    }

    class Builder(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }
        /**
         * This stub accepts a missing listener; the library's build throws.
         */
        fun build(): BillingClient = BillingClient(listener)
    }

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_ALREADY_OWNED = 7
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    companion object {
        /** Purchases the stand-in reports; empty unless a test puts some here. */
        @JvmField
        val testPurchases: MutableList<Purchase> = ArrayList()

        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)
    }
}
