/*
 * Shows a yearly subscription offer: it loads the price and any trial length from the billing
 * library and acknowledges completed purchases. onCreate sets up immersive full-screen display,
 * schedules the close button and registers a connectivity receiver. It then builds a
 * BillingManager, which reports back through the BillingCallbacks overrides.
 * onProductDetailsLoaded reads the first offer's pricing phases and passes a trial length in days
 * and the recurring price to updatePriceDisplay on the UI thread. Purchase updates and restores
 * both go through handlePurchase, and onDestroy releases the billing connection and the receiver.
 */
package nt.test.musicplayerx.ui.premium

import android.content.IntentFilter
import android.graphics.Paint
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import app.base.BaseMediaActivity
import billing.BillingCallbacks
import billing.BillingManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.ProductDetails
import app.ui.binders.ViewModelLambda
import app.callbacks.CallbackAdapter
import com.android.billingclient.api.Purchase
import databinding.SubscriptionBinding
import extensions.bindClickSecondary
import extensions.hide
import extensions.show
import musicplayer.mp3player.musicapps.music.audioplayer.R
import app.premium.ConnectivityListener
import app.premium.PremiumAction
import app.premium.PremiumTask
import app.receiver.SystemBroadcastReceiver

class PremiumActivity : BaseMediaActivity(), BillingCallbacks {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access must come from a single thread.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelLambda<Any>(this, 14))

    var billingManager: BillingManager? = null
    var yearlyProduct: ProductDetails? = null

    lateinit var binding: SubscriptionBinding

    /**
     * When true, onResume forces the close button visible if it is not already.
     */
    var shouldRestoreCloseButton: Boolean = false

    var networkReceiver: SystemBroadcastReceiver? = null

    var purchaseInProgress = false

    val closeButtonDelayMillis: Long = 2000L
    /**
     * Bound to the main looper, so closeButtonRunnable runs on the UI thread.
     */
    val handler: Handler = Handler(Looper.getMainLooper())

    val closeButtonRunnable = PremiumTask(this, 0)

    companion object {
        // Zero days selects the no-trial layout in updatePriceDisplay.
        const val DEFAULT_TERM_DAYS = 0

        // Converts a billing period such as "P1W" or "P1Y" into an approximate number of days.
        fun parseBillingPeriodDays(billingPeriod: String): Int {
            if (!billingPeriod.startsWith("P")) return DEFAULT_TERM_DAYS
            // Digits build up in currentNumber until a unit letter multiplies and adds them. For
            // example, "P1Y2M" gives 1*365 + 2*30 = 425. Digits after the last unit are dropped,
            // and a unit with no digits before it makes toInt throw.
            var totalDays = 0
            var currentNumber = ""
            billingPeriod.substring(1).forEach { char ->
                when (char) {
                    'D' -> { totalDays += currentNumber.toInt(); currentNumber = "" }
                    'W' -> { totalDays += currentNumber.toInt() * 7; currentNumber = "" }
                    'M' -> { totalDays += currentNumber.toInt() * 30; currentNumber = "" }
                    'Y' -> { totalDays += currentNumber.toInt() * 365; currentNumber = "" }
                    else -> currentNumber += char
                }
            }
            return totalDays
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first, because every later step and every billing callback reads the lateinit
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.ac_premium)

        val decorView = window.decorView
        // The same flag set is reapplied in onWindowFocusChanged whenever focus returns.
        decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                )

        // Schedules closeButtonRunnable 2000 ms ahead only if the layout starts with the close
        // button hidden.
        if (binding.btnClose.visibility != View.VISIBLE) handler.postDelayed(closeButtonRunnable, closeButtonDelayMillis)

        binding.priceText.apply { paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG }
        binding.tvTermsOfService.apply { paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG }
        binding.cancelAnytime.apply { paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG }
        binding.tvPrivacyPolicy.apply { paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG }

        // A plain label shown until updatePriceDisplay replaces it with a price-formatted string.
        val annualLabel = this.getString(R.string.userYearlySubscribe)
        binding.term6Tv.text = annualLabel

        // Registered here and unregistered in onDestroy; the null check there covers the case
        // where this line never ran.
        networkReceiver = SystemBroadcastReceiver(ConnectivityListener(this))
        registerReceiver(networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

        // The four views each get a PremiumAction, told apart by the integer 0 to 3.
        binding.btnClose.bindClickSecondary(PremiumAction(this, 0))

        binding.tvPrivacyPolicy.bindClickSecondary(PremiumAction(this, 1))

        binding.tvTermsOfService.bindClickSecondary(PremiumAction(this, 2))

        binding.btnContinue.bindClickSecondary(PremiumAction(this, 3))

        // Runs last, so the views and the receiver exist before any billing callback can reach
        // updatePriceDisplay.
        initBilling()
    }

    override fun onResume() {
        super.onResume()
        if (shouldRestoreCloseButton && binding.btnClose.visibility != View.VISIBLE) binding.btnClose.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the billing connection before unregistering the receiver from onCreate.
        billingManager?.endConnection()
        networkReceiver?.let { unregisterReceiver(it) }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                )
    }

    fun initBilling() {
        // The id must match the "yearly_sub" checks in onProductDetailsLoaded and handlePurchase,
        // or prices and purchases are ignored.
        val yearlySubId = "yearly_sub"
        val subscriptionIds = arrayListOf(yearlySubId)
        billingManager = BillingManager(this, this, subscriptionIds)
    }

    override fun onBillingReady() {}

    override fun onBillingDisconnected() {}

    override fun onProductDetailsLoaded(products: ArrayList<ProductDetails>) {
        products.forEach { product ->
            if (product.productId == "yearly_sub") {
                yearlyProduct = product
                val offerDetails = product.subscriptionOfferDetails
                if (offerDetails != null) {
                    var durationInDays = DEFAULT_TERM_DAYS

                    // If parseBillingPeriodDays throws on a malformed period, the exception is
                    // caught here and the display is not updated.
                    try {
                        // Only the first offer is read, and a product without phases is skipped
                        // through return@forEach.
                        val phaseList = offerDetails.firstOrNull()?.pricingPhases?.pricingPhaseList ?: return@forEach
                        // Two phases are read as trial then recurring: ["P1W", "P1Y"] gives 7 days
                        // and the yearly price. One phase gives 0 days, the no-trial layout. Any
                        // other count leaves the screen unchanged.
                        when (phaseList.size) {
                            2 -> {
                                val trialPhase = phaseList.firstOrNull()
                                val baseRecurringPhase = phaseList.lastOrNull()
                                trialPhase?.let { durationInDays = parseBillingPeriodDays(it.billingPeriod) }
                                // The views are changed only inside runOnUiThread.
                                runOnUiThread { updatePriceDisplay(durationInDays, baseRecurringPhase?.formattedPrice.orEmpty()) }
                            }
                            1 -> {
                                val singlePhase = phaseList.firstOrNull()
                                runOnUiThread { updatePriceDisplay(0, singlePhase?.formattedPrice.orEmpty()) }
                            }
                        }
                    }
                    catch (e: Exception) {
                    }
                }
            }
        }
    }

    override fun onPurchasesUpdated(purchases: List<Purchase>?) {
        purchases?.forEach { purchase -> handlePurchase(purchase) }
    }

    fun handlePurchase(purchase: Purchase) {
        // Pending and other non-purchased states are ignored.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        val purchaseJson = purchase.c
        val productIds = mutableListOf<String>()

        // A "productIds" array is preferred; a single "productId" field is used only when the
        // array key is absent.
        if (purchaseJson.has("productIds")) {
            val array = purchaseJson.optJSONArray("productIds")
            array?.let {
                for (i in 0 until it.length()) productIds.add(it.optString(i))
            }
        } else if (purchaseJson.has("productId")) productIds.add(purchaseJson.optString("productId"))

        productIds.forEach { pid ->
            if (pid == "yearly_sub") {
                // The default of true means a missing field counts as acknowledged, which takes
                // the PremiumTask branch.
                val isAcknowledged = purchaseJson.optBoolean("acknowledged", true)
                if (!isAcknowledged) {
                    // The "token" key is read first, with "purchaseToken" as the fallback.
                    val purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"))
                    val params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(requireNotNull(purchaseToken) { "Purchase token must be set" }).build()
                    // Hands the token to the billing client, which reports the outcome to the listener.
                    val client = billingManager?.billingClient ?: return@forEach
                    val listener = CallbackAdapter(this, 10)
                    client.acknowledgePurchase(params) { result -> listener.onBillingResult(result) }
                } else runOnUiThread(PremiumTask(this, 1))
            }
        }
    }

    override fun onPurchaseAcknowledged() { }

    override fun onPurchasesRestored(updatedList: List<Purchase>?) {
        updatedList?.forEach { purchase -> handlePurchase(purchase) }
    }

    override fun onBillingError() {}

    override fun onPurchaseCancelled() {}

    /**
     * A positive daysBilling selects the trial layout. With 7, term3Tv and trailText show "7",
     * term4Tv shows the price, and subScribeNowText turns invisible. With 0, term6Tv carries the
     * price and subScribeNowText is shown instead.
     */
    private fun updatePriceDisplay(daysBilling: Int, nonZero: String) {
        with(binding) {
            priceText.text = getString(R.string.priceTextYear, nonZero)

            // Hidden in both layouts.
            term2Tv.hide()
            bulletTerm2.hide()

            if (daysBilling > 0) {
                term3Tv.show()
                bulletTerm3.show()

                term6Tv.hide()
                bulletTerm6.hide()
            }
            else {
                term3Tv.hide()
                bulletTerm3.hide()

                term6Tv.show()
                bulletTerm6.show()

                // Hidden only in the no-trial branch; the trial branch leaves these two views as
                // they are.
                bulletTerm13.hide()
                term13Tv.hide()
            }

            if (daysBilling > 0) term4Tv.text = getString(R.string.term_4_yearly_str, nonZero)
            else {
                term4Tv.hide()
                bulletTerm4.hide()
            }

            term1Tv.text = this@PremiumActivity.getString(R.string.term_1_str, nonZero)
            // Set even when hidden, so switching layouts later still shows consistent text.
            term3Tv.text = this@PremiumActivity.getString(R.string.term_3_str, daysBilling.toString())
            term6Tv.text = this@PremiumActivity.getString(R.string.userYearlySubscribe, nonZero)
            trailText.text = this@PremiumActivity.getString(R.string.startDaysFreeTrailText, daysBilling.toString())

            if (daysBilling > 0) {
                trailText.show()
                priceText.show()
                subScribeNowText.visibility = View.INVISIBLE
            } else {
                // INVISIBLE rather than hide keeps the views' space in the layout.
                trailText.visibility = View.INVISIBLE
                priceText.visibility = View.INVISIBLE
                subScribeNowText.show()
            }
        }
    }
}
