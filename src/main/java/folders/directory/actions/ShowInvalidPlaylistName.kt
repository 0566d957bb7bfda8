/*
 * Shows the invalid_playlist_name string through showToastMessage; createPlaylist calls this on
 * the main thread.
 */
package folders.directory.actions

import app.media.AppUtils.showToastMessage
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.folders.directory.AcDirectories

fun showInvalidPlaylistName(directories: AcDirectories) {
    showToastMessage(directories, directories.getString(R.string.invalid_playlist_name))
}
