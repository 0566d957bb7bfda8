/*
 * Runs one of four deferred home-screen tasks on a HomeActivity, with type choosing the task. Type
 * 0 clears the back-press flag, 1 loads the home native ad into the fragment container, 2 reruns
 * onSetup on the pager's music fragments, and any other value clears isResumed2.
 */
package app.home.callbacks

import ads.AdPlacement
import android.view.LayoutInflater
import app.base.BaseMusicFragment
import databinding.NativeAdLayoutBinding
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.home.HomeActivity
import unnamed.NativeAdUtils

public class HomeDelayedAction(
    val activity: HomeActivity,
    val type: Int,
) : Runnable {
    public override fun run() {
        when (this.type) {
            0 -> {
                activity.backPressedOnce = false
            }
            1 -> {
                NativeAdUtils.loadNativeAd(
                    activity = activity,
                    container = activity.binding.fragmentContainer,
                    layoutId = R.layout.ad_native,
                    placement = AdPlacement.HOME_NATIVE_AD,
                    binding = NativeAdLayoutBinding.inflate(LayoutInflater.from(activity))
                )
            }
            2 -> {
                val adapter = activity.pagerAdapter
                // A missing adapter counts as zero items, so nothing runs until the pager has
                // pages.
                if ((adapter?.itemCount ?: 0) <= 0) {
                    return
                }

                // toList iterates over a copy, so onSetup calls that change the adapter's fragment
                // list do not disturb this loop.
                val fragments = activity.pagerAdapter
                    ?.let { adapter ->
                        adapter.fragments?.toList()
                    }
                    ?: emptyList()

                for (current in fragments) {
                    // Each fragment gets its own try, so a failing onSetup is logged and the
                    // remaining fragments still run; entries that are not BaseMusicFragment are
                    // skipped.
                    try {
                        val f = current as? BaseMusicFragment ?: continue
                        f.onSetup()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            else -> {
                activity.isResumed2 = false
            }
        }
    }
}
