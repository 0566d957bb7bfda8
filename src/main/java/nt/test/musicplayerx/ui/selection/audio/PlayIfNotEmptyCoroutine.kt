/*
 * Opens the playlist picker on the main thread, but only when at least one item is selected.
 */
package nt.test.musicplayerx.ui.selection.audio

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SelectionActivity.playIfNotEmptyCoroutine() {

	if (selectedItems.isNotEmpty()) {

		withContext(Dispatchers.Main) {
			showPlaylistOptionsCoroutine()
		}
	}
}
