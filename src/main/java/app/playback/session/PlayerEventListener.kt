/*
 * Reacts to player events for the video screen by updating the view model and its activity, and
 * ignores every callback whose body is empty. It stores the player's index when event flags 11, 1,
 * 5 or 4 are present and finishes the activity on g(4). For error codes 2000 and 4003 it shows a
 * toast, repositions the player and calls R and i on it; every other code is only logged. Whenever
 * viewModel.callbacks is non-null it must be a VideoPlayerActivity, or the casts throw.
 */
package app.playback.session

import c5.l
import c5.k
import c5.i
import c5.R
import c5.A
import c5.b
import c5.a
import app.media.AppUtils
import android.content.Context
import c5.b2_2
import c5.d2_2
import c5.e2_2
import c5.f2_2
import c5.g2_2
import c5.h0_2
import c5.h2_2
import c5.j1_2
import c5.l1_2
import c5.y2_2
import com.google.android.exoplayer2.metadata.Metadata
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.player.video.videoPlayer.VideoPlayerActivity

class PlayerEventListener(val viewModel: VideoPlayerViewModel, val mContext: Context) : f2_2 {

    override fun A(i: Int, z: Boolean) {
        // For values 1 or 2 it clears the restoring flag and performs a click on the unlock
        // button, so that button's click handler runs as if the user had pressed it.
        if (i == 1 || i == 2) {
            val callbacks = viewModel.callbacks
            if (callbacks != null) {
                val videoPlayerActivity = callbacks as VideoPlayerActivity
                videoPlayerActivity.isRestoring = false
                videoPlayerActivity.binding.unlockButton.performClick()
            }
        }
    }

    override fun b(player: h2_2, events: e2_2) {
        if (events.a(11) || events.a(1) || events.a(5) || events.a(4)) {
            // PlayerActionLambda later uses this stored index to pick the current item after
            // reloading the queue.
            viewModel.currentIndex = (player as h0_2).A()
        }
    }

    override fun g(i: Int) {
        if (i == 4) {
            val callbacks = viewModel.callbacks
            if (callbacks != null) {
                (callbacks as VideoPlayerActivity).finish()
            }
        }
    }

    override fun t(error: c5.q_2) {
        // These error codes are recovered from by skipping ahead and preparing again
        if (arrayOf(2000, 4003).contains(error.b)) {
            AppUtils.showToastRes(R.string.playback_error, mContext)
            val player = viewModel.exoPlayer as c5.e_2
            val nextIndex = player.b()
            // A result of -1 skips repositioning, but R and i still run. When the result equals
            // the current index, k is called with that index instead of l.
            if (nextIndex != -1) {
                val playerImpl = player as h0_2
                if (nextIndex == playerImpl.A()) {
                    player.k(playerImpl.A(), -9223372036854775807L, true)
                } else {
                    player.l(nextIndex, 8)
                }
            }
            (viewModel.exoPlayer as h0_2).R()
            (viewModel.exoPlayer as c5.e_2).i()
        } else {
            AppUtils.logMessage("VIDEO : Error : " + error.b)
        }
    }

    override fun y(i: Int, item: j1_2?) {
        // Acts only for value 2 with a non-null item, and the call is skipped when no media
        // controller exists.
        if (item != null && i == 2) {
            viewModel.mediaController?.a()
        }
    }

    override fun C(i: Int, g2_2: g2_2?, g2_22: g2_2?) {
    }

    override fun F(y2_2: y2_2?) {
    }

    override fun G(x_2: r6.x_2?) {
    }

    override fun I() {
    }

    override fun J(q_2: c5.q_2?) {
    }

    override fun K(z: Boolean) {
    }

    override fun a(i: Int) {
    }

    override fun c(l1_2: l1_2?) {
    }

    override fun f(b2_2: b2_2?) {
    }

    override fun j(metadata: Metadata?) {
    }

    override fun k(i: Int, z: Boolean) {
    }

    override fun l(i: Int) {
    }

    override fun m() {
    }

    override fun n(d2_2: d2_2?) {
    }

    override fun onCues(list: MutableList<d6.c_2>) {
    }

    override fun onPlayerStateChanged(z: Boolean, i: Int) {
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onRepeatModeChanged(i: Int) {
    }

    override fun onSeekProcessed() {
    }

    override fun onShuffleModeEnabledChanged(z: Boolean) {
    }

    override fun p(z: Boolean) {
    }

    override fun r(c_2: d6.c_2?) {
    }

    override fun s(i: Int, i2: Int) {
    }

    override fun v(p_2: c5.p_2?) {
    }

    override fun x(e_2: e5.e_2?) {
    }

    override fun z(z: Boolean) {
    }
}
