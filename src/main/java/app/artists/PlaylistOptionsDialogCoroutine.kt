/*
 * Opens the add-to-playlist dialog with the fragment as its listener and the songs' media ids
 * passed in. The dialog is shown on the child fragment manager under a fixed tag.
 */
package app.artists

import app.media.AppUtils
import app.media.ui.AddToPlaylistDialog
import nt.test.musicplayerx.data.Media

internal suspend fun playlistOptionsDialog(
    media: List<Media>,
    f: ArtistsFragment
) {
    val dialog = AddToPlaylistDialog().apply {
        setListener(f)
        setPlaylistIds(ArrayList(media.map { it.mediaId }))
    }
    AppUtils.showDialogSafely(
        dialog,
        f.childFragmentManager,
        "BS_Artists_Playlist_Options_Dialog"
    )
}
