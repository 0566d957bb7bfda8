package app.ui.binders

import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.details.audio.DetailsActivity

/**
 * Removes [media] from the playlist [mediaId] and from the adapter items.
 */
suspend fun DetailsActivity.removeMediaJob(media: Media) {
    // remove song from playlist
    viewModel.repo.removeFromPlaylist(getMediaId(), media.mediaId)

    // find removed media in adapter items
    val removedItem = adapter.currentList.find { (it as DetailsItem).mediaId == media.mediaId }

    // remove removed item from adapter items
    if (removedItem != null) {
        // indexOf returns the first element equal to the found item.
        val removedItemPos = adapter.currentList.indexOf(removedItem)

        // deleted song from playlist, remove it from adapter
        val set = adapter.currentList
            .toMutableList()
            .apply { removeAt(removedItemPos) }

        // toMutableList returns an ArrayList, which this cast relies on.
        detailsItems = ArrayList(set.map { it as DetailsItem })

        updateAdapter(detailsItems, false)

        // The removal message is shown only when the media was found in the adapter.
        viewModel.fetchVideos { _, _ -> ShowMessageAction(this, 0).showMessage() }
    }
}
