/*
 * Chooses between addToFavourites and resetSleepTimer from the stored playlist count for the
 * track, not from the on-screen state, then shows the matching toast on the main thread.
 */
package app.nowplaying.actions

import app.base.addToFavourites
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity

internal suspend fun NowPlayingActivity.favouriteSyncCoroutine(media: Media?, activity: NowPlayingActivity) {
    // Null media ends the call with no change and no toast.
    val track = media ?: return
    val mediaId = track.mediaId
    // For example, a count of 0 takes the add branch, while a count of 2 takes the resetSleepTimer
    // branch.
    val hasPlaylistEntry = activity.viewModel.getPlaylistSize(mediaId) > 0

    if (!hasPlaylistEntry) {
        activity.viewModel.addToFavourites(mediaId)
        withContext(Dispatchers.Main) {
            activity.showAddedFavouriteToast()
        }
    } else {
        activity.viewModel.resetSleepTimer(mediaId)
        withContext(Dispatchers.Main) {
            activity.showRemovedFavouriteToast()
        }
    }
}
