/*
 * Maps an integer mode to a premium-screen action: 0 goes back, 1 and 2 open the policy and terms
 * pages, and any other value starts a subscription purchase. The purchase checks the network, then
 * billing readiness, then picks the offer token with the cheapest pricing phase and launches the
 * billing flow with it.
 */
package app.premium

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails

import app.media.AppUtils
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.premium.PremiumActivity

class PremiumAction(private val activity: PremiumActivity, private val mode: Int): () -> Unit {
	override fun invoke() = performAction()
	
	private fun performAction() {
		when (mode) {
			0 -> activity.onBackPressed()
			1 -> AppUtils.openPrivacyPolicy(activity, null)
			2 -> AppUtils.openTermsAndConditions(activity)
			else -> purchase()
		}
	}
	
	private fun purchase() {
		if (!AppUtils.isNetworkConnected(activity)) {
			AppUtils.showToastRes(R.string.internet_toast, activity)
			return
		}

		// A null manager skips this block, and the elvis below shows the not-ready toast.
		activity.billingManager?.let { manager ->
			if (!manager.billingClient!!.isReady) {
				AppUtils.showToastRes(R.string.google_service_not_ready, activity)
				// Unit keeps the let result non-null so the elvis toast does not fire as well.
				Unit
			} else {
				// A null yearlyProduct makes the whole let null, so the elvis not-ready toast
				// fires then too.
				activity.yearlyProduct?.let { product ->
					val pricing = product.subscriptionOfferDetails?.let { details ->
						emptyList<ProductDetails.SubscriptionOfferDetails>().toMutableList().apply { addAll(details) }
					}
					// Offer token of the cheapest pricing phase among the subscription offers
					val token = pricing?.run {
						// Stays empty when there are no offers, and that empty token is still
						// passed to setOfferToken.
						var offerToken = String()
						if (!isEmpty()) {
							var leastPrice = Long.MAX_VALUE
							forEach { info ->
								info.pricingPhases.pricingPhaseList.forEach {
									// Strict less-than keeps the first offer on ties; phases of 0
									// and 9990000 micros select the offer holding the 0 phase.
									if (it.priceAmountMicros < leastPrice) {
										leastPrice = it.priceAmountMicros
										offerToken = info.offerToken
									}
								}
							}
						}
						offerToken
					}
					val params = token?.let {
						BillingFlowParams.newBuilder()
							.setProductDetailsParamsList(
								listOf(
									BillingFlowParams.ProductDetailsParams.newBuilder()
										.setProductDetails(product)
										.setOfferToken(it)
										.build()
								)
							).build()
					}
					if (params != null) {
						manager.billingClient!!.launchBillingFlow(manager.activity!!, params)
					}
					// Returns Unit so that finishing a purchase attempt does not trigger the elvis
					// toast.
					Unit
				}
			}
		}?: AppUtils.showToastRes(R.string.google_service_not_ready, activity)
	}
}
