/*
 * Shows the video player's queue in a bottom sheet that shares VideoPlayerViewModel with its
 * activity. When the view is created it lists a copy of the model's queue, shows the queue's size
 * and attaches two QueueStateObservers. One turns the repeat/shuffle mode into the button's icon
 * and label, and the other re-marks the playing item whenever shuffleState changes. The shuffle
 * button advances the mode and sets shouldShowMessage so that the mode update also shows a toast.
 * Marking switches each Media's flag between 1 and 2 and rebinds only the old and new rows.
 */
package app.playback.session

import com.google.android.material.bottomsheet.B
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams
import app.concurrent.DelayedActionRunnable
import app.media.AppUtils
import app.ui.binders.DetailsAdapter
import app.ui.binders.ItemBinder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import databinding.VideoQueueBaseBinding
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.player.video.videoPlayer.VideoPlayerActivity
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import z6.BaseBottomSheet as g_2

class VideoQueueSheet : g_2() {
    lateinit var mContext: Context
    lateinit var binding: VideoQueueBaseBinding
    private val viewModel by activityViewModel<VideoPlayerViewModel>()
    /**
     * Set by the shuffle button and cleared by the mode observer once its toast is shown.
     */
    var shouldShowMessage = false
    private val queueAdapter = DetailsAdapter(ItemBinder(this, 9), 3)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // When the dialog or its window is null, the flags are skipped without error.
        dialog?.window?.run { setFlags(LayoutParams.FLAG_FULLSCREEN,LayoutParams.FLAG_FULLSCREEN) }
        return inflater.inflate(R.layout.lbs_video_queue, container, false)
    }

    override fun onStart() {
        super.onStart()
        (activity as? VideoPlayerActivity)?.run {
            // The behavior belongs to the sheet's parent view. Outside portrait it is given
            // STATE_EXPANDED, while portrait keeps the default state.
            BottomSheetBehavior.from(requireView().parent as View).run {
                if (!isPortrait()) {
                    B(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = VideoQueueBaseBinding.bind(view)
        binding.rvVideoQueue.adapter = queueAdapter
        AppUtils.setupFastScroll(binding.rvVideoQueue)
        // toList hands the adapter a list of its own, so later edits to viewModel.queue leave the
        // shown rows unchanged. The Media objects themselves are shared with the queue.
        queueAdapter.submitList(viewModel.queue.toList<Any>(), DelayedActionRunnable(this, 16))
        binding.tvVideoQueue.text = viewModel.queue.size.toString()
        // binding is assigned above because the mode observer writes to it as soon as it attaches,
        // when LiveData delivers the current value.
        viewModel.repeatShuffleMode2.observe(viewLifecycleOwner, QueueStateObserver(this@VideoQueueSheet, 0))
        viewModel.shuffleState.observe(viewLifecycleOwner, QueueStateObserver(this@VideoQueueSheet, 1))
        AppUtils.bindClickSecondary(binding.btnClose) { dismissAllowingStateLoss() }
        AppUtils.bindClickSecondary(binding.btnShuffle) {
            viewModel.toggleRepeatShuffleMode()
            shouldShowMessage = true
        }
    }
    fun markCurrentMedia() {
        // Get the current list of media items from the adapter.
        val mediaList = queueAdapter.currentList.map { it as Media }
        val currentMedia = viewModel.shuffleState.value
        if (mediaList.isNotEmpty()) {
            var currentMarkedPosition = -1
            var newMarkedPosition = -1

            // Iterate over the media list.
            for ((currentPosition, media) in mediaList.withIndex()) {
                // If the current item has a flag of 1, it's the currently marked item.
                if (media.flag == 1) {
                    currentMarkedPosition = currentPosition
                }

                // A null shuffleState value matches nothing, so every row gets flag 2.
                if (currentMedia != null && media.mediaId == currentMedia.mediaId) {
                    // If this is the currently playing media, mark it and save its position.
                    media.flag = 1
                    newMarkedPosition = currentPosition
                } else {
                    // Otherwise, reset its flag.
                    media.flag = 2
                }
            }

            // Notify the adapter of changes.
            if (currentMarkedPosition != -1) {
                // When the mark moves from row 3 to row 7, only rows 3 and 7 are rebound; if it
                // stays put, the same row is notified twice.
                queueAdapter.notifyItemChanged(currentMarkedPosition) // Notify removed mark.
            }
            if (newMarkedPosition != -1) {
                queueAdapter.notifyItemChanged(newMarkedPosition) // Notify new mark.
            }
        }

    }
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
