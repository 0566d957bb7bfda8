package unnamed

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.d5_2
import com.applovin.impl.gc_2
import com.applovin.impl.la_2
import com.applovin.impl.ma_2
import com.applovin.impl.sdk.j_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.tb_2
import com.applovin.impl.v_2
import com.applovin.sdk.AppLovinAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.vungle.ads.internal.downloader.n_2
import com.vungle.ads.internal.downloader.p_2
import com.vungle.ads.internal.load.l_2
import com.vungle.ads.internal.util.y_2
import java.io.File
import nativeads.ViewProvider
import nt.test.musicplayerx.ui.folders.directory.AcDirectories
import s4.h_2
import s4.i_2

/**
 * One Runnable serves many tasks. index picks the branch, and the four slots are cast to that
 * branch's types, so a mismatched argument throws ClassCastException only when run.
 */
class TaskRunnable(val index: Int, val first: Any?, val second: Any?, val third: Any?, val fourth: Any?) :
    Runnable {
    override fun run() {
        when (index) {
            // Clears the container, fills the ad view, attaches it and shows it. nativeAM must be
            // non-null.
            0 -> {
                val layout = first as FrameLayout
                val pair = second as NativeAdPair
                val adView = third as NativeAdView
                val adType = fourth as ViewProvider
                layout.removeAllViews()
                NativeAdUtils.populateNativeAdView(pair.nativeAM!!, adView, adType)
                layout.addView(adView)
                layout.visibility = View.VISIBLE
            }
            // Same as 0, but the NativeAd is passed directly instead of through a NativeAdPair.
            1 -> {
                (first as FrameLayout).removeAllViews()
                NativeAdUtils.populateNativeAdView(
                    second as NativeAd,
                    third as NativeAdView,
                    fourth as ViewProvider
                )
                first.addView(third)
                first.visibility = View.VISIBLE
            }
            2 -> d5_2.a(
                first as d5_2,
                second as com.applovin.impl.adview.a_2, third as Activity, fourth as String
            )
            3 -> gc_2.z(first as AppLovinAdViewEventListener, second as AppLovinAd, third as AppLovinAdView, fourth as AppLovinAdViewDisplayErrorCode)
            4 -> ma_2.a(
                first as ma_2, second as la_2, third,
                fourth as List<*>
            )
            5 -> ImageViewUtils.h(
                first as j_2, second as String, third as ImageView,
                fourth as Uri
            )
            6 -> {
                val owner = first as tb_2
                val group = second as ViewGroup
                tb_2.d(
                    owner, third as Context,
                    fourth as AppLovinFullscreenAdViewObserver, group
                )
            }
            7 -> v_2.a(
                first as v_2, second as v_2.b_2, third as String,
                fourth as String
            )
            // The callback is invoked exactly once on every path: null on success, or the
            // exception otherwise.
            8 -> {
                val scheduler = first as w4.b_2
                val target = second as i_2
                val callback = third as p4.f_2
                val event = fourth as h_2
                val logger = w4.b_2.f
                try {
                    val backend = scheduler.c.a(target.a)
                    // For an unregistered backend name, a warning is logged and an
                    // IllegalArgumentException is reported; nothing is scheduled.
                    if (backend == null) {
                        val message = String.format(
                            "Transport backend '%s' is not registered",
                            target.a
                        )
                        logger.warning(message)
                        callback.a(IllegalArgumentException(message))
                    } else {
                        // The backend decorates the event before it is handed on.
                        val decorated = (backend as q4.d_2).a(event)
                        val guard = scheduler.e
                        (guard as y4.j_2).l(w4.a_2(0, scheduler, target, decorated))
                        // Success is reported once the task is handed off, not after it has run.
                        callback.a(null)
                    }
                } catch (e: Exception) {
                    // Any exception is reported through the callback instead of being rethrown.
                    logger.warning("Error scheduling event " + e.message)
                    callback.a(e)
                }
            }
            9 -> com.vungle.ads.internal.load.e_2.a(
                first as File,
                second as com.vungle.ads.internal.load.e_2, third as n_2,
                fourth as com.vungle.ads.internal.load.i_2
            )
            10 -> com.vungle.ads.internal.load.n_2.a(
                first as l_2,
                second as y_2, third as p_2,
                fourth as com.vungle.ads.internal.executor.l_2
            )
            else -> {
                // This branch handles every index not matched above, including negative ones. The
                // "EMPTY_ROOT" path gets the fixed "Directories" title; any other path gets its
                // label. The list is passed on only after the title is set.
                val file = first as File
                if (file.path == "EMPTY_ROOT") {
                    (second as AcDirectories).binding.toolbar.title = "Directories"
                } else {
                    (second as AcDirectories).binding.toolbar.title =
                        (second as AcDirectories).getDirectoryLabel(file)
                }
                (third as (List<*>) -> Unit).invoke(fourth as List<*>)
            }
        }
    }
}
