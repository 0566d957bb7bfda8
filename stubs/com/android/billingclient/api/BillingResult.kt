// Stand-in for com.android.billingclient.api.BillingResult (Google Play Billing, not served).
package com.android.billingclient.api

class BillingResult(val responseCode: Int, val debugMessage: String = "")
