/*
 * The contract for the playlist picker, with one entry point for a single song and one for a list
 * of song ids.
 */
package app.media.ui

import app.playlist2.Playlist2

/** Told by [AddToPlaylistDialog] which playlist was chosen (id -1 = "create new") for one song or several. */
interface PlaylistSelectionListener {
    fun addSong(playlist: Playlist2, songId: Long)

    fun addSongs(playlist: Playlist2, songIds: ArrayList<Long>)
}
