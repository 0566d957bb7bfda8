/*
 * Handles the async replies that BillingManager starts, choosing the branch by the mode fixed at
 * creation. It stores product lists on the owner and notifies the owner's listener. One class
 * serves both query kinds.
 */
package billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

class ResponseForwarder(
    val owner: BillingManager,
    val mode: Int
) : ProductDetailsResponseListener, PurchasesResponseListener {

    /**
     * Mode 0 means in-app details and any other mode means subscriptions. A failed response leaves
     * the stored list unchanged and notifies nobody.
     */
    override fun onProductDetailsResponse(billingResult: BillingResult, productList: List<ProductDetails>) {
        when (mode) {
            0 -> {
                if (billingResult.responseCode == 0) {
                    owner.inAppProducts = productList
                    owner.listener?.onInAppProductsLoaded()
                }
            }
            else -> {
                if (billingResult.responseCode == 0) {
                    owner.subsProducts = productList
                    owner.listener?.onSubsProductsLoaded(productList)
                }
            }
        }
    }

    /**
     * Mode 2 means in-app purchases and any other mode means subscriptions. The in-app callback
     * fires on every outcome without the list. The subscription callback gets the list only when
     * the query succeeded and found purchases, and null otherwise.
     */
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchasesList: List<Purchase>) {
        val listener = owner.listener
        when (mode) {
            2 -> {
                if (billingResult.responseCode == 0) {
                    if (purchasesList.size > 0) listener?.onInAppPurchasesChecked() else listener?.onInAppPurchasesChecked()
                } else {
                    listener?.onInAppPurchasesChecked()
                }
            }
            else -> {
                if (billingResult.responseCode == 0) {
                    if (purchasesList.size > 0) listener?.onSubsPurchasesChecked(purchasesList) else listener?.onSubsPurchasesChecked(null)
                } else {
                    listener?.onSubsPurchasesChecked(null)
                }
            }
        }
    }
}
