/*
 * Turns one integer kind into a single UI or playback action on the video search screen, run when
 * the callback is invoked. Other classes build it with a fixed kind and pass it to view-model
 * calls as the completion callback.
 */
package videosearch

import app.media.AppUtils
import android.view.View
import app.AppCallbacks
import helpers.ActivityHelper
import com.bumptech.glide.c_2
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.MusicPlayerApp
import nt.test.musicplayerx.ui.search.video.AcVideoSearch

// kind selects which action this callback performs
class VideoSearchAction(private val search: AcVideoSearch, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when(this.kind) {
            // VideoSearchMediaAction passes kinds 0 and 1 to deleteVideo when the file is missing,
            // so both show the same not-found toast.
            0, 1 -> AppUtils.showToastRes(R.string.file_not_found, this.search)
            2 -> this.search.onBackPressed()
            3 -> {
                this.search.binding.emptyLayout.visibility = View.GONE
            }
            4 -> {
                // With no current media, the tap does nothing.
                if (this.search.viewModel.nowPlaying.value != null) {
                    this.search.viewModel.togglePlayPause()
                }
            }
            5 -> {this.search.viewModel.skipToNext()}
            6 -> {
                ActivityHelper.openQueue(this.search)
            }
            7 -> {
                this.search.viewModel.pausePlayback()
                AppCallbacks.stopRequested = true
                AppCallbacks.onStopRequested()
                this.search.binding.emptyLayout.visibility = View.GONE
                // Kind 13 has no branch of its own, so the callback passed here falls through to
                // the else branch and calls showInterAd.
                this.search.viewModel.
                handleStopClick(c_2.Q(this.search), VideoSearchAction(this.search, 13))
            }
            8 -> {
                ActivityHelper.openPlayer(this.search)
            }
            9 -> {
                // The web search on the current query opens only with a network connection;
                // otherwise a toast explains why nothing opened.
                if (AppUtils.isNetworkConnected(this.search)) {
                    val text = this.search.query
                    ActivityHelper.openWebSearch(this.search, text)
                    return
                } else {
                    AppUtils.showToastRes(R.string.no_internet_connection, this.search)
                    return
                }
            }
            10 -> {
                this.search.showToast(this.search.getString(R.string.file_deleted))
            }
            // SaveMediaAsVideoItemJob sends kind 11 and VideoItemAddJob sends kind 12, so both
            // report the rename with the same toast.
            11,12 -> {
                this.search.showToast(this.search.getString(R.string.video_renamed))
            }
            else -> {
                // If the application is not a MusicPlayerApp, the safe cast gives null and nothing
                // happens.
                val app: MusicPlayerApp? = this.search.application as? MusicPlayerApp
                if(app != null){
                    app.showInterAd(this.search)}
                }
        }
    }
}
