/*
 * Adds the given song ids to the playlist through the view model. Then, on the main thread, it
 * shows a notice built from those same ids.
 */
package app.artists

import app.playlist2.Playlist2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun playArtistSongs(
    f: ArtistsFragment,
    pl: Playlist2,
    songIds: ArrayList<Long?>
) {
    f.viewModel.addSongsToPlaylist(pl.id, songIds)
    withContext(Dispatchers.Main) {
        addedSongsNotice(songIds, f)
    }
}
