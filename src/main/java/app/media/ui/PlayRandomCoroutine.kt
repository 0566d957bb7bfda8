/*
 * Saves the adapter list as the queue, then passes one random item's mediaId to shuffle mode; an
 * empty list skips the shuffling.
 */
package app.media.ui

internal suspend fun playRandom(fragment: SongsFragment) {
    with(fragment) {
        viewModel.saveQueue(songsAdapter.currentList.asIterable().map { it.mediaId })
        if (songsAdapter.itemCount > 0) {
            val message = (0 until songsAdapter.itemCount).random()
            val item = songsAdapter.currentList.get(message)
            viewModel.setShuffleMode(item.mediaId)
        }
    }
}
