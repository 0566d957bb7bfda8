package nt.test.musicplayerx.ui.launcher

import android.content.Intent
import android.app.NotificationManager
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.animation.addListener
import androidx.databinding.DataBindingUtil
import app.base.BaseMediaActivity
import app.media.AppUtils
import app.media.MediaFileUtils
import app.ui.binders.ViewModelLambda
import launcher.ConsentListener
import app.media.MediaType
import launcher.MiniPlayerViewModel
import launcher.ProceedRunnable
import launcher.ScanCallback
import billing.BillingCallbacks
import billing.BillingManager
import consent.ConsentManager
import databinding.AdLoadingBinding
import strings.StringUtils
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.utils.adsManager.InterAdPair

/**
 * LauncherActivity
 *
 * Splash / launcher screen of the application.
 *
 * ## Responsibilities
 *  - Handle splash / launcher UI
 *  - Manage consent (UMP)
 *  - Initialize billing (subscription state)
 *  - Load media library
 *  - Process VIEW intents (file opens)
 *  - Resume last played track fallback
 *
 * ## Lifecycle Overview
 * ```
 * onCreate()
 *   ├── init consent + billing
 *   ├── observe media
 *   ├── load media (if permissions)
 *   ├── check network + consent gating
 *   └── start splash progress animation
 *
 * onNewIntent()
 *   └── handleViewIntent()
 * ```
 *
 * ## Design Notes
 *  - Uses ValueAnimator for splash delay simulation
 *  - Proceeds either via:
 *      • immediate execution
 *      • onPostResume when shouldProceedOnResume is set
 */
class LauncherActivity : BaseMediaActivity(), BillingCallbacks {

    // ---------------------------------------------------------------------
    // Binding
    // ---------------------------------------------------------------------

    lateinit var binding: AdLoadingBinding

    // ---------------------------------------------------------------------
    // Delays / Animation
    // ---------------------------------------------------------------------

    var nextActivityDelay: Long = 0
    /**
     * Default only. startProgressAnimation overwrites it with 6000 or 3000 ms before the animator
     * is built.
     */
    var animationDuration: Long = 3000L
    /**
     * Stays null until startProgressAnimation runs. Online, that waits for the consent callback,
     * so the ?. calls in the lifecycle methods do nothing until then.
     */
    var progressAnimator: ValueAnimator? = null

    // ---------------------------------------------------------------------
    // Managers / State
    // ---------------------------------------------------------------------

    var billingManager: BillingManager? = null
    var interAdPair: InterAdPair? = null

    var adLoaded: Boolean = false
    /**
     * Read only in onPostResume. While it is true, every resume schedules [proceedOnResume] again.
     */
    var shouldProceedOnResume: Boolean = false
    /** The hand-on that found the launcher not resumed; set whenever [shouldProceedOnResume] is. */
    lateinit var proceedOnResume: Runnable

    lateinit var consentManager: ConsentManager

    var isHandlingViewIntent = false

