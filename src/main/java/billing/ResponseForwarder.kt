package billing

import l3.h_2
import l3.o_2
import l3.p_2

class ResponseForwarder(
    val owner: BillingManager,
    val mode: Int
) : o_2, p_2 {

    /**
     * Mode 0 stores the list as in-app products and any other mode as subscription products. The
     * list is kept only when the result code is 0.
     */
    override fun a(billingResult: h_2, productList: ArrayList<*>) {
        when (mode) {
            0 -> {
                if (billingResult.a == 0) {
                    owner.inAppProducts = productList
                    owner.listener?.onInAppProductsLoaded()
                }
            }
            else -> {
                if (billingResult.a == 0) {
                    owner.subsProducts = productList
                    owner.listener?.onSubsProductsLoaded(productList)
                }
            }
        }
    }

    /**
     * Mode 2 reports in-app purchases, and every other mode reports subscriptions.
     */
    override fun b(billingResult: h_2, purchasesList: List<*>) {
        val listener = owner.listener
        when (mode) {
            2 -> {
                if (billingResult.a == 0) {
                    if (purchasesList.size > 0) listener?.onInAppPurchasesChecked() else listener?.onInAppPurchasesChecked()
                } else {
                    listener?.onInAppPurchasesChecked()
                }
            }
            else -> {
                if (billingResult.a == 0) {
                    // An empty list and a failed query both reach the listener as null, so the
                    // listener only ever receives a non-empty list.
                    if (purchasesList.size > 0) listener?.onSubsPurchasesChecked(purchasesList) else listener?.onSubsPurchasesChecked(null)
                } else {
                    listener?.onSubsPurchasesChecked(null)
                }
            }
        }
    }
}
