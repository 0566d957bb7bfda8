/*
 * Shows a toast formatted with the number of added song ids, for example 3 for three ids, and then
 * runs the callback.
 */
package app.folder

import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media

class ShowSongsAddedMessage(
    private val fragment: DriveModeFragment,
    private val songs: ArrayList<Long>,
    private val onAdded: () -> Unit
) {
    suspend fun run() {
        val msg = fragment.getString(R.string.songs_added_to_playlist, songs.size)
        fragment.showToast(msg)
        // The callback runs only after showToast returns.
        onAdded()
    }
}
