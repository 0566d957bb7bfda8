/*
 * Runs one action for a single media item on the video search screen, chosen by kind: play it,
 * open its options dialog, or rescan its file.
 */
package videosearch

import app.media.showSafely
import app.media.AppUtils
import app.ui.binders.DeleteCallback
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.search.video.AcVideoSearch

// kind selects the action run for the given media
class VideoSearchMediaAction(private val media: Media, private val search: AcVideoSearch, private val kind: Int) :
    () -> Unit {

    override fun invoke() {
        val it = this.media
        when(this.kind) {
            0 -> {
                // A missing file is deleted instead of played, and the kind 0 callback then shows
                // a toast.
                if (it.doesFileExists()) {
                    this.search.playMedia(it)
                } else {
                    this.search.viewModel.
                    deleteVideo(it, VideoSearchAction(this.search, 0))
                }
            }
            1 -> {
                if (it.doesFileExists()) {
                    // The media is set on the shared selection dialog before it is shown, so the
                    // dialog's options act on this item.
                    val dialog = this.search.selectionHelper
                    dialog.media = it
                    dialog.showSafely(this.search.supportFragmentManager, "BS_SearchVideo_Options_Dialog")
                } else {
                    this.search.viewModel.
                    deleteVideo(it, VideoSearchAction(this.search, 1))
                }
            }
            else -> {
                this.search.scanMediaFile(it, DeleteCallback(12, this.search, it), "video/*")
            }
        }
    }

    /**
     * This constructor fixes kind 2, which takes the rescan branch.
     */
    constructor(search: AcVideoSearch, media: Media) : this(media, search, 2) {}
}
