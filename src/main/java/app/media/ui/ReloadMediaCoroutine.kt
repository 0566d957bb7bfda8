/*
 * Suspends on the main dispatcher, so the songs tab reloads on the main thread whatever context
 * the caller is in.
 */
package app.media.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** ActivityResultHandler's reload: the songs tab subscribes to its root again on the main thread. */
suspend fun reloadMediaCoroutine(fragment: SongsFragment) = withContext(Dispatchers.Main) {
    fragment.loadSongs()
}
