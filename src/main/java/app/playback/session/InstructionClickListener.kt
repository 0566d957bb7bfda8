/*
 * Handles taps on the video player's instruction overlay. Mode 0 pages from the first instruction
 * group to the second and dismisses on the next tap. Mode 1 dismisses at once. Either dismissal
 * stores the instructionsShown flag in the preferences and hides the overlay root.
 */
package app.playback.session

import android.view.View
import databinding.GroupedTextBaseBinding
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.player.video.videoPlayer.VideoPlayerActivity

class InstructionClickListener private constructor(
    val id: Int,
    val activity: VideoPlayerActivity,
    val binding: GroupedTextBaseBinding
) : () -> Unit {

    // Steps through the instruction pages.
    constructor(binding: GroupedTextBaseBinding, activity: VideoPlayerActivity) : this(0, activity, binding)

    // Closes the instructions at once.
    constructor(activity: VideoPlayerActivity, binding: GroupedTextBaseBinding) : this(1, activity, binding)

    override fun invoke() {
        onInstructionClick()
    }

    fun onInstructionClick() {
        when (id) {
            0 -> {
                // A tap while group one is showing swaps to group two and retitles the button with
                // the got_it string. Any later tap takes the dismiss path instead.
                if (binding.gInstruction1.visibility == View.VISIBLE) {
                    binding.gInstruction1.visibility = View.GONE
                    binding.gInstruction2.visibility = View.VISIBLE
                    val string = activity.getString(R.string.got_it)
                    binding.titleText.text = string
                } else {
                    activity.viewModel.repository.prefs.putBoolean("instructionsShown", true)
                    binding.root.visibility = View.GONE
                    activity.viewModel.mediaController?.a()
                }
            }
            else -> {
                activity.viewModel.repository.prefs.putBoolean("instructionsShown", true)
                binding.root.visibility = View.GONE
            }
        }
    }
}
