/*
 * Starts billing with initBilling when there is no manager, or ends the connection first when the
 * client is not ready.
 */
package app.premium

import kotlinx.coroutines.CoroutineScope
import nt.test.musicplayerx.ui.premium.PremiumActivity

class PremiumBillingCheck(private val activity: PremiumActivity): suspend (CoroutineScope) -> Unit {
	
	override suspend fun invoke(p1: CoroutineScope) {
		activity.billingManager?.let { manager ->
			if (!manager.billingClient!!.isReady) {
				activity.billingManager?.endConnection()
				activity.initBilling()
			}
		}?: activity.initBilling()
	}
	
}
