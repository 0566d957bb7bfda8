/*
 * Sets the sheet's favourite flag from whether the media item has any playlist entries, then
 * applies it on the main dispatcher.
 */
package app.media.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media

class FavouriteStateCoroutine(private val host: SongOptionsSheet, private val media: Media) {

    suspend fun invokeSuspend() {
        val isInPlaylist = host.viewModel.getPlaylistSize(media.mediaId) > 0

        // The count is read on the caller's dispatcher; only the binding update switches to Main,
        // because it touches views.
        withContext(Dispatchers.Main) {
            val options = FavouriteFlagCoroutine(host, isInPlaylist)

            options.invokeSuspend()
        }
    }
}
