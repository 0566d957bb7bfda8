/*
 * Checks a playlist name, shows a toast for a blank or already existing name, and otherwise
 * inserts the playlist with a mode-0 PlaylistActionLambda as the completion callback.
 */
package app.ui.binders

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.db.Playlist
import nt.test.musicplayerx.ui.details.audio.DetailsActivity
import app.media.AppUtils

suspend fun createPlaylistCoroutine(
    name: String,
    activity: DetailsActivity,
    playlistId: Long?,
    action: () -> Unit
) {
    // Whitespace-only names such as "  " are rejected before any database check.
    if (name.isEmpty() || name.isBlank()) {
        AppUtils.showToastRes(R.string.invalid_playlist_name, activity)
        return
    }

    val playlist = Playlist(playlistName = name)
    if (activity.viewModel.repo.playlistExists(playlist)) {
        withContext(Dispatchers.Main) { AppUtils.showToastRes(R.string.already_present, activity) }
    } else {
        // Mode 0 makes the callback cast its owner to DetailsActivity and continue in
        // addSongToPlaylistCoroutine.
        activity.viewModel.insertPlaylist(
            playlist,
            PlaylistActionLambda(activity, playlistId, action, name, 0)
        )
    }
}
