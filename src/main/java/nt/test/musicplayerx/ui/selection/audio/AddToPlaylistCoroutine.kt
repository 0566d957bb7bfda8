package nt.test.musicplayerx.ui.selection.audio

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SelectionActivity.addToPlaylistCoroutine() {

	val idList = selectedItems.map {
		it.mediaId
	}
	viewModel.addSongsToPlaylist(
		getPlaylistIdToAddTo(),
		ArrayList(idList)
	)

	// Runs on the IO dispatcher the caller launched; only the final UI step switches to Main.
	val playlistName = viewModel.repo.getPlaylists().find { it.mediaId == getPlaylistIdToAddTo() }?.title ?: ""

	withContext(Dispatchers.Main) {
		// The songs went to the playlist the details screen opened this for: tell and go back.
		SelectionActivity.showPlaylistAddedMessage(this@addToPlaylistCoroutine, idList.size, playlistName)
		setResult(android.app.Activity.RESULT_OK)
		finish()
	}
}
