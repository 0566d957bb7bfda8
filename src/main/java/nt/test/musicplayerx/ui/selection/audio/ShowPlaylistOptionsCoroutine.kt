package nt.test.musicplayerx.ui.selection.audio

import analytics.AppUtils
import app.media.ui.AddToPlaylistDialog

suspend fun SelectionActivity.showPlaylistOptionsCoroutine() {

	val dialog = AddToPlaylistDialog()

	dialog.setListener(this)

	// These are the selected songs' media ids, whatever the parameter name.
	dialog.setPlaylistIds(
		playlistIds = selectionList.map {
			it.mediaId
		}
	)

	AppUtils.showDialogSafely(
		dialog,
		supportFragmentManager,
		"BS_Selection_Audio_Playlist_Options_Dialog"
	)

}
