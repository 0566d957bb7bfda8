package app.base

/** The queue-item load under the name ActionClickListener imports. */
suspend fun LoadQueueItemCoroutine(viewModel: PlayerViewModel, itemId: Long) = viewModel.loadQueueItem(itemId)
