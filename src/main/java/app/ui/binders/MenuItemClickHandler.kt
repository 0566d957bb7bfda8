/*
 * Handles a details-screen menu click. For media ids of 5 or more it asks for confirmation before
 * running DetailsMenuAction mode 7. For smaller ids it runs clearPlaylistJob on the IO dispatcher
 * without a dialog.
 */
package app.ui.binders

import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.details.audio.DetailsActivity
import app.media.DialogHelper

class MenuItemClickHandler(private val activity: DetailsActivity) :
    MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        with(activity) {
            // The threshold is inclusive: id 5 gets the dialog, and id 4 does not.
            if (getMediaId() >= 5L) {
                DialogHelper.showGeneralDialog(
                    activity,
                    R.string.delete_playlist,
                    R.string.sure_to_delete_playlist,
                    R.string.confirm,
                    R.string.cancel,
                    true,
                    { DetailsMenuAction(activity, 7).invoke() }
                )
            } else {
                lifecycleScope.launch(Dispatchers.IO) {
                    clearPlaylistJob()
                }
            }
        }
        // The click is reported as handled on both paths.
        return true
    }
}
