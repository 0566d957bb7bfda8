/*
 * Checks handleStopClick's interstitial cadence by counting how often its callback runs over six
 * presses.
 */
package app.base

import android.app.Application
import app.playback.queue.PlayerServiceConnection
import app.repository.MediaRepository
import com.bumptech.glide.c_2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The stop buttons show an interstitial through handleStopClick(c_2.Q(...), ...): a cadence of 0
 * never shows it, 1 every time, n on every n-th press.
 */
@RunWith(RobolectricTestRunner::class)
class StopClickCadenceTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The view model's dependencies come from a Koin container that is already running when this
     * field is set; this class starts none itself.
     */
    private val viewModel = object : PlayerViewModel(KoinJavaComponent.get(PlayerServiceConnection::class.java),
        KoinJavaComponent.get(MediaRepository::class.java)) {}

    @After
    fun stop() = stopKoin()

    private fun adsIn(presses: Int, cadence: Int): Int {
        var ads = 0
        repeat(presses) { viewModel.handleStopClick(cadence) { ads++ } }
        return ads
    }

    @Test
    fun cadenceZeroNeverOneAlwaysNEveryNth() {
        assertEquals(3, c_2.Q(app))
        // The app's cadence is 3, so of six presses the third and the sixth show the ad, which
        // makes 2; this run comes first, on the fresh view model.
        assertEquals(2, adsIn(6, c_2.Q(app)))
        assertEquals(0, adsIn(6, 0))
        assertEquals(6, adsIn(6, 1))
    }
}
