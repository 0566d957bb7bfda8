/*
 * Turns a tap on one row of the song options sheet into an action. Each instance holds the row's
 * position. When invoked, position 0 toggles the favourite state on a background coroutine, and
 * any other position forwards a fixed option code to the sheet's dispatchOption, which notifies
 * the listener and closes the sheet.
 */
package app.media.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SongOptionClickAction(
    private val owner: SongOptionsSheet,
    private val index: Int
) : () -> Unit {
    /**
     * Positions 1 to 7 map to option codes 0 to 6. Any other position, such as 8 for the delete
     * row, maps to 7. Position 0 reports code 8 together with the new favourite flag.
     */
    override operator fun invoke() {
        when(this.index) {
            0 -> {
                // Toggle the favourite state, then report it
                val localMedia = owner.song ?: return
                owner.lifecycleScope.launch(Dispatchers.IO) {
                    val playlistCount = owner.viewModel.getPlaylistSize(localMedia.mediaId)
                    // A count of zero or less means the song is not a favourite yet, so it is
                    // added and the flag becomes true. Otherwise it goes through
                    // removeFromPlaylist and the flag becomes false.
                    val isPlaylistEmpty = playlistCount <= 0
                    val state = if (isPlaylistEmpty) {
                        owner.viewModel.repo.addToFavorites(localMedia.mediaId)
                        true
                    } else {
                        owner.viewModel.repo.removeFromPlaylist(1L, localMedia.mediaId)
                        false
                    }

                    owner.binding.setFavourite(state)
                    // dispatchOption closes the fragment, so it is switched back to the main
                    // thread after the IO work.
                    withContext(Dispatchers.Main) {
                        owner.dispatchOption(8, owner.binding.favorite)
                    }
                }
            }
            1 -> {
                owner.dispatchOption(SongOptionsSheet.DEFAULT_SONG, null)
            }

            2 -> {
                owner.dispatchOption(1, null)
            }

            3 -> {
                owner.dispatchOption(2, null)
            }
            4 -> {
                owner.dispatchOption(3, null)
            }
            5 -> {
                owner.dispatchOption(4, null)
            }
            6 -> {
                owner.dispatchOption(5, null)
            }
            7 -> {
                owner.dispatchOption(6, null)
            }
            else -> {
                owner.dispatchOption(7, null)
            }
        }
    }
}
