package app.ui.binders

import nt.test.musicplayerx.ui.details.audio.DetailsActivity

suspend fun DetailsActivity.itemRemovalJob(
    index: Int,
    detailsItem: Details
) {
    val mediaIds = adapter.currentList.map {
        it.mediaId
    }

    // The queue is saved in the adapter's current order before the window index is set.
    viewModel.saveQueue(mediaIds)

    viewModel.repo.windowIndex = index

    // When sizes match, playMedia runs with action kind 4; otherwise play by id with kind 5.
    if (adapter.currentList.size == detailsItems.size) {
        viewModel.playMedia(detailsItem.mediaId, true, DetailsMenuAction(this, 4))
    } else {
        viewModel.playByIdWithNotification(detailsItem.mediaId, DetailsMenuAction(this, 5))
    }
}
