// Stand-in for com.google.android.gms.ads.AdLoader (Google Mobile Ads SDK, not served): a native-ad
// load completes at once, on the main looper, with a NativeAd of plain text fields.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.nativead.NativeAd

class AdLoader private constructor(private val adUnitId: String, private val listener: NativeAd.OnNativeAdLoadedListener?) {

    fun loadAd(request: AdRequest) {
        val l = listener ?: return
        // This stub always succeeds, with fixed text; the library fetches over the network and can
        // fail.
        Handler(Looper.getMainLooper()).post {
            l.onNativeAdLoaded(NativeAd("Music Player", "Ad for $adUnitId", "Open"))
        }
    }

    class Builder(context: Context, private val adUnitId: String) {
        private var listener: NativeAd.OnNativeAdLoadedListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener): Builder = apply { this.listener = listener }

        fun build(): AdLoader = AdLoader(adUnitId, listener)
    }
}
