/*
 * Checks a playlist name, then either warns that a playlist with that name already exists or
 * inserts it. The insert is given a PlaylistActionLambda that carries the media id and callback.
 */
package queue

import app.playlist.PlaylistActionLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.db.Playlist
import nt.test.musicplayerx.ui.queue.QueueActivity

suspend fun createPlaylistCoroutine(
    name: String,
    activity: QueueActivity,
    mediaId: Long?,
    cb: () -> Unit
) {
    // empty or blank names are rejected
    if (name.isEmpty() || name.isBlank()) {
        // The toast needs the main thread because this function may be running elsewhere.
        withContext(Dispatchers.Main) {
            activity.showToast(
                activity.getString(
                    R.string.invalid_playlist_name
                )
            )
        }
        return
    }
    val data = Playlist(
        name = name
    )

    // Existence is checked before inserting, so a duplicate name only produces a toast.
    when (activity.viewModel.repo.exists(data)) {
        true -> withContext(Dispatchers.Main) {
            activity.showToast(
                activity.getString(
                    R.string.already_present
                )
            )
        }

        // A null mediaId makes the whole function return here, before insertPlaylist is called, so
        // nothing is created.
        false -> activity.viewModel.insertPlaylist(
            data,
            PlaylistActionLambda(activity, mediaId ?: return, cb, 5)
        )
    }
}
