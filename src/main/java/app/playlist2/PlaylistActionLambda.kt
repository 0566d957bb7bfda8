/*
 * Handles a tap on a playlist row. One branch starts DetailsActivity with the playlist root, name
 * and id as extras. The other uses the fragment's single options sheet, reused for every row, so
 * each tap overwrites the playlist the sheet will act on before showing it under a fixed tag.
 */
package app.playlist2

import android.content.Intent
import app.media.AppUtils
import nt.test.musicplayerx.ui.details.audio.DetailsActivity

/**
 * Playlist row taps of ItemBinder type 5: kind 0 opens the playlist's songs (DetailsActivity,
 * "__PLAYLIST__"), any other kind shows the playlist options sheet for it.
 */
class PlaylistActionLambda(
    private val fragment: PlaylistFragment,
    private val playlist: Playlist2,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            val context = fragment.requireAppContext()
            val intent = Intent(context, DetailsActivity::class.java)
            intent.putExtra("detailsRoot", "__PLAYLIST__")
            intent.putExtra("detailsTitle", playlist.name)
            intent.putExtra("detailsMediaId", playlist.id)
            context.startActivity(intent)
        } else {
            // The sheet reads its playlist when it is shown, so it is set first.
            fragment.optionsSheet.playlist = playlist
            AppUtils.showDialogSafely(fragment.optionsSheet, fragment.childFragmentManager, "BS_Playlists_Options_Dialog")
        }
    }
}
