/*
 * Click handler for the selection. An empty selection only shows a toast. A target id of -1 opens
 * the playlist picker, and any other id adds the songs straight to that playlist.
 */
package nt.test.musicplayerx.ui.selection.audio

import app.media.AppUtils
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import musicplayer.mp3player.musicapps.music.audioplayer.R

class PlaySelectionAction (
	private val activity: SelectionActivity
) : () -> Unit {

	override fun invoke() {

		if (activity.selectedItems.isEmpty()) {

			AppUtils.showToastRes(R.string.no_song_selected, activity)
			return
		}

		when (activity.getPlaylistIdToAddTo()) {

			// No target playlist: let the user pick one
			-1L -> {

				// Both branches start on the IO dispatcher. Each coroutine switches to Main itself
				// before showing UI.
				activity.lifecycleScope.launch(Dispatchers.IO) {
					activity.playIfNotEmptyCoroutine()
				}
			}

			else -> {
				activity.lifecycleScope.launch(Dispatchers.IO) {
					activity.addToPlaylistCoroutine()
				}
			}
		}
	}
}
