// Stand-in for com.android.billingclient.api.QueryPurchasesParams (Google Play Billing, not served).
package com.android.billingclient.api

class QueryPurchasesParams private constructor(val productType: String) {
    class Builder {
        private var type = ""
        fun setProductType(productType: String): Builder = apply { type = productType }
        /**
         * An unset type stays empty here; the library throws.
         */
        fun build(): QueryPurchasesParams = QueryPurchasesParams(type)
    }

    companion object {
        @JvmStatic fun newBuilder(): Builder = Builder()
    }
}
