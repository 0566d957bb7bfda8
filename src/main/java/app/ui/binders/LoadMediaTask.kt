package app.ui.binders

import app.playlist2.Playlist2
import nt.test.musicplayerx.ui.details.audio.DetailsActivity

/**
 * Creates a playlist for [mediaId], titled with the details title passed in the intent.
 */
suspend fun DetailsActivity.loadMediaTask() {
    // A missing intent or detailsTitle extra gives an empty title.
    val playlist2 = Playlist2(
        getMediaId(),
        intent?.getStringExtra("detailsTitle").orEmpty(),
        0
    )

    viewModel.createPlaylistAndAdd(playlist2, DetailsMenuAction(this, 6))
}
