/*
 * A function object that, when invoked, reads the current now-playing value and starts the
 * favourite toggle on an IO coroutine tied to the activity lifecycle.
 */
package app.nowplaying.actions

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity

internal class FavouriteToggleLauncher(
    private val activity: NowPlayingActivity,
) : () -> Unit {

    override fun invoke() {
        // The value is read before launching, so the toggle acts on the track that was current at
        // invocation time.
        val currentMedia = activity.viewModel.nowPlaying.value as Media?
        activity.lifecycleScope.launch(Dispatchers.IO) {
            activity.toggleFavouriteCoroutine(media = currentMedia, playerActivity = activity)
        }
    }
}
