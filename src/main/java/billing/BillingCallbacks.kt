/*
 * A listener made of default methods that maps BillingManager's events onto the screens' hook
 * names, so an implementer overrides only the hooks it needs and every other event does nothing.
 */
package billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

/**
 * Listener of BillingManager. BillingManager reports through the first eight members; LauncherActivity
 * and PremiumActivity override the same events under their own names, to which those members pass
 * them on.
 */
interface BillingCallbacks {
    fun onUserCanceled() = onPurchaseCancelled()
    fun onBillingUnavailable() = onBillingError()
    /**
     * An item that is already owned fires two hooks in this order: subscription required, then
     * acknowledged.
     */
    fun onItemAlreadyOwned() {
        onSubscriptionRequired()
        onPurchaseAcknowledged()
    }
    /**
     * The cast checks only that the object is a List; an element that is not a Purchase fails
     * later, when a receiver reads it.
     */
    @Suppress("UNCHECKED_CAST")
    fun onPurchasesReceived(purchases: MutableList<*>) = onPurchasesUpdated(purchases as List<Purchase>)
    fun onInAppProductsLoaded() {}
    /**
     * The products are copied into a new ArrayList, so the hook gets a list that is separate from
     * the caller's.
     */
    @Suppress("UNCHECKED_CAST")
    fun onSubsProductsLoaded(products: List<*>) = onProductDetailsLoaded(ArrayList(products as List<ProductDetails>))
    fun onInAppPurchasesChecked() {}
    /** Owned subscriptions: a non-empty list, or null when none was found or the query failed. */
    @Suppress("UNCHECKED_CAST")
    fun onSubsPurchasesChecked(purchases: List<*>?) {
        // Both hooks get the same list, and null reaches both unchanged.
        onProductsLoaded(purchases as List<Any>?)
        onPurchasesRestored(purchases as List<Purchase>?)
    }

    // Names used by the screens.
    fun onPurchaseCancelled() {}
    fun onBillingError() {}
    fun onSubscriptionRequired() {}
    fun onPurchaseAcknowledged() {}
    fun onPurchasesUpdated(purchases: List<Purchase>?) {}
    fun onProductDetailsLoaded(products: ArrayList<ProductDetails>) {}
    fun onProductsLoaded(products: List<Any>?) {}
    fun onPurchasesRestored(updatedList: List<Purchase>?) {}
    fun onBillingReady() {}
    fun onBillingDisconnected() {}
    fun onAdShown() {}
    fun onAdDismissed() {}
    fun onAdClicked() {}
    fun onRewardEarned() {}
}
