/*
 * Checks what Continue on the premium screen does, depending on BillingClient.testPurchases. With
 * no purchases listed, the screen shows the $9.99 price, c_2.d0 stays false, the screen stays open
 * and Settings still shows its remove-ads row. Once a purchased, acknowledged yearly_sub is
 * listed, the same button sets c_2.d0 to true, finishes the screen and hides the row. removeAdsRow
 * builds a new NewSettings on each call, so the visibility it returns reflects the state at that
 * moment. The purchase list is cleared after each test.
 */
package nt.test.musicplayerx.ui.premium

import android.app.Application
import android.os.Looper
import android.view.View
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.bumptech.glide.c_2
import nt.test.musicplayerx.ui.settings.NewSettings
import app.media.AppUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PremiumActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        BillingClient.testPurchases.clear()
        stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800)) // past the click guard

    /**
     * A new Settings screen is built on each call, because one built earlier would still show the
     * row as it was when it was created.
     */
    private fun removeAdsRow() = Robolectric.buildActivity(NewSettings::class.java).setup().get().binding.clRemoveAds.visibility

    @Test
    fun defaultAnswerStaysUnpaidAndAReportedPurchaseSetsPremium() {
        AppUtils.lastClickTime = 0 // the click guard's time outlives a test; each test starts its clock anew
        val screen = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        idle()
        assertTrue(screen.binding.term1Tv.text.contains("$9.99"))
        screen.binding.btnContinue.performClick()
        idle()
        assertFalse(c_2.d0(app))
        assertFalse(screen.isFinishing)
        assertEquals(View.VISIBLE, removeAdsRow())

        // The same screen is reused, so the second Continue differs from the first only in what
        // billing reports.
        BillingClient.testPurchases.add(Purchase("""{"productId":"yearly_sub","purchaseState":1,"acknowledged":true}""", ""))
        screen.binding.btnContinue.performClick()
        idle()
        assertTrue(c_2.d0(app))
        assertTrue(screen.isFinishing)
        assertEquals(View.GONE, removeAdsRow())
    }
}
