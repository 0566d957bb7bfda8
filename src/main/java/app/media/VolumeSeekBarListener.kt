/*
 * Keeps the volume icon in step with the seek bar. Every progress change sets the icon and its
 * tag. Changes made by the user are also saved in volumeRef and sent to ipAddress.
 */
package app.media

import android.content.Context
import android.widget.SeekBar
import app.base.BaseMediaActivity
import databinding.VolumeSeekBase
import kotlin.jvm.internal.Ref
import musicplayer.mp3player.musicapps.music.audioplayer.R
import d0.k_2

internal class VolumeSeekBarListener(
    private val binding: VolumeSeekBase,
    activity: BaseMediaActivity,
    private val volumeRef: Ref.IntRef,
    private val ipAddress: (Int) -> Unit
) : SeekBar.OnSeekBarChangeListener {
    private val context: Context = activity

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        val binding = this.binding
        val context = this.context
        binding.volumeIcon.setImageDrawable(
            k_2.getDrawable(
                context,
                if (progress == 0) R.drawable.ic_speaker_off else R.drawable.ic_speaker
            )
        )
        // MuteToggleAction reads this tag to choose between muting and restoring, so it is set on
        // every change, including changes made by code.
        binding.volumeIcon.tag = if (progress == 0) "mute" else "full"
        if (fromUser) {
            this.volumeRef.element = progress
            this.ipAddress.invoke(progress)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
