// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK, not served): an empty
// request built by AdRequest.Builder().build().
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
