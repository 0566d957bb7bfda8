/*
 * Makes a copy of the media with the new title and passes it to countPlaylistSongs. Only a count
 * above zero runs RenameSuccessCoroutine on the main thread, and zero does nothing.
 */
package ui.media

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media

suspend fun renameMediaCoroutine(media: Media, title: String, fragment: AllVideosFragment) {
    val updated = media.copy(title = title)
    val items =
        fragment
            .getViewModel()
            .countPlaylistSongs(updated.toVideoItem())
    if (items > 0)
        withContext(Dispatchers.Main, RenameSuccessCoroutine(fragment))
}
