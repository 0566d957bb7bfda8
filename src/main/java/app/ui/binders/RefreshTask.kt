/*
 * Asks the view model whether any songs are visible. On the main dispatcher it then either
 * launches the song picker for this collection or toasts that no music was found.
 */
package app.ui.binders

import helpers.ActivityHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.details.audio.DetailsActivity

/**
 * Opens the player for [mediaId] when it has songs, otherwise shows a message.
 */
suspend fun DetailsActivity.refreshTask() {
    val hasSongs: Boolean = viewModel.hasVisibleSongs()

    // Launching an activity and showing a toast are UI work, so both branches run on the main
    // thread after the query.
    withContext(Dispatchers.Main) {
        if (hasSongs) {
            val intent = ActivityHelper.songPickerIntent(this@refreshTask, -1, getMediaId())
            activityLauncher.launch(intent)
        } else {
            showToast(getString(R.string.no_music_found))
        }
    }
}
