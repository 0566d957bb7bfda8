/*
 * Runs one of the search screen's follow-up steps as a no-argument callback chosen by actionId;
 * other classes here pass instances to view model calls that follow playback, deletion or
 * stopping. Ids 0 and 1 both show a file-not-found toast, and 4 and 9 both open the player. Id 12,
 * or any id without a branch, falls through to the interstitial ad.
 */
package search

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.AppCallbacks
import helpers.ActivityHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.MusicPlayerApp
import nt.test.musicplayerx.ui.search.audio.SearchActivity
import app.media.AppUtils

class SearchActivityAction(
    val activity: SearchActivity,
    val actionId: Int,
) : () -> Unit {
    override fun invoke() {
        performAction()
    }

    // Each actionId selects one of the search screen's callbacks
    fun performAction() {
        val searchActivity = activity
        when (actionId) {
            0 -> {
                showMissingFileToast()
            }

            1 -> {
                showMissingFileToast()
            }

            2 -> {
                searchActivity.onBackPressed()
            }

            3 -> {
                // Hides the screen's root view without finishing the activity.
                searchActivity.binding.root.visibility = View.GONE
            }

            4 -> {
                ActivityHelper.openPlayer(searchActivity)
            }

            5 -> {
                playOrPauseHelper()
            }

            6 -> {
                nextSongHelper()
            }

            7 -> {
                ActivityHelper.openQueue(searchActivity)
            }

            8 -> {
                // Stopping pauses playback, blocks the interstitial ad, restarts its timer and
                // hides the screen before the stop handler runs. Its follow-up, action 12, reaches
                // the else branch.
                searchActivity.viewModel.pausePlayback()

                AppCallbacks.blockInterAd = true
                AppCallbacks.resetInterAdTimer()
                searchActivity.binding.root.visibility = View.GONE

                searchActivity.viewModel.handleStopClick(
                    com.bumptech.glide.c_2.Q(searchActivity),
                    SearchActivityAction(searchActivity, 12)
                )
            }

            9 -> {
                ActivityHelper.openPlayer(searchActivity)

            }

            10 -> {
                // With no network only a toast is shown. Otherwise the web search opens with the
                // current query, or with null when no query is set.
                if (AppUtils.isNetworkConnected(searchActivity)) {
                    val query = searchActivity.searchQuery
                    if (query != null) ActivityHelper.openWebSearch(
                        searchActivity,
                        query
                    )
                    else ActivityHelper.openWebSearch(searchActivity, null)
                } else AppUtils.showToastRes(R.string.no_internet_connection, searchActivity)
            }

            // Id 11 (after a delete) reloads the library on the IO dispatcher, tied to the activity's
            // lifecycle so it stops when the activity is destroyed; the results follow.
            11 -> {
                searchActivity.lifecycleScope.launch(Dispatchers.IO) {
                    searchActivity.viewModel.refreshData(true, false, null)
                }
            }

            else -> {
                loadInterstitial()
            }
        }
    }

    private fun showMissingFileToast() {
        AppUtils.showToastRes(R.string.file_not_found, activity)
    }

    private fun playOrPauseHelper() {
        // Play/pause toggles only while a now-playing item exists; with nothing loaded the tap
        // does nothing.
        if (activity.viewModel.nowPlaying.value == null) return
        activity.viewModel.togglePlayPause()
    }

    private fun nextSongHelper() {
        activity.viewModel.skipToNext()
    }

    private fun loadInterstitial() {
        // If the application is not a MusicPlayerApp, no ad is requested.
        val app = activity.application as? MusicPlayerApp ?: return
        app.showInterAd(activity)
    }
}
