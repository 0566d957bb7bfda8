/*
 * Clears this playlist, then refreshes media; when that completes it toasts "cleared" and closes
 * the screen.
 */
package app.ui.binders

import nt.test.musicplayerx.ui.details.audio.DetailsActivity

/**
 * clear playlist for [mediaId]
 */
suspend fun DetailsActivity.clearPlaylistJob() {
    viewModel.clearPlaylist(getMediaId())

    viewModel.fetchVideos { _, _ -> ShowMessageAction(this, 1).showMessage() }
}
