/*
 * Runs one screen action, chosen by actionType, when invoked, so the class can be passed as a
 * no-argument callback. Codes 0 to 5 cover play/pause, next, the queue, stop, opening the player
 * and reloading after a deletion; any other code shows an interstitial ad.
 */
package folders.directory.actions

import android.view.View
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.MusicPlayerApp
import nt.test.musicplayerx.ui.folders.directory.AcDirectories
import helpers.ActivityHelper
import app.AppCallbacks

class DirectoryAction(private val directories: AcDirectories, private val actionType: Int) :
    () -> Unit {
    override fun invoke() {
        when (actionType) {
            0 -> {
                // Play/pause is skipped when nothing is playing, so code 0 does nothing while
                // nowPlaying is null.
                if (directories.viewModel.nowPlaying.value != null) {
                    directories.viewModel.togglePlayPause()
                }
            }

            1 -> {
                directories.viewModel.skipToNext()
            }

            2 -> {
                ActivityHelper.openQueue(directories)
            }

            3 -> {
                directories.viewModel.pausePlayback()
                AppCallbacks.shouldShowAd = true
                directories.binding.clController.visibility = View.GONE
                AppCallbacks.showAd()
                // The stop handler gets DirectoryAction code 6, which falls through to the else
                // branch and shows the interstitial ad.
                directories.viewModel.handleStopClick(com.bumptech.glide.c_2.Q(directories), DirectoryAction(directories, 6))
            }

            4 -> {
                directories.activityResultLauncher.launch(ActivityHelper.playerIntent(directories))
            }

            5 -> {
                directories.showToast(directories.getString(R.string.file_deleted))
                directories.loadDirectory()
            }

            else -> {
                (directories.application as? MusicPlayerApp)?.showInterAd(directories)
            }
        }
    }
}
