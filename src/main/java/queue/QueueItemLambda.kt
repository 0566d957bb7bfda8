/*
 * Runs row-level actions for one queue item, chosen by kind: 0 plays it, 1 opens the options
 * sheet, and any other kind asks to delete it. For kinds 0 and 1, if the file is missing on disk,
 * deleteMedia is called instead, and its callback shows the file-not-found toast.
 */
package queue

import app.media.showSafely
import app.media.AppUtils
import app.ui.binders.DeleteCallback
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.queue.QueueActivity

class QueueItemLambda(val media: Media, val activity: QueueActivity, val kind: Int)
    : () -> Unit {
    /**
     * The two-argument form sets kind 2, which is the delete request.
     */
    constructor(activity: QueueActivity, media: Media) : this(media, activity, 2)

    override fun invoke() {
        val c = activity
        when (kind) {
            0 -> {
                if (media.doesFileExists()) {
                    c.viewModel.playMedia(media.mediaId, false, QueueActionLambda(c, 4))
                } else {
                    c.viewModel.deleteMedia(media, QueueActionLambda(c, 0))
                }
            }
            1 -> {
                if (media.doesFileExists()) {
                    val dialog = c.itemListener
                    dialog.media = media
                    dialog.showSafely(c.supportFragmentManager, "BS_Queue_Options_Dialog")
                } else {
                    c.viewModel.deleteMedia(media, QueueActionLambda(c, 1))
                }
            }
            else -> c.requestDelete(media, DeleteCallback(10, c, media))
        }
    }
}
