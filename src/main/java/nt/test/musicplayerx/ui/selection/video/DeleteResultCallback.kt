/*
 * Reports the result of deleting the screen's selected videos: success tells the service which ids
 * were deleted and shows a count toast, while failure shows the given message.
 */
package nt.test.musicplayerx.ui.selection.video

import android.os.Bundle
import app.base.ResultCallback
import app.media.AppUtils.showToastMessage
import musicplayer.mp3player.musicapps.music.audioplayer.R

class DeleteResultCallback(val activity: AcVideoSelection) : ResultCallback {
    override fun onSuccess() {
        val videosIds = activity.selectedItems.map { it.mediaId }
        val bundle = Bundle()
        bundle.putLongArray("deletedItemsArrayId", videosIds.toLongArray())
        activity.viewModel.serviceConnection.sendCommand("multiVideosDeleted", bundle) { _, _ -> activity.adapter.setAllSelected(false) }
        // Exactly one item picks the singular string; any other count, including zero, picks the
        // plural one.
        if (activity.selectedItems.size == 1) {
            activity.showToast(activity.getString(R.string.video_deleted, activity.selectedItems.size))
        } else {
            activity.showToast(activity.getString(R.string.videos_deleted, activity.selectedItems.size))
        }
    }

    override fun onFailure(message: String) {
        showToastMessage(activity, message)
    }
}
