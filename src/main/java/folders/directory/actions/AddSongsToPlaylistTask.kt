/*
 * Adds the selected queue entry to the given playlist through the activity's view model, then
 * switches to the main thread to show a toast naming the playlist.
 */
package folders.directory.actions

import app.playlist2.Playlist2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.folders.directory.AcDirectories

class AddSongsToPlaylistTask(
    @JvmField val activity: AcDirectories,
    @JvmField val playlist: Playlist2,
    @JvmField val selectedQueue: Long
) {
    suspend operator fun invoke() {
        activity.viewModel.addToPlaylist(playlist.id, selectedQueue)
        // withContext moves the toast onto the UI thread whatever dispatcher invoke was called on.
        withContext(Dispatchers.Main) {
          val songAdded = activity.getString(
             R.string.song_added_to_playlist_name,
             playlist.name
          )
          activity.showToast(songAdded)
        }
    }
}
