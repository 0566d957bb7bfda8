/*
 * Starts an interstitial load for an ad unit. It returns without sending a request when c_2.d0 is
 * true or the isInterOpen preference flag is set. All callbacks go to an InterstitialLoadCallback
 * built with this Context. loadInterstitialAd2 is a plain-function form that never passes a
 * failure callback.
 */
package nt.test.musicplayerx.utils.adsManager

import android.content.Context
import androidx.annotation.Keep
import ads.AdPlacement
import ads.AdUnit
import ads.InterstitialLoadCallback
import com.bumptech.glide.c_2
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

@Keep
fun Context.loadInterstitialAd(
    ADUnit: AdUnit,
    shouldReloadOnAdDismiss: Boolean,
    adLoadCallback: ((InterAdPair) -> Unit)?,
    onAdLoaded: (() -> Unit)?,
    onAdFailedToLoad: (() -> Unit)?
) {
    if (c_2.d0(this)) return
    val sharedPref = getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE)
    val isInterOpen = sharedPref.getBoolean("isInterOpen", false)
    if (isInterOpen) return
    InterstitialAd.load(
        this,
        getString((ADUnit as AdPlacement).adUnitId),
        AdRequest.Builder().build(),
        InterstitialLoadCallback(
            this,
            ADUnit,
            shouldReloadOnAdDismiss,
            adLoadCallback,
            onAdLoaded,
            onAdFailedToLoad
        )
    )
}

fun loadInterstitialAd2(
    context: Context,
    adId: AdPlacement,
    shouldReloadOnAdDismiss: Boolean,
    adLoadCallback: ((InterAdPair) -> Unit)?,
    onAdLoaded: (() -> Unit)?
) {
    context.loadInterstitialAd(
        ADUnit = adId,
        shouldReloadOnAdDismiss = shouldReloadOnAdDismiss,
        adLoadCallback = adLoadCallback,
        onAdLoaded = onAdLoaded,
        onAdFailedToLoad = null
    )
}
