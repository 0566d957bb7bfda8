/*
 * Handles the result of an interstitial load: a loaded ad gets a FullScreenAdCallback and is
 * passed to onAdLoaded inside an InterAdPair. A failed load only calls onFailed and does not
 * retry.
 */
package ads

import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import nt.test.musicplayerx.utils.adsManager.InterAdPair

class InterstitialLoadCallback (
    private val context: Context,
    private val adsHost: AdUnit,
    private val reloadOnDismiss: Boolean,
    private val onAdLoaded: ((InterAdPair) -> Unit)?,
    private val onDismissed: (() -> Unit)?,
    private val onFailed: (() -> Unit)?,
) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(ad: InterstitialAd) {
        super.onAdLoaded(ad)
        // This is set before onAdLoaded runs, so the ad already handles show and dismiss by the
        // time the caller receives it.
        ad.fullScreenContentCallback = FullScreenAdCallback(
            context,
            adsHost,
            reloadOnDismiss,
            onAdLoaded,
            onDismissed,
            onFailed
        )
        onAdLoaded?.invoke(InterAdPair(ad))
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        onFailed?.invoke()
    }


}
