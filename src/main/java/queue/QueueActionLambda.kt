/*
 * Gathers the queue screen's callbacks into one function object, where kind picks the action run
 * against the QueueActivity. The actions are file-not-found toasts, hiding the root layout,
 * opening the player, play controls, stopping, and background queue checks. Any kind not listed
 * shows an interstitial ad through the app object.
 */
package queue

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.media.AppUtils
import helpers.ActivityHelper
import app.AppCallbacks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.MusicPlayerApp
import nt.test.musicplayerx.ui.queue.QueueActivity

class QueueActionLambda(val activity: QueueActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        val c = activity
        when (kind) {
            0, 1, 2 -> { AppUtils.showToastRes(R.string.file_not_found, c) }
            3       -> { c.binding.rootLayout.visibility = View.GONE }
            4       -> { if (c.intent?.hasExtra("fromDriveMode") != true) ActivityHelper.openPlayer(c); c.finish() }
            // The check runs only when the list holds a single row, so it starts after the last
            // queue item goes; the work runs on the IO dispatcher.
            5       -> { if (c.adapter.currentList.size - 1 == 0) c.lifecycleScope.launch(Dispatchers.IO) { queueAllCoroutine(c) } }
            6       -> { if (c.viewModel.nowPlaying.value != null) c.viewModel.togglePlayPause() }
            7       -> { c.viewModel.skipToNext() }
            8       -> { c.onBackPressed() }
            9       -> {
                c.viewModel.pausePlayback()
                AppCallbacks.isStopped = true
                AppCallbacks.notifyStopped()
                c.binding.rootLayout.visibility = View.GONE
                // The stop handler gets kind 12, which falls into the ad branch.
                c.viewModel.handleStopClick(com.bumptech.glide.c_2.Q(c), QueueActionLambda(c, 12))
            }
            10      -> { if (c.intent?.hasExtra("fromDriveMode") != true) ActivityHelper.openPlayer(c) else c.finish() }
            11      -> { c.lifecycleScope.launch(Dispatchers.IO) { clearIfEmptyCoroutine(c) } }
            else    -> { (c.application as? MusicPlayerApp)?.showInterAd(c) }
        }
    }
}
