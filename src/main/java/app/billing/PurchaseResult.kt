package app.billing

/** Result of a billing call handed to CallbackAdapter.onBillingResult. */
typealias PurchaseResult = com.android.billingclient.api.BillingResult
