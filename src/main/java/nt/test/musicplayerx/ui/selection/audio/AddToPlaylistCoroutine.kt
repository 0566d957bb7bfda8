package nt.test.musicplayerx.ui.selection.audio

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import selection.tasks.addToNewPlaylistCoroutine

suspend fun SelectionActivity.addToPlaylistCoroutine() {

	val idList = selectionList.map {
		it.mediaId
	}
	viewModel.addSongsToPlaylist(
		playlistId = getPlaylistIdToAddTo(),
		mediaIds = idList
	)

	// Runs on the IO dispatcher the caller launched; only the final UI step switches to Main.
	val playlist = viewModel.playlistDao.getPlaylistById(
		playlistId = getPlaylistIdToAddTo()
	)

	withContext(Dispatchers.Main) {
		addToNewPlaylistCoroutine(playlist)
	}
}
