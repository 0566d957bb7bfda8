/*
 * Maps an integer kind to what the all-videos screen does after a file action: kinds 0 to 2 show a
 * not-found toast, 3 stops the refresh spinner, 4 shows deleted, and all others show renamed.
 */
package ui.media

import app.media.AppUtils
import musicplayer.mp3player.musicapps.music.audioplayer.R

class FileActionLambda(private val fragment: AllVideosFragment, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0, 1, 2 -> AppUtils.showToastRes(
                R.string.file_not_found,
                fragment.requireAppContext(),
            )
            3 -> fragment.binding.refreshLayout.setRefreshing(false)
            4 -> fragment.showMessage(fragment.requireAppContext().getString(R.string.file_deleted))
            else -> fragment.showMessage(fragment.requireAppContext().getString(R.string.video_renamed))
        }
    }
}
