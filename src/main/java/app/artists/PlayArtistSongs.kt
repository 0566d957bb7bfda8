/*
 * Asks HomeActivity to delete all of the artist's songs, passing their content URIs and a
 * DeleteCallback; it does nothing when there are no songs or the host is another activity.
 */
package app.artists

import app.ui.binders.DeleteCallback
import nt.test.musicplayerx.ui.home.HomeActivity

suspend fun playArtistSongs(fragment: ArtistsFragment, sourceArtists: ArtistSummary) {

    val songs = fragment.viewModel.getSongsByArtist(sourceArtists.id)
    if (songs.isNotEmpty()) {
        val activity = fragment.activity
        if (activity is HomeActivity) {
            val uris = songs.map { it.contentUri!! }
            activity.deleteMedia(
                uris,
                DeleteCallback(4, fragment, sourceArtists)
            )
        }
    }
}
