/*
 * Keeps the album list current: each observed Boolean, true or false, re-subscribes the view model
 * to the album root with a fresh callback, and each library change reloads albums on IO.
 */
package app.playlist

import androidx.lifecycle.Observer
import kotlinx.coroutines.Dispatchers as AppDispatchers
import com.bumptech.glide.c_2
import coroutines.CoroutineLauncher
import listeners.OnListChangedListener

class AlbumsObserver(
    private val fragment: ArtistsFragmentHolder
) : Observer<Boolean>, OnListChangedListener {

    override fun onChanged(t: Boolean) {
        fragment.viewModel.subscribeToRoot(
            "__ALBUM__",
            AlbumsListCallback(fragment)
        )
    }

    // Hides the empty-state view and reloads the albums in the background
    override fun onLibraryChanged() {
        // 8 is View.GONE, so the empty-state view also frees its space.
        fragment.binding.noMediaFound.root.visibility = 8
        CoroutineLauncher.launch(
            c_2.F(fragment),
            AppDispatchers.IO,
            ReloadAlbumsCoroutine(fragment, null),
            2
        )
    }
}
