/*
 * Opens a playlist-picker dialog for a group of songs, passing their media ids and making the
 * fragment the listener for the user's choice.
 */
package app.folder

import app.media.ui.AddToPlaylistDialog
import app.media.AppUtils
import nt.test.musicplayerx.data.Media

class AddFolderToPlaylistTask(
    private val songs: ArrayList<Media>,
    private val fragment: DriveModeFragment
) {
    suspend fun run() {
        val dialog = AddToPlaylistDialog().apply {
            setListener(fragment)

            // The dialog gets only the ids, collected into a new ArrayList in the same order as
            // the songs.
            val songIds = ArrayList(songs.map { it.mediaId })
            setPlaylistIds(songIds)
        }

        AppUtils.showDialogSafely(dialog, fragment.childFragmentManager, "BS_Folders_Playlist_Options_Dialog")

    }
}
