/*
 * Handles a tap on one video of the all-videos list, with kind choosing the job: open the player,
 * show the options sheet, or rescan the file as video. In kinds 0 and 1, a missing file instead
 * deletes the stored record and shows a not-found toast.
 */
package ui.media

import app.ui.binders.DeleteCallback
import app.media.AppUtils
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.home.HomeActivity

class MediaOptionsLambda(private val media: Media, private val fragment: AllVideosFragment, private val kind: Int) : () -> Unit {

    /**
     * Fixes kind 2, the rescan path, which hands a DeleteCallback to scanMediaFile.
     */
    constructor(fragment: AllVideosFragment, media: Media) : this(media, fragment, 2)

    override fun invoke() {
        when (kind) {
            0 -> {
                if (media.doesFileExists()) {
                    fragment.openPlayer(media)
                } else {
                    fragment.getViewModel().deleteVideo(
                        media,
                        FileActionLambda(fragment, 0),
                    )
                }
            }
            1 -> {
                if (media.doesFileExists()) {
                    // The fragment holds one shared sheet, so its media must be set before each
                    // show or it would act on the previously tapped item.
                    val sheet = fragment.optionsSheet
                    sheet.media = media
                    AppUtils.showDialog(
                        sheet,
                        fragment.childFragmentManager,
                        "BS_AllVideos_Options_Dialog",
                    )
                } else {
                    fragment.getViewModel().deleteVideo(
                        media,
                        FileActionLambda(fragment, 2),
                    )
                }
            }
            else -> (fragment.activity as? HomeActivity)?.scanMediaFile(
                media,
                DeleteCallback(7, fragment, media),
                "video/*",
            )
        }
    }
}
