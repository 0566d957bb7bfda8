/*
 * Toasts on the details screen according to kind: 0 reports a removal from the playlist, and any
 * other kind reports the playlist cleared and finishes the activity.
 */
package app.ui.binders

import android.os.Bundle
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.details.audio.DetailsActivity

class ShowMessageAction(
    private val activity: DetailsActivity,
    private val kind: Int
) : (Int, Bundle?) -> Unit {

    /**
     * The result code and data are ignored; only kind picks the message.
     */
    override fun invoke(resultCode: Int, resultData: Bundle?) {
        showMessage()
    }

    fun showMessage() {
        when (kind) {
            0 -> {
                val message = activity.getString(R.string.removed_from_playlist)
                activity.showToast(message)
            }

            else -> {
                val message = activity.getString(R.string.playlist_cleared)
                activity.showToast(message)
                activity.finish()
            }
        }
    }
}
