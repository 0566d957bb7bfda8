/*
 * Adds the selected media ids to the given Playlist2, then shows a message on the main thread with
 * the count and the playlist's name; this path runs no callback.
 */
package selection.tasks

import app.playlist2.Playlist2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.selection.audio.SelectionActivity

suspend fun PlaybackLoadCoroutine(selectedList: ArrayList<Media>, playlist: Playlist2, activity: SelectionActivity) {

    val playlistId = playlist.id

    activity.viewModel.addSongsToPlaylist(playlistId, ArrayList(selectedList.map { it.mediaId }))
    withContext(Dispatchers.Main) {
        SelectionActivity.showPlaylistAddedMessage(activity, selectedList.size, playlist.name)
    }
}
