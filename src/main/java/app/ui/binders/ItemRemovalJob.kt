/*
 * Queues the adapter's items by media id and sets the window index, then plays detailsItem through
 * playMedia or startPlayback depending on list sizes.
 */
package app.ui.binders

import nt.test.musicplayerx.ui.details.audio.DetailsActivity

suspend fun DetailsActivity.itemRemovalJob(
    index: Int,
    detailsItem: DetailsItem
) {
    val mediaIds = adapter.currentList.map {
        (it as DetailsItem).mediaId
    }

    viewModel.setQueue(mediaIds)

    viewModel.repo.setWindowIndex(index)

    // Equal sizes mean the adapter shows every detail item.
    if (adapter.currentList.size == detailsItems.size) {
        viewModel.playMedia(detailsItem.mediaId, true, DetailsMenuAction(this, 4))
    } else {
        viewModel.startPlayback(detailsItem.mediaId, DetailsMenuAction(this, 5))
    }
}
