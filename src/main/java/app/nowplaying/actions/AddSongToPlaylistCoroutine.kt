/*
 * Adds a media item to a playlist through the view model, then, on the main thread, runs onAdded
 * and shows a toast built from name.
 */
package app.nowplaying.actions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity

internal suspend fun NowPlayingActivity.addSongToPlaylistCoroutine(playlistId: Long?, activity: NowPlayingActivity, mediaId: Long, onAdded: () -> Unit, name: String) {
    // A null playlistId does nothing: no insert, no callback and no toast.
    playlistId?.let {
        activity.viewModel.addToPlaylist(mediaId, it)
        withContext(Dispatchers.Main) {
            activity.showSongAddedToPlaylistMessage(onAdded, activity, name)
        }
    }
}
