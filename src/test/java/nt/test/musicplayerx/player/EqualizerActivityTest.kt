/*
 * Opens EqualizerActivity over the home screen while the service plays, with the equalizer and
 * bass-boost shadows answering as a device with three presets. The preset list shows "Custom"
 * followed by the device's presets, four rows in all. Tapping a row must select the matching
 * device preset on an Equalizer made on the player's audio session and save its position both in
 * Settings and in the "equalizerModel" preference; a reopened screen with Settings cleared must
 * restore the same preset from that saved text alone.
 */
package nt.test.musicplayerx.player

import android.app.Application
import android.content.Intent
import android.os.Looper
import app.media.PreferenceStore
import com.google.gson.Gson
import equalizer2.EqualizerAdapter
import equalizer2.EqualizerBand
import java.time.Duration
import nt.test.musicplayerx.data.equalizer.EqualizerModel
import nt.test.musicplayerx.data.equalizer.Settings
import nt.test.musicplayerx.player.PlayerStand.waitFor
import nt.test.musicplayerx.ui.equalizer.EqualizerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow

/** The equalizer screen on the playback service's audio session, with a device's three presets. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SessionHost::class, SessionHostController::class, SessionHostSession::class,
    PresetEqualizerShadow::class, DeviceBassBoostShadow::class])
class EqualizerActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun stop() = stopKoin()

    /** The screen opened as the settings and now-playing screens open it, with its preset list shown. */
    private fun open(from: android.app.Activity): ActivityController<EqualizerActivity> {
        val screen = Robolectric.buildActivity(EqualizerActivity::class.java, Intent(from, EqualizerActivity::class.java)).setup()
        // Four rows: "Custom" plus the three presets PresetEqualizerShadow reports, so the wait
        // ends only once the device's presets are read.
        waitFor { screen.get().binding.presetList.adapter?.itemCount == 4 }
        return screen
    }

    @Test
    fun aTappedPresetIsAppliedToTheSessionsEqualizerAndRestoredOnReopening() {
        // The service must run first so the equalizer has the player's audio session to be made
        // on.
        val service = PlayerStand.start(app)
        val home = PlayerStand.home(app)
        val first = open(home)
        val list = first.get().binding.presetList
        val names = (list.adapter as EqualizerAdapter).currentList.map { (it as EqualizerBand).name }
        assertEquals(listOf("Custom", "Normal", "Rock", "Jazz"), names)

        // The user scrolls the list to the row and taps it, a second after the last tap.
        list.scrollToPosition(2)
        // One second of virtual time passes before the tap, past the screen's guard against taps
        // that follow too quickly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The holder exists only after scrolling and idling have laid out row 2.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val equalizer = first.get().equalizer!!
        // Row 2 is "Rock": row 0 is "Custom", so device preset index = row - 1 = 1.
        assertEquals(1.toShort(), equalizer.currentPreset)
        // The shadow's recorded session shows the equalizer was built on the service's audio
        // session, not a new one.
        assertEquals(service.player().audioSessionId, Shadow.extract<PresetEqualizerShadow>(equalizer).session)
        assertEquals(2, Settings.presetPos)
        // The saved text is parsed back with Gson to show the row was persisted, not just held in
        // Settings.
        assertEquals(2, Gson().fromJson(PreferenceStore(app).getString("equalizerModel", ""), EqualizerModel::class.java).presetPos)

        // Destroying the first screen lets the reopened one build its own equalizer, as
        // assertNotSame checks.
        first.pause().stop().destroy()
        // As in a new process: only the saved "equalizerModel" is left to restore from.
        Settings.presetPos = 0
        Settings.equalizerModel = null
        val again = open(home).get()
        assertNotSame(equalizer, again.equalizer)
        assertEquals(1.toShort(), again.equalizer!!.currentPreset)
        // presetPos comes back as 2 only through the saved "equalizerModel".
        assertEquals(2, Settings.presetPos)
    }
}
