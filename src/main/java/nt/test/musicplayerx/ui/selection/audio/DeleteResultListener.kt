/*
 * Handles the outcome of deleting the activity's selected media. On success it sends the deleted
 * ids to the playback service, clears the selection once the service answers, and shows a toast.
 * On failure it shows the given message. The ids and the count are read from the activity's
 * current selection.
 */
package nt.test.musicplayerx.ui.selection.audio

import android.os.Bundle
import app.media.AppUtils
import app.base.ActionCallback
import app.base.ResultCallback
import musicplayer.mp3player.musicapps.music.audioplayer.R

class DeleteResultListener (
	private val activity: SelectionActivity
) : ResultCallback {

	override fun onSuccess() {

		val selectedIds = activity.selectedItems.map {
			it.mediaId
		}

		val extras = Bundle()
		extras.putLongArray("deletedItemsArrayId", selectedIds.toLongArray())

		activity.viewModel.serviceConnection.sendCommand(
			"multiItemsDeleted",
			extras,
			ActionCallback(1) {
				// The deleted rows leave the selection once the service has removed them.
				activity.adapter.selectAll(false)
			}
		)

		// Exactly one item picks the singular string. Any other count, zero included, picks the
		// plural one.
		when (activity.selectedItems.size) {

			1 -> {

				activity
					.showToast(
						message = activity.getString(
							R.string.song_deleted,
							activity.selectedItems.size
						)
					)
			}

			else -> {

				activity
					.showToast(
						message = activity.getString(
							R.string.songs_deleted,
							activity.selectedItems.size
						)
					)
			}
		}
	}

	override fun onFailure(message: String) {
		AppUtils.showToastMessage(activity, message)
	}

}
