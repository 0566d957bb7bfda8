/*
 * Shows an add-to-playlist dialog that reports to the fragment and is given the media ids of the
 * passed songs.
 */
package app.playlist

import app.media.AppUtils
import app.media.ui.AddToPlaylistDialog
import nt.test.musicplayerx.data.Media

internal suspend fun openPlaylistDialog(mediaList: List<Media>, fragment: ArtistsFragmentHolder) {
    AddToPlaylistDialog().apply {
        setListener(fragment)
        // The ids are passed in the same order as mediaList.
        setPlaylistIds(mediaList.map { it.mediaId } as ArrayList<Long>)
        // The fixed tag identifies this dialog in the child fragment manager.
        AppUtils.showDialogSafely(this, fragment.childFragmentManager, "BS_Albums_Playlist_Options_Dialog")
    }
}
