/*
 * Wraps one optional interstitial ad and decides whether to show it. showAd checks, in order, that
 * c_2.d0 is false and an ad is present, then the delay timer, then an isAoaOpen flag in the
 * package-named shared preferences. Only if all three allow it does it call show.
 */
package nt.test.musicplayerx.utils.adsManager

import android.app.Activity
import android.content.Context
import androidx.annotation.Keep
import com.bumptech.glide.c_2
import com.google.android.gms.ads.interstitial.InterstitialAd

@Keep
data class InterAdPair(
    var interAM: InterstitialAd? = null
) {
    /**
     * Loaded means only that interAM is non-null.
     */
    fun isLoaded(): Boolean {
        return interAM != null
    }

    // Returns true whenever an ad is loaded, even if showing it is held back.
    fun showAd(context: Context, considerDelay:Boolean = false): Boolean {
        var requestSuccessful = false
        if (c_2.d0(context).not() && interAM != null) {
            if (considerDelay && InterDelayTimer.isDelaySpent().not()) return true
            requestSuccessful = true
            val sharedPref = context.getSharedPreferences(
                context.packageName + "_preferences",
                Context.MODE_PRIVATE
            )
            val isAoaOpen = sharedPref.getBoolean("isAoaOpen", false)
            if (isAoaOpen) {
                return requestSuccessful
            }
            // The cast requires context to be an Activity; any other Context throws
            // ClassCastException here.
            interAM?.show(context as Activity)
        }
        return requestSuccessful
    }

}
