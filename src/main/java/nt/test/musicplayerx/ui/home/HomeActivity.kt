/*
 * Hosts the library as seven ViewPager2 tabs, with songs shown first. Around the tabs sit a
 * toolbar whose sort entry appears only on the videos tab, a mini-player bar driven by
 * HomeViewModel live data, and the exit and rate dialogs. onCreate binds the layout, builds the
 * pager and observers, calls showPermissionDialog and posts HomeDelayedAction kind 1. Once access
 * is granted, the view model connects to the playback service and the tabs are refreshed through
 * the main-thread handler. While the screen is resumed, a global new-media callback reloads the
 * library, and onPause removes it; results of launched screens come back through two launchers,
 * each routed to its own HomeCallback kind.
 */
package nt.test.musicplayerx.ui.home

import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseMediaActivity
import app.editor.metadata.HomeViewModel
import app.home.callbacks.ConnectionStateHandler
import app.home.callbacks.ExitDialogFragment
import app.home.callbacks.HomeActions
import app.home.callbacks.HomeCallback
import app.home.callbacks.HomeDelayedAction
import app.home.callbacks.PlaybackListener
import app.home.callbacks.RootMenuItem
import app.home.callbacks.RootPagerAdapter
import app.home.callbacks.StartPlaybackAction
import app.media.AppUtils
import app.media.MediaType
import app.sort.SortOptionsFragment
import app.ui.binders.DeleteCallback
import app.ui.binders.ViewModelLambda
import com.google.android.material.tabs.TabLayoutMediator
import common.Callbacks
import databinding.ActivityMainBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity
import nt.test.musicplayerx.ui.search.audio.SearchActivity
import nt.test.musicplayerx.ui.search.video.AcVideoSearch
import uistate.UiState

/**
 * The main screen: the library tabs (RootPagerAdapter), the toolbar (search, video sort, settings),
 * the mini-player bar, the media permission request and the exit / rate dialog.
 */
class HomeActivity : BaseMediaActivity(), PlaybackListener {

    /**
     * Compared with the stored openCount in showRateDialogIfNeeded: a count of 3 or more
     * qualifies, and 2 does not.
     */
    companion object {
        /**
         * Launches after which the rate dialog may be offered.
         */
        const val MAX_DEFAULT_OPEN_COUNT = 3
    }

    lateinit var binding: ActivityMainBinding

