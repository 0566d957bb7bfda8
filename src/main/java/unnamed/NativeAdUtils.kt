package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import ads.AdPlacement
import com.bumptech.glide.c_2
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nativeads.ViewProvider

object NativeAdUtils {

    /**
     * Loads a native ad for [placement] and shows it in [container] inside [binding], the inflated
     * [layoutId]. Premium users get no ad request.
     */
    fun loadNativeAd(
        activity: Context,
        container: FrameLayout?,
        layoutId: Int,
        placement: AdPlacement,
        onAdLoaded: ((NativeAd) -> Unit)? = null,
        binding: ViewProvider? = null,
    ) {
        if (c_2.d0(activity)) return
        AdLoader.Builder(activity, activity.getString(placement.adUnitId))
            .forNativeAd { ad ->
                onAdLoaded?.invoke(ad)
                NativeAdPair(ad).populate(activity, container, binding)
            }
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /** Wraps the layout of [adType] in a NativeAdView. */
    fun createNativeAdView(context: Context, adType: ViewProvider): NativeAdView? {
        val root = adType.root
        (root.parent as? ViewGroup)?.removeView(root)
        return NativeAdView(context).apply { addView(root) }
    }

    /** Writes the ad's texts into the layout's headline, body and button and binds the ad to the view. */
    fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView, adType: ViewProvider) {
        val root = adType.root
        setText(root.findViewById(R.id.ad_headline), nativeAd.headline)
        setText(root.findViewById(R.id.ad_body), nativeAd.body)
        setText(root.findViewById(R.id.ad_call_to_action), nativeAd.callToAction)
        adView.nativeAd = nativeAd
    }

    private fun setText(view: View?, text: String?) {
        if (view !is TextView) return
        view.text = text
        view.visibility = if (text == null) View.INVISIBLE else View.VISIBLE
    }
}
