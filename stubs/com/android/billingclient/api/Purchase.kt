// Stand-in for com.android.billingclient.api.Purchase (Google Play Billing, not served): a purchase
// read from its JSON. The app reads the parsed JSON under the shrunk field name `c`.
package com.android.billingclient.api

import org.json.JSONObject

class Purchase(val originalJson: String, val signature: String) {

    @JvmField
    val c: JSONObject = JSONObject(originalJson)

    val purchaseState: Int
        get() = c.optInt("purchaseState", PurchaseState.PURCHASED)

    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}
