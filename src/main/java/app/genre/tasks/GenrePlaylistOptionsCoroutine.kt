/*
 * Builds an add-to-playlist dialog with the fragment as its listener, gives it the media ids of
 * the given songs, and shows it in the fragment's child fragment manager under a fixed tag.
 */
package app.genre.tasks

import app.media.AppUtils
import app.media.ui.AddToPlaylistDialog
import nt.test.musicplayerx.data.Media

internal class GenrePlaylistOptionsCoroutine(
    private val songs: List<Media>,
    private val fragment: GenresFragment
) {
    suspend fun run() {

        val dialog = AddToPlaylistDialog()
        dialog.setListener(fragment)

        // One id per song, in list order; duplicates are kept.
        val ids = songs.map { it.mediaId }

        dialog.setPlaylistIds(ids)

        AppUtils.showDialogSafely(
            dialog,
            fragment.childFragmentManager,
            "BS_Genres_Playlist_Options_Dialog"
        )
    }
}
