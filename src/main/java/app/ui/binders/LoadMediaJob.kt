/*
 * Fetches the media by id and passes it to onMediaRenamed; an unknown id is ignored.
 */
package app.ui.binders

import nt.test.musicplayerx.ui.details.audio.DetailsActivity

suspend fun DetailsActivity.loadMediaJob(mediaId: Long) {
    val media = viewModel.getMediaById(mediaId)

    if (media != null) {
        viewModel.onMediaRenamed(media)
    }
}
