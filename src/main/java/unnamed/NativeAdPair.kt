/*
 * Holds an optional AdMob native ad and renders it into a container. populate draws nothing when
 * c_2.d0(context) is true or when the ad or view type is missing. Otherwise it builds the ad view
 * and fills the container.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.Keep
import com.google.android.gms.ads.nativead.NativeAd
import nativeads.ViewProvider

@Keep
data class NativeAdPair(
    var nativeAM: NativeAd? = null,
) {

    fun populate(context: Context, layout: FrameLayout?, adType: ViewProvider?) {
        if (com.bumptech.glide.c_2.d0(context)) return
        if (nativeAM == null || adType == null) return
        val adView = NativeAdUtils.createNativeAdView(context, adType)
        if (adView != null && layout != null) {
            // Posting defers the swap to the layout's message queue, so old children are cleared
            // and the populated view is shown in one step.
            layout.post {
                layout.removeAllViews()
                NativeAdUtils.populateNativeAdView(nativeAM!!, adView, adType)
                layout.addView(adView)
                layout.visibility = View.VISIBLE
            }
        }
    }

    val isLoaded: Boolean
        get() {
            return nativeAM != null
        }

}