    /**
     * NONE skips locking, so first access must happen on the main thread, as every use here does.
     */
    val viewModelLazy: Lazy<MiniPlayerViewModel> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelLambda(this, 8))

    val viewModel: MiniPlayerViewModel
        get() = viewModelLazy.value


    // ---------------------------------------------------------------------
    // Singleton / Shared State
    // ---------------------------------------------------------------------

    companion object {

        /**
         * Companion state is shared by all instances and outlives activity recreation within the
         * process.
         */
        var pendingMedia: Media? = null

        var isLaunchHandled = false

        /**
         * Navigates to the next screen after [LauncherActivity.nextActivityDelay].
         *
         * Can be triggered from:
         *  - VIEW intent open failure
         *  - onPostResume fallback
         */
        fun proceedToNext(
            context: LauncherActivity,
            grantedOnce: Boolean = false,
            fromPlayback: MediaType = MediaType.AUDIO,
            videoList: ArrayList<Media>? = null,
            fromNotification: Boolean = false
        ) {

            AppUtils.logMessage("Proceed to Next Activity")

            // Posting to the main looper defers navigation until the current callback returns,
            // even with the default delay of 0. The runnable keeps a reference to the activity
            // until it runs.
            Handler(Looper.getMainLooper()).postDelayed(
                ProceedRunnable(
                    grantedOnce,
                    context,
                    fromNotification,
                    fromPlayback,
                    videoList
                ),
                context.nextActivityDelay
            )
        }
    }

    // ---------------------------------------------------------------------
    // Notification Cleanup
    // ---------------------------------------------------------------------

    /**
     * Removes previously stored playback notification metadata
     * and cancels the playback notification.
     */
    fun clearNotifications() {

        // Resets the stored notification count, message and URI list so later notification data
        // starts from empty.
        viewModel.repository.apply {

            tinyDb.putInt("notificationAudioCount", 0)
            tinyDb.putString("notificationAudioMessage", "")
            tinyDb.putStringList(
                "notificationAudioUris",
                arrayListOf()
            )
        }

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE)
                    as NotificationManager

        // Cancels only this app's notification posted under this id. If none is showing, nothing
        // happens.
        notificationManager.cancel(
            1234
        )
    }

    // ---------------------------------------------------------------------
    // Splash Progress Simulation
    // ---------------------------------------------------------------------

    /**
     * Simulates splash screen using ValueAnimator.
     *
     * The loading text and the longer duration are used only when online,
     * not premium, not opened from a VIEW intent and [proceedWithAd] is set.
     */
    fun startProgressAnimation(proceedWithAd: Boolean) {

        val isOnline = AppUtils.isNetworkConnected(this)

        // All four conditions are needed for the visible loading text and 6000 ms. Offline starts
        // and VIEW-intent starts always get 3000 ms.
        if (
            isOnline &&
            !com.bumptech.glide.c_2.d0(this) &&
            intent.action != Intent.ACTION_VIEW &&
            proceedWithAd
        ) {
            binding.tvLoading.visibility = View.VISIBLE
            animationDuration = 6000L

        } else {
            binding.tvLoading.visibility = View.GONE
            animationDuration = 3000L
        }

        // Progress runs from 0 to 100 over animationDuration. At 6000 ms, one step is about 60 ms.
        progressAnimator = ValueAnimator.ofInt(0, 100).apply {
            duration = animationDuration
            addUpdateListener { binding.progressBar.progress = it.animatedValue as Int }
            // When the animation ends, the intent is handled first (unless a file open is already
            // in progress) and navigation is scheduled after that.
            addListener(onEnd = {
                if (!isHandlingViewIntent) handleViewIntent()
                // A file being opened is handed on by its scan callback, which answers later.
                if (!isHandlingViewIntent) proceedToNext(this@LauncherActivity)
            })
            start()
        }
    }

    // ---------------------------------------------------------------------
    // Last Played Restoration
    // ---------------------------------------------------------------------

    /**
     * Attempts to resume last played track.
     *
     * Only executes if the stored value exists and is not blank.
     */
    private fun restoreLastPlayed() {

        // The "" default means null is returned only when the store itself yields null.
        val lastPlayed = viewModel.repository.tinyDb
            .getString("lastPlayed", "") ?: return

        // A blank or empty stored value means there is nothing to resume.
        if (
            !StringUtils.isBlank(lastPlayed) &&
            lastPlayed.length > 0
        ) {
            viewModel.playLastItem(false)
        }
    }

    // ---------------------------------------------------------------------
    // VIEW Intent Handling
    // ---------------------------------------------------------------------

    /**
     * Handles file-open intents (VIEW action).
     *
     * Uses MediaFileUtils to scan the opened file.
     * On error shows a toast and proceeds to the next screen.
     * Other intents, or ones launched from history, restore the last played track.
     */
    fun handleViewIntent() {

        // A VIEW action with no data is treated like any other launch and restores the last track.
        val isViewIntent =
            intent.action == Intent.ACTION_VIEW &&
                    intent.data != null

        if (!isViewIntent) {
            restoreLastPlayed()
            return
        }

        // A start from recents replays the original intent, so the file is not scanned again.
        val isLaunchedFromHistory =
            (intent.flags and
                    Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) ==
                    Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY

        if (isLaunchedFromHistory) {
            restoreLastPlayed()
            return
        }

        // Marks that a file open is in progress and stops the splash progress before scanning.
        isHandlingViewIntent = true
        progressAnimator?.removeAllUpdateListeners()
        progressAnimator?.cancel()

        try {

            val fromNotification =
                intent.hasExtra("fromNotification")

            // Non-null here because isViewIntent already checked intent.data.
            val uri = intent.data!!

            MediaFileUtils.scanAudioFile(
                this,
                uri,
                ScanCallback(
                    this,
                    fromNotification,
                    0
                ),
                ScanCallback(
                    this,
                    fromNotification,
                    1
                )
            )

        } catch (_: Exception) {
            // Any exception while starting the scan shows file_not_found and still moves on to the
            // next screen.
            AppUtils.showToastRes(R.string.file_not_found, this)
            proceedToNext(this)
        }
    }

    // ---------------------------------------------------------------------
    // Lifecycle
    // ---------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Must be assigned before startProgressAnimation, which reads binding.tvLoading and
        // binding.progressBar.
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.ac_launcher
        )

        /* ---------------- CONSENT INIT ---------------- */

        consentManager = ConsentManager.getInstance(applicationContext)

        /* ---------------- PLAYBACK RESET ---------------- */

        com.bumptech.glide.c_2.x0(0, this)
        com.bumptech.glide.c_2.z0(0, this)

        /* ---------------- LAUNCH COUNT ---------------- */

        viewModel.repository.tinyDb.putBoolean(
            "grantedOnce",
            false
        )

        // Only a launcher-icon start (MAIN plus LAUNCHER) writes openCount. File opens and other
        // starts leave it unchanged.
        val isLauncherIntent = try {
            intent.action == Intent.ACTION_MAIN &&
                    intent.categories?.contains(Intent.CATEGORY_LAUNCHER) == true
        } catch (_ : Exception) {
            false
        }

        if (isLauncherIntent) {
            // Stores the value 1; it does not add to a previous count.
            viewModel.repository.tinyDb.putInt(
                "openCount",
                1
            )
        }

        /* ---------------- BILLING INIT ---------------- */

        billingManager = BillingManager(
            activity = this,
            listener = this,
            subsSkus = arrayListOf("yearly_sub")
        )

        // Both observers are tied to this activity's lifecycle and stop delivering after destroy.
        viewModel.mediaLiveData.observe(this) { media ->
            onMediaLoaded(media)
        }

        viewModel.productsLiveData.observe(this) { products ->
            onProductsLoaded(products)
        }

        /* ---------------- MEDIA LOAD ---------------- */

        if (hasAllPermissions()) viewModel.loadMedia()
        // The service connection is made here, so that the last item restored and a file opened with
        // the app can be played on the screen the launcher hands on to.
        if (hasAllPermissions()) viewModel.connect()

        /* ---------------- CONSENT + SPLASH ---------------- */

        val isOnline = AppUtils.isNetworkConnected(this)

        // Offline starts skip consent entirely. Online, the splash starts only from
        // onConsentGathered, so the progress does not begin until that callback fires.
        if (isOnline) {

            consentManager.gatherConsent(
                activity = this,
                listener = object : ConsentListener {

                    override fun onConsentGathered() {
                        startProgressAnimation(true)
                    }
                }
            )

        } else {
            startProgressAnimation(false)
        }
    }

    /**
     * Handles VIEW intents delivered while activity is already alive.
     */
    override fun onNewIntent(intent: Intent) {

        super.onNewIntent(intent)
        // Replaces the launch intent so handleViewIntent reads the newly delivered one.
        setIntent(intent)

        handleViewIntent()
    }

    /**
     * Pauses splash animation.
     */
    override fun onPause() {
        super.onPause()
        // Pausing holds the current progress, so the end callback cannot fire while the activity
        // is in the background.
        progressAnimator?.pause()
    }

    /**
     * Proceeds to the next screen when [shouldProceedOnResume] is set.
     */
    override fun onPostResume() {
        super.onPostResume()

        if (shouldProceedOnResume) {
            Handler(Looper.getMainLooper()).postDelayed(proceedOnResume, nextActivityDelay)
        }
    }

    /**
     * Resumes splash animation.
     */
    override fun onResume() {
        super.onResume()
        progressAnimator?.resume()
    }

    /**
     * Back navigation is ignored on this screen.
     */
    override fun onBackPressed() {
    }

    /**
     * Cleanup animator, notifications and billing connection.
     */
    override fun onDestroy() {

        super.onDestroy()

        // Stops progress writes into the binding after destroy.
        progressAnimator?.removeAllUpdateListeners()
        // Runs on every destroy, configuration changes included.
        clearNotifications()
        billingManager?.endConnection()
        billingManager = null
    }

    override fun onMediaLoaded(mediaItems: ArrayList<Media>) {

    }

    override fun onScanComplete() {}

    /**
     * Any non-null list, even an empty one, passes true. Only null passes false.
     */
    override fun onProductsLoaded(products: List<Any>?) {
        if (products != null) {
            com.bumptech.glide.c_2.C0(this, true)
        } else {
            com.bumptech.glide.c_2.C0(this, false)
        }
    }

    /**
     * Uses the same rule as onProductsLoaded: non-null gives true.
     */
    override fun onPurchasesUpdated(products: List<com.android.billingclient.api.Purchase>?) {
        if (products != null) {
            com.bumptech.glide.c_2.C0(this, true)
        } else {
            com.bumptech.glide.c_2.C0(this, false)
        }
    }

    override fun onPermissionsGranted() {}

    override fun onAdShown() {}
    override fun onAdDismissed() {}
    override fun onAdClicked() {}
    override fun onSubscriptionRequired() {
        com.bumptech.glide.c_2.C0(this, true)
    }
    override fun onRewardEarned() {}
}
