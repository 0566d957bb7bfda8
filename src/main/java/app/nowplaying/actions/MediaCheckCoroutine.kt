/*
 * Counts the folder songs for the media's id through the sheet's view model. It then switches to
 * the main dispatcher to store whether that count is positive in the sheet binding.
 */
package app.nowplaying.actions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media

class MediaCheckCoroutine(
    private val sheet: SongOptionsSheet,
    private val media: Media,
) {
     suspend fun invokeSuspend() {
        val count = sheet.viewModel.value.countFolderSongs(media.mediaId)
        // A count of 0 gives false and a count of 3 gives true.
        val isInvalid = count > 0

        // The binding is updated on the main thread
        withContext(Dispatchers.Main) {
            BindingFlagCoroutine(sheet, isInvalid).invokeSuspend()
        }
    }
}
