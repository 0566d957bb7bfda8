package ads

import android.content.Context
import com.bumptech.glide.c_2
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import nt.test.musicplayerx.utils.adsManager.InterAdPair
import nt.test.musicplayerx.utils.adsManager.loadInterstitialAd

class FullScreenAdCallback(
    private val context: Context,
    private val adsHost: AdUnit,
    private val reloadOnDismiss: Boolean,
    private val onAdLoaded: ((InterAdPair) -> Unit)?,
    private val onDismissed: (() -> Unit)?,
    private val onFailed: (() -> Unit)?,
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        // onDismissed runs before the on-screen flag is cleared and before any reload.
        onDismissed?.invoke()
        // Records that no interstitial is on screen any more
        c_2.A0(context, false)
        // With reloadOnDismiss the same callbacks are passed on, so every later ad also reloads
        // after dismissal.
        if (reloadOnDismiss) {
            context.loadInterstitialAd(adsHost, reloadOnDismiss, onAdLoaded, onDismissed, onFailed)
        }
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        super.onAdFailedToShowFullScreenContent(error)
        // A failed show calls onFailed and then reloads too; onDismissed is not called here.
        onFailed?.invoke()
        if (reloadOnDismiss) {
            context.loadInterstitialAd(adsHost, reloadOnDismiss, onAdLoaded, onDismissed, onFailed)
        }
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        // Records that an interstitial is on screen
        c_2.A0(context, true)
    }
}
