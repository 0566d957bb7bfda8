/*
 * Shows the song options dialog for one media item, first storing the item on the activity's
 * shared dialog instance.
 */
package folders.directory.actions

import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.folders.directory.AcDirectories
import app.media.showSafely

class SongOptionsDialog(
    @JvmField val activity: AcDirectories,
    @JvmField val media: Media,
) {
    operator fun invoke() {
        activity._songAdapter.song = media
        activity._songAdapter.showSafely(activity.supportFragmentManager, "BS_Songs_Options_Dialog")
    }
}
