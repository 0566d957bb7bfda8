/*
 * Tests loadInterstitialAd, called on a bare Activity in a plain Application, so none of the app's
 * own startup runs. load asks for the details-action placement, keeps the delivered InterAdPair in
 * loaded, counts dismissals and idles the looper so the callbacks arrive. While the user is not
 * premium, a pair loads and shows; isInterOpen in the default shared preferences is true during
 * the show and false after the dismissal. After c_2.C0(activity, true), a new load delivers
 * nothing, the earlier pair refuses to show and no dismissal is counted.
 */
package nt.test.musicplayerx.utils.adsManager

import ads.AdPlacement
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import com.bumptech.glide.c_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InterAdsManagerTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private var loaded: InterAdPair? = null
    private var dismissals = 0

    /**
     * packageName + "_preferences" is the file that Android's default shared preferences use.
     */
    private fun interOpen() = activity.getSharedPreferences(activity.packageName + "_preferences", Context.MODE_PRIVATE)
        .getBoolean("isInterOpen", false)

    private fun load() {
        activity.loadInterstitialAd(AdPlacement.DETAILS_ACTION_INTER_AD, false, { loaded = it }, { dismissals++ }, null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun loadsAndShowsWhileNotPremium() {
        load()
        val pair = loaded!!
        assertTrue(pair.isLoaded())

        assertTrue(pair.showAd(activity))
        assertTrue(interOpen())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, dismissals)
        assertFalse(interOpen())
    }

    @Test
    fun premiumUserGetsNoLoadAndNoShow() {
        load()
        val pair = loaded
        assertNotNull(pair)
        c_2.C0(activity, true)

        // loaded is cleared, so assertNull below proves that this second load delivered nothing.
        loaded = null
        load()
        assertNull(loaded)
        assertFalse(pair!!.showAd(activity))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, dismissals)
        assertFalse(interOpen())
    }
}
