/*
 * Flips the favourite flag held in the activity binding and calls the view model's addToFavourites
 * or resetSleepTimer for the track. It then shows the matching message on the main thread.
 */
package app.nowplaying.actions

import app.base.addToFavourites
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity

internal suspend fun NowPlayingActivity.toggleFavouriteCoroutine(media: Media?, playerActivity: NowPlayingActivity) {
    val messageRes = media?.let { track ->
        val binding = playerActivity.binding
        val mediaId = track.mediaId

        // A null flag counts as not favourite, so the first toggle takes the add branch.
        if (binding.favourite != true) {
            playerActivity.viewModel.addToFavourites(mediaId)
            binding.favourite = true
            R.string.added_to_favourite
        } else {
            playerActivity.viewModel.resetSleepTimer(mediaId)
            binding.favourite = false
            R.string.removed_from_favourite
        }
    }

    // Null media yields no resource, so nothing is shown.
    messageRes?.let {
        withContext(Dispatchers.Main) {
            playerActivity.showMessageTask(it)
        }
    }
}