    /**
     * First read in onCreate on the main thread, so the unsynchronised NONE mode builds it once;
     * later reads, including the IO coroutine in setAsRingtone, get that instance.
     */
    val viewModel: HomeViewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelLambda(this, 2))

    var pagerAdapter: RootPagerAdapter? = null

    /** Set by a double back press; HomeDelayedAction(0) clears it. */
    var backPressedOnce = false

    /** True between a roots refresh and the delayed HomeDelayedAction(3). */
    var isResumed2 = false

    /**
     * Matched in onRequestPermissionsResult; results with any other code are left to the base
     * class.
     */
    val permissionRequestCode = 101

    /** On 34 and later the videos tab also asks for full or user-selected video access, as it checks. */
    val mediaPermissions: Array<String> get() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) requiredPermissions + arrayOf(
            "android.permission.READ_MEDIA_VIDEO",
            "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
        )
        else requiredPermissions

    /**
     * Unlike mediaPermissions, this never adds the video permissions, on any SDK level.
     */
    val permissions: Array<String> get() = requiredPermissions

    /** Screens whose result may change what the tabs show (settings, queue). */
    val observerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), HomeCallback(this, 1)
    )

    /** The media screens opened from the tabs and the toolbar's search. */
    @JvmField
    val mediaLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), HomeCallback(this, 2)
    )

    /**
     * Main-looper handler for the posted HomeDelayedAction steps; the start-up step, the tab
     * refresh and the back-press reset all run on the UI thread after the current callback
     * returns.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.ac_home)
        // Bound LiveData only updates the layout once a lifecycle owner is set.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setSupportActionBar(binding.toolbar)
        // A blank title keeps the action bar from showing the app name.
        supportActionBar?.title = ""

        val rootList = arrayListOf(
            RootMenuItem.VIDEOS, RootMenuItem.SONGS, RootMenuItem.PLAYLIST, RootMenuItem.FOLDERS,
            RootMenuItem.ALBUMS, RootMenuItem.ARTISTS, RootMenuItem.GENRES
        )
        // The adapter and the tab titles both index rootList, so its order decides both the
        // fragment a page holds and its label; index 0 must stay VIDEOS for the sort and search
        // checks below.
        val adapter = RootPagerAdapter(supportFragmentManager, lifecycle, rootList)
        pagerAdapter = adapter
        binding.viewPager.adapter = adapter
        // Keeps one page on each side of the current one alive, so the tabs next to songs are
        // built before they are swiped to.
        binding.viewPager.offscreenPageLimit = 1
        // attach() links tabs to pages; each tab's position indexes rootList for its title.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(rootList[position].titleRes)
        }.attach()
        // The songs tab is the one shown first.
        binding.viewPager.setCurrentItem(1, false)
        // The toolbar's video sort entry follows the tab shown.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Invalidating the menu re-runs onPrepareOptionsMenu for the newly selected position.
            override fun onPageSelected(position: Int) = invalidateOptionsMenu()
        })

        // Mini-player bar.
        findViewById<View>(R.id.btn_play).setOnClickListener { HomeActions(this, 1).invoke() }
        findViewById<View>(R.id.btn_next).setOnClickListener { HomeActions(this, 2).invoke() }
        findViewById<View>(R.id.btn_queue).setOnClickListener { HomeActions(this, 5).invoke() }
        findViewById<View>(R.id.btn_stop).setOnClickListener { HomeActions(this, 4).invoke() }
        // The now-playing screen opens through mediaLauncher, so its result reaches HomeCallback
        // kind 2.
        binding.clNowPlaying.setOnClickListener {
            mediaLauncher.launch(Intent(this, NowPlayingActivity::class.java))
        }
        // UiState.hidePlayerBar is read only when nowPlaying emits, so changing the flag alone
        // leaves the bar as it is.
        viewModel.nowPlaying.observe(this) { media ->
            binding.clNowPlaying.visibility = if (media == null || UiState.hidePlayerBar) View.GONE else View.VISIBLE
            // The bar's progress runs up to the song's duration.
            if (media != null) HomeCallback(this, 5).onChanged(media)
        }
        viewModel.mediaButtonRes.observe(this, HomeCallback(this, 4))
        viewModel.timeStamp.observe(this, HomeCallback(this, 6))
        viewModel.isConnected.observe(this) { ConnectionStateHandler(this, 0).invoke(it) }

        // Posted rather than called, so HomeDelayedAction kind 1 runs on a later main-loop turn,
        // after onCreate has returned.
        showPermissionDialog()
        handler.post(HomeDelayedAction(this, 1))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_home_toolbar, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Index 0 is VIDEOS in rootList; on every other tab the sort entry is hidden.
        menu.findItem(R.id.menu_home_sort).isVisible = binding.viewPager.currentItem == 0
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Search opens the video or the audio search screen depending on this, through
        // mediaLauncher, so its result is handled like the other media screens.
        val onVideos = binding.viewPager.currentItem == 0
        when (item.itemId) {
            R.id.menu_home_search ->
                mediaLauncher.launch(Intent(this, if (onVideos) AcVideoSearch::class.java else SearchActivity::class.java))
            R.id.menu_home_sort -> AppUtils.showDialogSafely(
                SortOptionsFragment().apply { callback = this@HomeActivity }, supportFragmentManager, "BS_Video_Sort_Options"
            )
            R.id.menu_home_settings -> HomeActions(this, 3).invoke()
            else -> return super.onOptionsItemSelected(item)
        }
        // Handled ids report true, which ends menu dispatch; unknown ids already went to super
        // above.
        return true
    }

    /**
     * Called once access is granted: connects first, then posts the tab refresh.
     */
    override fun onPermissionsGranted() {
        viewModel.connect()
        postUiRefresh()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A single grant is enough: a result such as DENIED, GRANTED still connects and reloads,
        // so partial access, for example video only, is put to use.
        if (requestCode == permissionRequestCode && grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
            onPermissionsGranted()
            // The videos tab asked: the running service scans the videos it may read now.
            viewModel.refreshData(false, true, null)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reconnects on every resume, but only with all permissions; with a partial grant, the
        // connection comes only from onRequestPermissionsResult.
        if (hasAllPermissions()) viewModel.connect()
        // Media scanned while home is shown reloads the library instead of posting a notification.
        Callbacks.newMediaListener = { audio, video -> viewModel.refreshData(audio, video, null) }
    }

    override fun onPause() {
        // Cleared before super.onPause, so no library reload runs for a screen that is no longer
        // in front; onResume sets it again, and the two calls must stay paired.
        Callbacks.newMediaListener = null
        super.onPause()
    }

    /**
     * Lets every created tab set itself up again (after a screen that may have changed the library).
     */
    fun postUiRefresh() {
        // Posting lets the current callback finish before HomeDelayedAction kind 2 runs on the
        // main thread.
        handler.post(HomeDelayedAction(this, 2))
    }

    /**
     * Tells the service the sort order or type changed, then refreshes the roots.
     */
    fun setSortOrder(forceReload: Boolean, category: MediaType) {
        // The command carries no extras; StartPlaybackAction receives the service's reply together
        // with the category and forceReload it was built with.
        viewModel.serviceConnection.sendCommand(
            "sortOrderOrTypeChanged", Bundle.EMPTY, StartPlaybackAction(this, category, forceReload)
        )
    }

    fun showToastMessage(msg: String) = showToast(msg)

    fun requestDeleteFile(media: Media, callback: DeleteCallback, type: String) =
        scanMediaFile(media, callback, type)

    fun setAsRingtone(mediaId: Long) {
        // The lookup runs on the IO dispatcher, inside lifecycleScope, so it is cancelled with the
        // activity; a null result ends the coroutine with nothing shown.
        lifecycleScope.launch(Dispatchers.IO) {
            val media = viewModel.getMediaById(mediaId) ?: return@launch
            // Back on the UI thread for the settings write and the toast; any exception is
            // dropped, so the toast shows only when the ringtone was set.
            runOnUiThread {
                try {
                    RingtoneManager.setActualDefaultRingtoneUri(this@HomeActivity, RingtoneManager.TYPE_RINGTONE, media.contentUri)
                    showToast(getString(R.string.ringtone_is_set))
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * The rate dialog, without the exit button.
     */
    fun showRating() {
        // The "rate" tag check stops a second call from stacking another dialog while one is
        // shown.
        if (supportFragmentManager.findFragmentByTag("rate") != null) return
        HomeActions(this, 8).invoke()
        ExitDialogFragment().apply {
            listener = this@HomeActivity
            // ratingShown is 1 here and 0 in onBackPressed; the dialog's choices come back through
            // the PlaybackListener overrides below.
            ratingShown = 1
        }.show(supportFragmentManager, "rate")
    }

    /**
     * Offers the rate dialog from the MAX_DEFAULT_OPEN_COUNT-th launch on, until the app is rated.
     */
    fun showRateDialogIfNeeded() {
        val prefs = viewModel.repo.tinyDb
        // Missing keys read as false and 0, so a fresh install is not asked. For example, with
        // isRated and initialRatingShownOnce both false, openCount 3 shows the dialog and
        // openCount 2 does not.
        if (!prefs.getBoolean("isRated", false) &&
            !prefs.getBoolean("initialRatingShownOnce", false) &&
            prefs.getInt("openCount", 0) >= MAX_DEFAULT_OPEN_COUNT
        ) {
            showRating()
        }
    }

    fun onRateRequested() {
        // Marked rated before the store is opened, so even when no app handles the intent and the
        // exception is dropped, the rate dialog is not offered again.
        viewModel.repo.tinyDb.putBoolean("isRated", true)
        try {
            // The store listing is addressed by this app's own packageName.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (_: Exception) {
        }
    }

    fun onFeedbackRequested() = AppUtils.sendFeedbackEmail(this)

    // Exit / rate dialog (ExitDialogFragment): exit, low rating, high rating.
    override fun onPlaybackStopped() = finish()

    override fun onTrackEnded() = onFeedbackRequested()

    override fun onPlaybackPaused() = onRateRequested()

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // A second press while the flag is still set, that is within 2000 ms of the first, goes to
        // the default back handling.
        if (backPressedOnce) {
            super.onBackPressed()
            return
        }
        backPressedOnce = true
        // Clears the flag after 2000 ms, so a later press shows the exit dialog again.
        handler.postDelayed(HomeDelayedAction(this, 0), 2000)
        ExitDialogFragment().apply {
            listener = this@HomeActivity
            ratingShown = 0
        }.show(supportFragmentManager, "exit")
    }
}
