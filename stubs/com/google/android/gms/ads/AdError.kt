// Stand-in for com.google.android.gms.ads.AdError (Google Mobile Ads SDK, not served): code and
// message of a failed load or show.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String)
