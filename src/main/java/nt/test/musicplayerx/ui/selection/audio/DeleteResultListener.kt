package nt.test.musicplayerx.ui.selection.audio

import android.os.Bundle
import analytics.AppUtils
import app.base.ActionCallback
import app.base.ResultCallback
import musicplayer.mp3player.musicapps.music.audioplayer.R

class DeleteResultListener (
	private val activity: SelectionActivity
) : ResultCallback {

	override fun onSuccess() {

		val selectedIds = activity.selectionList.map {
			it.mediaId
		}

		val extras = Bundle()
		// The key and event name must match what the receiving side expects.
		extras.putLongArray("deletedItemsArrayId", selectedIds.toLongArray())

		activity.viewModel.serviceConnection.sendCommand(
			eventType = "multiItemsDeleted",
			extras = extras,
			callback = ActionCallback{
				activity.action(
					type = SelectionActivity.MEDIA_PROGRESS,
					obj = null
				)
			}
		)

		// Exactly one item uses the singular string; zero or several use the plural.
		when (activity.selectionList.size) {

			1 -> {

				activity
					.showToast(
						message = activity.getString(
							R.string.song_deleted,
							activity.selectionList.size
						)
					)
			}

			else -> {

				activity
					.showToast(
						message = activity.getString(
							R.string.songs_deleted,
							activity.selectionList.size
						)
					)
			}
		}
	}

	override fun onFailure(message: String) {
		AppUtils.showToast(activity, message)
	}

}
