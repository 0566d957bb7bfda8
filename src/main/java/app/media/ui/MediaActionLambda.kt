/*
 * Bundles the follow-up actions a SongsFragment passes to its view model and helpers as callbacks,
 * with the integer kind fixed at construction choosing the action. Kinds 0 to 5 all report a
 * missing file, 6 opens the now-playing screen and 7 starts random playback. Kinds 8 and 9 stop
 * the refresh indicator and toggle the layout, and any other kind reports a deleted file.
 */
package app.media.ui

import app.media.AppUtils
import app.media.LayoutMode as LayoutType
import android.content.Intent
import app.media.ColorUtils
import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.home.HomeActivity

class MediaActionLambda(
    private val fragment: SongsFragment,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        perform()
    }

    fun perform() {
        with(fragment) {
            when (kind) {

                // "file not found" toast
                0, 1, 2, 3, 4, 5 -> {
                    // Callers pass distinct kinds from 0 to 5 for a missing file, but every one of
                    // them ends in this same toast.
                    AppUtils.showToastRes(R.string.file_not_found, requireAppContext())
                }

                6 -> {
                    try {
                        ratingLauncher.launch(Intent(requireAppContext(), NowPlayingActivity::class.java))
                    } catch (e: Exception) {
                        // ignored
                    }
                }

                7 -> {
                    lifecycleScope.launch(Dispatchers.IO) {
                        // Random playback reads and saves the adapter list off the main thread.
                        playRandom(fragment)
                    }
                }

                // refreshLayout.isRefreshing = false
                8 -> {
                    binding.refreshLayout.isRefreshing = false
                }

                // layout-type toggle: linear becomes 2, anything else becomes 1
                9 -> {
                    val layout = fragment.viewModel
                    // A missing setting reads as 1, and the new value is written back before the
                    // icon and layout manager are updated.
                    val type = layout.repo.tinyDb.getInt("songsLayoutType", 1)
                    val existingType = ColorUtils.layoutForIndex(type)
                    val setInt =
                        if (existingType != LayoutType.LINEAR) 1 else 2
                    layout.repo.tinyDb.putInt("songsLayoutType", setInt)
                    updateLayoutIcon()
                    updateLayoutManager()
                }

                // media deleted
                else -> {
                    showMessage(requireAppContext().getString(R.string.file_deleted))
                    (activity as? HomeActivity)?.onBeforeDestroy()
                }
            }
        }
    }
}
