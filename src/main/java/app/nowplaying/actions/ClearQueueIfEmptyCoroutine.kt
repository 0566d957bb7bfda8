/*
 * Closes the now-playing screen once its adapter holds no items, first flagging the emptied queue
 * and clearing the last-played record.
 */
package app.nowplaying.actions

import app.callbacks.AppCallbacks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity

internal suspend fun NowPlayingActivity.clearQueueIfEmptyCoroutine(activity: NowPlayingActivity) {
    if (activity.adapter.itemCount == 0) {
        AppCallbacks.queueEmptied = true
        activity.viewModel.clearLastPlayed()
        // Finishing the activity is switched to the main thread.
        withContext(Dispatchers.Main) {
            activity.finishActivityAction()
        }
    }
}
