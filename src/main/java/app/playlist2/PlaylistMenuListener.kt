/*
 * The options sheet reports the long-pressed playlist and a Long index through this one callback.
 */
package app.playlist2

/** The playlists screen as the options sheet's callbacks see it. */
interface PlaylistMenuListener {
    fun onPlaylistLongClick(playlist: Playlist2, idx: Long)
}
