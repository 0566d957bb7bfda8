/*
 * Drives MuteToggleAction on an inflated volume-dialog binding, where the icon's tag tells the
 * action which state it is in.
 */
package app.media

import android.app.Application
import android.view.LayoutInflater
import databinding.DlgVolumeBinding
import kotlin.jvm.internal.Ref
import musicplayer.mp3player.musicapps.music.audioplayer.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The speaker icon of the volume dialog: a tap while muted restores the saved level (20% of the
 * maximum when none was saved) and reports it; a tap while not muted mutes and reports 0.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MuteToggleActionTest {
    @Test
    fun tapUnmutesToTheSavedLevelOrMutes() {
        val app: Application = RuntimeEnvironment.getApplication()
        val binding = DlgVolumeBinding(LayoutInflater.from(app).inflate(R.layout.dlg_volume, null, false))
        // The seek bar's max and the maximum passed to the action are both 15, so the fallback
        // level is 20% of 15, which is 3.
        binding.volumeSeekBar.max = 15
        val reported = ArrayList<Int>()
        // The saved level starts at 0, IntRef's default, and that is what sends the first tap to
        // the fallback.
        val saved = Ref.IntRef()
        val toggle = MuteToggleAction(binding, saved, 15) { reported.add(it) }

        // The tag "mute" marks the muted state, so this tap unmutes.
        binding.volumeIcon.tag = "mute"
        toggle()
        assertEquals(3, binding.volumeSeekBar.progress)

        binding.volumeIcon.tag = "full"
        toggle()
        assertEquals(0, binding.volumeSeekBar.progress)
        // The callback saw each new level in order: 3 from the unmute, then 0 from the mute.
        assertEquals(listOf(3, 0), reported)
    }
}
