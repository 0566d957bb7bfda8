/*
 * Toggles the sheet's media between added and not added, based on its playlist count. It then
 * flips the sheet's bound flag and runs FavouriteChangedTask on the main thread.
 */
package app.nowplaying.actions

import app.base.addToFavourites
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media

class FavouriteStateLoader(
    private val sheet: SongOptionsSheet,
    private val media: Media,
) {
    suspend fun run() {
        val viewModel = sheet.viewModel
        val mediaId = media.mediaId

        val size = viewModel.getPlaylistSize(mediaId).toInt()
        val isMediaAdded = size > 0

        // A count of 0 takes the addToFavourites path; any positive count calls resetSleepTimer
        // with the same id.
        when (isMediaAdded) {
            true -> viewModel.resetSleepTimer(mediaId = mediaId)
            else -> viewModel.addToFavourites(mediaId)
        }

        // binding is lateinit, so this must run after the sheet's onViewCreated. The flag receives
        // the state after the toggle.
        sheet.binding.run {
            setIsMediaAdded(!isMediaAdded)
        }

        withContext(Dispatchers.Main) {
            FavouriteChangedTask(sheet).run()
        }
    }
}
