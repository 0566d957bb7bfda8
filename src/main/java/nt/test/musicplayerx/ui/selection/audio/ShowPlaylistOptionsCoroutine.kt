/*
 * Shows AddToPlaylistDialog for the selected song ids, with the activity as its listener.
 * playIfNotEmptyCoroutine calls this on the main thread.
 */
package nt.test.musicplayerx.ui.selection.audio

import app.media.showSafely
import app.media.ui.AddToPlaylistDialog

suspend fun SelectionActivity.showPlaylistOptionsCoroutine() {

	val dialog = AddToPlaylistDialog()

	dialog.listener = this

	dialog.songIds = ArrayList(selectedItems.map {
		it.mediaId
	})

	dialog.showSafely(
		supportFragmentManager,
		"BS_Selection_Audio_Playlist_Options_Dialog"
	)

}
