package folderdetails

import app.media.showSafely
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.details.video.FolderDetailsActivity
import app.media.AppUtils
import app.ui.binders.DeleteCallback

class MediaOptionsAction(
    @JvmField val media: Media,
    @JvmField val activity: FolderDetailsActivity,
    @JvmField val kind: Int
) : () -> Unit {

    /**
     * Fixes kind at 2, which falls to the rescan branch.
     */
    constructor(activity: FolderDetailsActivity, media: Media) : this(media, activity, 2)

    override fun invoke() {
        perform()
    }

    fun perform() {
        when (kind) {
            0 -> {
                if (media.doesFileExists()) {
                    activity.startPlayback(media)
                } else {
                    activity.viewModel.deleteVideo(media, VideoDetailsAction(activity, 0))
                }
            }
            1 -> {
                if (media.doesFileExists()) {
                    val bs = activity.itemListener
                    // The activity's single options sheet is reused, so it must be given this item
                    // before it is shown.
                    bs.media = media
                    val w = activity.supportFragmentManager
                    bs.showSafely(w, "BS_Video_Details_Options")
                } else {
                    activity.viewModel.deleteVideo(media, VideoDetailsAction(activity, 1))
                }
            }
            else -> activity.scanMediaFile(media, DeleteCallback(1, activity, media), "video/*")
        }
    }
}
