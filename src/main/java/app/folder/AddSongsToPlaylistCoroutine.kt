/*
 * Adds song ids to a playlist through the fragment's view model, then switches to the main
 * dispatcher to report how many ids were in the list.
 */
package app.folder

import app.playlist2.Playlist2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddSongsToPlaylistCoroutine(
  private val fragment: DriveModeFragment,
  private val playlist: Playlist2,
  private val songs: ArrayList<Long>,
) {

  /*
   * Adds a list of songs to an existing playlist.
   */
  suspend fun execute() {
    fragment.getViewModel().addSongsToPlaylist(playlist.id, songs)

    withContext(Dispatchers.Main) {
      PlaylistSongsAddedNotice(fragment, songs).execute()
    }
  }
}
