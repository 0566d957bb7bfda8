/*
 * Toggles mute using the volume icon's tag. When muted, it restores savedVolume; otherwise it sets
 * the seek bar to 0. Either way, the new level goes to callback.
 */
package app.media

import databinding.VolumeSeekBase
import kotlin.jvm.internal.Ref

internal class MuteToggleAction(
    private val binding: VolumeSeekBase,
    private val savedVolume: Ref.IntRef,
    private val maxVolume: Int,
    private val callback: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        val binding = this.binding
        val ref = this.savedVolume
        if (binding.volumeIcon.tag == "mute") {
            if (ref.element == 0) {
                // With no saved level, 20% of maxVolume is used; maxVolume 15 gives 3.
                ref.element = (this@MuteToggleAction.maxVolume * 0.2).toInt()
            }
            binding.volumeSeekBar.progress = ref.element
            this.callback.invoke(ref.element)
        } else {
            binding.volumeSeekBar.progress = 0
            this.callback.invoke(0)
        }
    }
}
