/*
 * Routes values from the video player activity's callbacks to the activity and its view model. The
 * id chooses the handler, and the untyped argument is cast to whatever that handler expects, so a
 * wrong type throws a ClassCastException. Handlers cover stream volume, binding a media item to
 * the views, queue reload or playback after a restore decision, storing loaded ads, and a
 * short-lived position label.
 */
package app.playback.session

import app.media.AppUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.player.video.videoPlayer.VideoPlayerActivity
import nt.test.musicplayerx.utils.adsManager.InterAdPair

// One class serves several callbacks of the activity; id selects which one.
class PlayerActionLambda(val activity: VideoPlayerActivity, val id: Int) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (id) {
            0 -> {
                val volume = (obj as Number).toInt()
                // Stream 3 is AudioManager's music stream, and flag 0 changes the volume without
                // showing the system volume UI.
                activity.audioManager.setStreamVolume(3, volume, 0)
                activity.updateVolumeIcon(volume)
            }
            1 -> {
                val media = obj as Media
                VideoPlayerActivity.bindMediaToViews(activity, media)
            }
            2 -> {
                // True rebuilds the queue from the saved ids, but only when a valid index and a
                // non-empty id list exist. False starts the current media with a callback that
                // binds each new item to the views.
                if (obj as Boolean) {
                    val videoPlayerViewModel = activity.viewModel
                    val isPrepared = activity.viewModel.isPrepared
                    val currentIndex = videoPlayerViewModel.currentIndex
                    if (currentIndex != null && currentIndex != -1) {
                        val mediaIds = videoPlayerViewModel.mediaIds
                        if (mediaIds != null && mediaIds.isNotEmpty()) {
                            // Rebuild the queue from the stored ids, then hand the current item back on the main thread
                            videoPlayerViewModel.viewModelScope.launch(Dispatchers.IO) {
                                val queue = videoPlayerViewModel.queue
                                // Loaded items are appended to the existing queue. The current
                                // item is picked only when the saved index falls inside the list,
                                // so a shorter load leaves currentMedia unchanged and
                                // onQueueLoaded uncalled.
                                queue.addAll(videoPlayerViewModel.loadMediaList(videoPlayerViewModel.mediaIds!!, isPrepared))
                                if (videoPlayerViewModel.queue.isNotEmpty()) {
                                    val index = videoPlayerViewModel.currentIndex
                                    if (index != null) {
                                        val list = videoPlayerViewModel.queue
                                        if (index < list.size) {
                                            videoPlayerViewModel.currentMedia = list[index]
                                            withContext(Dispatchers.Main) {
                                                videoPlayerViewModel.onQueueLoaded()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    activity.viewModel.playCurrentMedia(onMediaChanged = PlayerActionLambda(activity, 1))
                }
                val playerView = activity.binding.playerView
                playerView.f(playerView.e())
            }
            3 -> {
                val nativeAd = obj as NativeAd
                activity.viewModel.nativeAd = nativeAd
            }
            4 -> {
                val interAdPair = obj as InterAdPair
                activity.viewModel.interAd = interAdPair
            }
            else -> {
                // Any other id shows a label of the form "[position - total]", with a total of 0
                // when no media is current. Removing earlier callbacks first stops a previously
                // scheduled hide from firing, and this label's hide is posted 500 ms later.
                val formatDuration = AppUtils.formatDuration((obj as Number).toLong(), activity)
                val duration = activity.viewModel.currentMedia?.duration ?: 0L
                val str = "[$formatDuration - ${AppUtils.formatDuration(duration, activity)}]"
                val handler = activity.hideControlsHandler
                handler.removeCallbacksAndMessages(null)
                activity.binding.tvGestureAction.visibility = View.VISIBLE
                activity.binding.tvGestureAction.text = str
                handler.postDelayed(activity.hideControlsRunnable, 500L)
            }
        }
    }
}
