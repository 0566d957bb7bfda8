/*
 * Runs deferred work for the queue screen, chosen by kind: 0 loads a native ad into the top frame,
 * and any other kind marks the now-playing item again.
 */
package queue

import android.view.LayoutInflater
import ads.AdPlacement
import databinding.NativeAdLayoutBinding
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.queue.QueueActivity
import unnamed.NativeAdUtils

class QueueRunnable(val activity: QueueActivity, val kind: Int) : Runnable {
    override fun run() {
        val c = activity
        when (kind) {
            0 -> {
                NativeAdUtils.loadNativeAd(
                    c,
                    c.binding.topFrame,
                    R.layout.ad_native,
                    AdPlacement.HOME_NATIVE_AD,
                    null,
                    NativeAdLayoutBinding.inflate(LayoutInflater.from(c))
                )
            }
            else -> {
                val media = c.viewModel.nowPlaying.value
                // nowPlaying may hold no value yet, in which case nothing is marked. As the
                // submitList commit callback, this runs once the new list has been applied.
                if (media != null) {
                    c.markCurrent(media)
                }
            }
        }
    }
}
