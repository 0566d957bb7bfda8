package runnables

import androidx.lifecycle.lifecycleScope
import drivemode.loadFavourite
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nt.test.musicplayerx.ui.player.audio.driveMode.AcDriveMode

/** Drive mode after its views are set up (kind 14): the favourite icon shows the current song's state. */
class DelayedActionRunnable(private val activity: AcDriveMode, private val kind: Int) : Runnable {
    override fun run() {
        val media = activity.viewModel.nowPlaying.value ?: return
        activity.lifecycleScope.launch(Dispatchers.IO) { loadFavourite(activity, media) }
    }
}
