/*
 * Decides whether the media counts as a favourite from its playlist count, then updates the
 * now-playing screen on the main thread through FavouriteToggleTask, optionally with a toast.
 */
package app.nowplaying.actions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity

class FavouriteCheckTask(
    private val activity: NowPlayingActivity,
    private val media: Media,
    private val showToast: Boolean,
) {
    suspend fun run() {
        val playlistSize = activity.viewModel.getPlaylistSize(media.mediaId).toInt()
        // Any count above zero means favourite: 0 gives false, 3 gives true.
        val isFavourite = playlistSize > 0

        withContext(Dispatchers.Main) {
            FavouriteToggleTask(
                activity = activity,
                isFavourite = isFavourite,
                showToast = showToast,
            ).run()
        }
    }
}
