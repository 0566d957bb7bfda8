// Stand-in for com.android.billingclient.api.AcknowledgePurchaseParams (Google Play Billing, not
// served).
package com.android.billingclient.api

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder {
        private var token = ""
        fun setPurchaseToken(purchaseToken: String): Builder = apply { token = purchaseToken }
        /**
         * An unset token stays empty here; the library's build throws.
         */
        fun build(): AcknowledgePurchaseParams = AcknowledgePurchaseParams(token)
    }

    companion object {
        @JvmStatic fun newBuilder(): Builder = Builder()
    }
}
