/*
 * Adds the given songs to the playlist with flow.id, then runs buildAlbums with the same songs on
 * the main dispatcher.
 */
package app.playlist

import app.playlist2.Playlist2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media

internal suspend fun loadAlbums(fragment: ArtistsFragmentHolder, flow: Playlist2, items: ArrayList<Media>) {
    val pvm = fragment.playerViewModel
    pvm.addSongsToPlaylist(flow.id, items)
    // buildAlbums runs only after the playlist insert returns.
    withContext(Dispatchers.Main) {
        buildAlbums(items, fragment)
    }
}
