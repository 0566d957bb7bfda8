/*
 * Toasts the song_added_to_playlist_name text with the playlist name filled in, then runs
 * onComplete right after showing it.
 */
package folders.directory.actions

import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.folders.directory.AcDirectories

fun showPlaylistAdded(directories: AcDirectories, name: String, onComplete: () -> Unit) {
    val string = directories.getString(R.string.song_added_to_playlist_name, name)
    directories.showToast(string)
    onComplete.invoke()
}
