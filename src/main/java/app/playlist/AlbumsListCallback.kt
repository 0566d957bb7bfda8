/*
 * Applies each albums list delivered by the root subscription to the albums tab. It stops the
 * pull-to-refresh spinner and chooses between progress bar, empty view and list from the list size
 * and MediaPlayerService.isScanning. It then either starts a background song count or submits an
 * empty list.
 */
package app.playlist

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.service.MediaPlayerService

/**
 * The "__ALBUM__" children (one song per album) of the albums tab: the albums branch of
 * androidx.work.n_2 (mode 15), on the binding's field names. Song counts are recomputed only when
 * the item count differs from the adapter's list.
 */
class AlbumsListCallback(private val fragment: AlbumsFragment) : (List<Media>) -> Unit {
    override fun invoke(list: List<Media>) {
        val b = fragment.binding
        b.swipeRefresh.isRefreshing = false
        // Scanning with no albums shows only the progress bar. Not scanning with no albums shows
        // only the empty view. The list appears only when not scanning and the list is non-empty.
        b.progressBar.isVisible = MediaPlayerService.isScanning && list.isEmpty()
        b.noMediaFound.root.isVisible = !MediaPlayerService.isScanning && list.isEmpty()
        b.recyclerView.isVisible = !b.noMediaFound.root.isVisible && !MediaPlayerService.isScanning
        b.allAlbumsGroup.isVisible = list.isNotEmpty()
        if (list.isNotEmpty()) {
            if (fragment.adapter.currentList.size != list.size) {
                // The count runs on IO, while the count text is set now on the current thread
                // without waiting for it.
                fragment.lifecycleScope.launch(Dispatchers.IO, block = AlbumSongCountCoroutine(list, null, fragment))
                b.albumCountText.text = "${list.size}"
            }
        } else {
            // EmptyStateRunnable is passed as the commit callback, so it runs after the empty list
            // is applied.
            fragment.adapter.submitList(emptyList(), EmptyStateRunnable(0, fragment))
        }
    }
}
