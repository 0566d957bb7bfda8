/*
 * Each test starts the whole app through StartExample.startApp with a chosen content in
 * BillingClient.testPurchases, then reads c_2.d0(app). The first test calls c_2.C0(app, true)
 * before the start and expects false with no purchases. The second lists one purchased,
 * acknowledged yearly_sub and expects true. The purchase list is cleared after each test because
 * it is held on the BillingClient class and would otherwise carry over into the next test.
 */
package nt.test.musicplayerx.ui.launcher

import android.app.Application
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.bumptech.glide.c_2
import nt.test.musicplayerx.StartExample
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The launcher's subscription query sets the premium flag from what billing reports. */
@RunWith(RobolectricTestRunner::class)
class LauncherSubscriptionTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        BillingClient.testPurchases.clear()
        stopKoin()
    }

    @Test
    fun noSubscriptionClearsAStalePremiumFlag() {
        c_2.C0(app, true)
        StartExample.startApp(app)
        assertFalse(c_2.d0(app))
    }

    @Test
    fun ownedSubscriptionSetsPremium() {
        BillingClient.testPurchases.add(Purchase("""{"productId":"yearly_sub","purchaseState":1,"acknowledged":true}""", ""))
        StartExample.startApp(app)
        assertTrue(c_2.d0(app))
    }
}
