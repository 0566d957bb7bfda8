/*
 * Runs the now-playing audio screen. onCreate binds the layout to a PlayerViewModel, starts any
 * media left in LauncherActivity.pendingMedia, and sets up a ViewPager2 of media pages whose
 * selected item feeds the options sheet. Choices made in that sheet come back through
 * handleMenuAction, which dispatches on an integer action id to favourites, queue, playlists,
 * details, editing, ringtone, sleep timer, sharing or deletion. Native and interstitial ads are
 * requested during creation. Back navigation may show the loaded interstitial and ends in
 * exitPlayer, which uses openedFromNotification to decide between closing the task and finishing
 * this activity.
 */
package nt.test.musicplayerx.ui.player.audio.audioPlayer

import android.content.Intent
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.l_2
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.applovin.impl.jv
import com.bumptech.glide.c_2.Companion.A
import com.bumptech.glide.c_2.Companion.F
import com.bumptech.glide.Glide
import com.bumptech.glide.c_2.Companion.M
import com.bumptech.glide.c_2.Companion.d0
import com.bumptech.glide.c_2.Companion.x0
import databinding.NativeAdLayoutBinding
import databinding.NowPlayingBinding
import ec.PlayerViewModel
import app.nowplaying.actions.*
import app.nowplaying.actions.EditorResultTask
import app.nowplaying.actions.FloatParam
import app.nowplaying.actions.MediaDiffCallback
import app.nowplaying.actions.NowPlayingCallback
import app.nowplaying.actions.NowPlayingClickHandler
import app.nowplaying.actions.NowPlayingListener
import app.nowplaying.actions.NowPlayingObserver
import app.nowplaying.actions.PlaylistAddTask
import app.nowplaying.actions.SongOptionsSheet
import app.concurrent.AppDispatchers
import l3.LazyUtils
import mb.MediaPagerAdapter
import qd.launch
import ra.ActionClickListener
import app.media.AnalyticsEvent
import app.media.AppUtils
import app.media.DialogHelper
import app.media.MediaType
import ads.AdPlacement
import app.playlist2.Playlist2
import unnamed.NativeAdUtils
import app.media.ui.AddToPlaylistDialog
import app.media.ui.PlaylistSelectionListener
import xc.PageScrollCallback
import app.base.BaseMediaActivity
import app.base.DialogActionHandler
import app.base.playMediaDefaults
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.equalizer.EqualizerActivity
import nt.test.musicplayerx.ui.launcher.LauncherActivity
import nt.test.musicplayerx.utils.adsManager.InterAdPair
import nt.test.musicplayerx.utils.adsManager.loadInterstitialAd2
import musicplayer.mp3player.musicapps.music.audioplayer.R

class NowPlayingActivity : BaseMediaActivity(), PlaylistSelectionListener, NowPlayingListener {

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Schedules a deferred update on the main thread unless one is already pending.
         */
        @JvmStatic
        fun postDelayedUpdate(activity: NowPlayingActivity, flag: Boolean) {
            // The pending flag debounces calls: a second call while the flag is still true posts
            // nothing, so two calls 50 ms apart give one update 200 ms after the first. Nothing
            // here resets the flag, so further updates depend on the posted task clearing it.
            if (!activity.delayedUpdatePending) {
                activity.delayedUpdatePending = true
                Handler(Looper.getMainLooper()).postDelayed(jv(4, activity, flag), 200L)
            }
        }

        @JvmStatic
        fun scheduleDelayedUpdate(activity: NowPlayingActivity, flag: Boolean) = postDelayedUpdate(activity, flag)
    }

    lateinit var binding: NowPlayingBinding

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access is expected on a single thread.
     * ViewModelProvider returns the same instance across configuration changes for this activity.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this)[PlayerViewModel::class.java] }

    var media: Media? = null
    var interAd: InterAdPair? = null
    /**
     * Set in both onCreate and onNewIntent from the "fromNotification" extra. Only whether the
     * extra exists matters, not its value.
     */
    var openedFromNotification = false
    var pageTransformerSet = false
    var delayedUpdatePending = false
    var restoreScrollPending = false
    var isFirstRun = true
    /**
     * Pages come from currentList. The options menu reads the page at the pager's current index
     * from this list.
     */
    val pagerAdapter = MediaPagerAdapter(MediaDiffCallback.instance)
    /**
     * The sheet reports its choices back to this activity through the listener, which ends up in
     * handleMenuAction.
     */
    val optionsDialog = SongOptionsSheet().apply {
        listener = this@NowPlayingActivity
    }
    val audioManager by lazy {
        getSystemService(AUDIO_SERVICE) as AudioManager
    }

    /**
     * Both launchers are registered as field initializers, which satisfies the framework rule that
     * registerForActivityResult runs before the activity is started. The second argument selects
     * the observer's behaviour: 1 here, 0 below.
     */
    val writeSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        NowPlayingObserver(this, 1)
    )

    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        NowPlayingObserver(this, 0)
    )

    override fun onAfterResume() {
        AppUtils.refreshLiveData(viewModel.currentP.playbackLiveData)
        // Runs after the live data refresh so that observers already hold the latest playback
        // value when the view model recomputes.
        viewModel.refreshPlayback(
            true,
            false
        )
    }


    override fun onEditorResult(mediaId: Long) {
        // The editor result is handled off the main thread on AppDispatchers.background. The media
        // id is passed on to EditorResultTask.
        F(this).launch(AppDispatchers.background, block = EditorResultTask(this, mediaId, null))
    }


    /**
     * Exit the player. If the player was opened from a notification and this
     * activity is the task root, the task is closed through LazyUtils.exitApp.
     * Otherwise just finish this activity to return to the previous screen.
     */
    fun exitPlayer() {
        if (openedFromNotification && isTaskRoot) {
            LazyUtils.exitApp(this)
        } else {
            finish()
        }
    }


    /**
     * Writes the media's content URI as the system default ringtone. The caller must hold
     * write-settings permission on API 23+; handleMenuAction checks this first. If the call
     * throws, the exception is caught and no toast appears.
     */
    fun setAsRingtone(m: Media) {
        try {
            RingtoneManager.setActualDefaultRingtoneUri(
                this, RingtoneManager.TYPE_RINGTONE,
                m.contentUri
            )
            showToast(getString(R.string.ringtone_is_set))
        } catch (_: Exception) {

        }
    }

    /**
     * A stream volume of 0 shows the muted speaker icon. Any other value, for example 5, shows the
     * normal speaker.
     */
    fun updateVolumeIcon(flag: Int) {
        binding.volumeIcon.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                if (flag == 0) R.drawable.ic_speaker_off else R.drawable.ic_speaker
            )
        )
    }

    /**
     * Set to true before an icon update when the change should be announced. updateRepeatIcon
     * clears it after one toast, so refreshes driven by observers stay silent.
     */
    var showRepeatToast = false

    /**
     * Repeat or shuffle icon
     * */
    fun updateRepeatIcon(i: Int?) {
        // Modes 0 to 3 map to none, one, all and shuffle. A null or unknown value such as 7 falls
        // back to repeat-none.
        val (iconRes, textRes) = when (i) {
            1 -> R.drawable.ic_repeat_one to R.string.repeat_one
            2 -> R.drawable.ic_repeat_all to R.string.repeat_all
            3 -> R.drawable.ic_shuffle to R.string.shuffle
            0 -> R.drawable.ic_repeat_none to R.string.repeat_none
            else -> R.drawable.ic_repeat_none to R.string.repeat_none
        }
        // Use Glide to load onto the button
        val req = Glide.with(this@NowPlayingActivity).load(iconRes)
        req.into(binding.repeatIcon)
        if (showRepeatToast) {
            showToast(getString(textRes))
            showRepeatToast = false
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // M's result picks the branch. With 0 the player exits at once. With 1 the interstitial
        // shows if one is loaded, otherwise the player exits.
        when (M(this)) {
            0 -> exitPlayer()
            1 -> {
                interAd.let {
                    if (it != null) {
                        x0(1, this)
                        it.showAd(this)
                    } else exitPlayer()
                }
            }

            else -> {
                // When A's result is one below M's, the loaded ad is shown and x0(0, this) is
                // called. Otherwise x0 is called with A's result plus one. For example, with M
                // giving 3 and A giving 1, x0(2, this) runs.
                if (A(this) == M(this) - 1) {
                    interAd.let {
                        if (it != null) {
                            x0(0, this)
                            it.showAd(this)
                        } else exitPlayer()
                    }
                } else {
                    x0(A(this) + 1, this)
                }

                // x0(0, this) runs when A's result is above M's. This branch then exits the player
                // in every case.
                if (M(this) < A(this)) x0(0, this)
                exitPlayer()
            }
        }


    }

    @Suppress("DEPRECATION")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any code below touches binding or the view model bindings.
        binding = DataBindingUtil.setContentView(this, R.layout.ac_now_playing)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        openedFromNotification = intent.hasExtra("fromNotification")
        // A pending item is consumed once and then cleared. If its id matches the stored
        // "lastPlayed" string (id 42 compared with "42"), the view model resumes the last item.
        // Otherwise it starts that id with the default play settings.
        LauncherActivity.pendingMedia?.let { itemData ->
            if (itemData.mediaId.toString() == viewModel.currentP.prefs.getString(
                    "lastPlayed",
                    ""
                )
            ) {
                AppUtils.logMessage("Play last item")
                viewModel.playLastItem(true)
            } else {
                AppUtils.logMessage("play song ${itemData.title}")
                playMediaDefaults(viewModel, itemData.mediaId)
            }
            LauncherActivity.pendingMedia = null
        }
        // Selected state on the title and subtitle lets marquee scrolling run, if the layout
        // enables marquee.
        binding.titleText.isSelected = true
        binding.subtitleText.isSelected = true
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // The initial icon reflects the current music-stream volume, so 0 starts muted.
        updateVolumeIcon(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))

        binding.viewPager.adapter = pagerAdapter

        // ViewPager2 keeps two pages on each side of the current one alive, so neighbouring
        // artwork stays laid out while the user swipes.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.overScrollMode = View.OVER_SCROLL_NEVER
        // This guard keeps the transformer and page callback from being registered twice on the
        // same activity instance.
        if (!pageTransformerSet) {
            // The transformer offset is the visible width of the next item plus the margin of the
            // current item. For example, 24 and 16 give 40.
            val pageMarginHorizontal =
                resources.getDimension(R.dimen.vp_next_item_visible_width) + resources.getDimension(
                    R.dimen.vp_current_item_h_margin
                )
            binding.viewPager.setPageTransformer(
                FloatParam(pageMarginHorizontal)
            )

            val listener = PageScrollCallback(this@NowPlayingActivity)
            binding.viewPager.registerOnPageChangeCallback(listener)
            pageTransformerSet = true
        }
        // Observer mode 2 reacts to changes of the current media while this activity is at least
        // started.
        viewModel.currentMedia.observe(
            this,
            NowPlayingObserver(this, 2)
        )


        // Load Native Ad

        NativeAdUtils.loadNativeAd(
            this,
            binding.adContainer,
            R.layout.ad_native,
            AdPlacement.PLAYER_NATIVE_AD,
            null,
            NativeAdLayoutBinding.inflate(LayoutInflater.from(this))
        )


        // Load Inter ad

        if (!d0(this) && AppUtils.isNetworkConnected(this)) {
            // The ad request is skipped when d0 returns true or there is no network. A call to
            // loadInterstitialAd2 is made when M gives 1, or when A's result equals M's minus one.
            when (M(this)) {
                0 -> x0(0, this)
                1 -> {
                    x0(1, this)
                    loadInterstitialAd2(
                        this,
                        AdPlacement.PLAYER_ACTION_INTER_AD,
                        false,
                        NowPlayingCallback(this, 1),
                        NowPlayingClickHandler(this, 2)
                    )
                }

                else -> {
                    if (A(this) == M(this) - 1) {
                        loadInterstitialAd2(
                            this,
                            AdPlacement.PLAYER_ACTION_INTER_AD,
                            false,
                            NowPlayingCallback(this, 1),
                            NowPlayingClickHandler(this, 2)
                        )
                    }
                }
            }
        }

        // The argument passed to registerSettingsObserver is l_2(this, 0).
        registerSettingsObserver(l_2(this, 0))

        AppUtils.logAnalyticsEvent(this, AnalyticsEvent.AUDIO_SCREEN_OPENED)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_now_playing_toolbar, menu)
        return true
    }

    /**
     *
     * Handle requests to open this activity from notification
     *
     * */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent return this new launch. The flag is refreshed so
        // exitPlayer acts on the latest entry point.
        setIntent(intent)
        openedFromNotification = intent.hasExtra("fromNotification")

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_np_equalizer -> {
                if (AppUtils.allowClickSlow()) startActivity(
                    Intent(
                        this,
                        EqualizerActivity::class.java
                    )
                )
            }

            R.id.menu_np_more -> {
                // Ignore taps that come within 500 ms of the previous one
                val clickAllowed = if (SystemClock.elapsedRealtime() - AppUtils.lastClickTime > 500) {
                    AppUtils.lastClickTime = SystemClock.elapsedRealtime()
                    true
                } else {
                    false
                }
                if (clickAllowed) {
                    // An empty adapter would make currentList[pos] throw, so the sheet opens only
                    // when there are pages.
                    if (pagerAdapter.itemCount > 0) {
                        val pos = binding.viewPager.currentItem
                        val m = pagerAdapter.currentList[pos]
                        optionsDialog.media = m
                        AppUtils.showDialogSafely(
                            optionsDialog,
                            supportFragmentManager,
                            "BS_NowPlayingAudio_Options_Dialog"
                        )
                    }
                }
            }

            android.R.id.home -> {
                // The toolbar Up button reuses the back logic, so it can show the interstitial
                // too.
                if (AppUtils.allowClickSlow()) onBackPressed()
            }

            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun handleMenuAction(
        id: Int,
        currentMedia: Media,
        isFav: Boolean?,
    ) {
        when (id) {
            0 -> {
                // A null isFav does nothing. Otherwise the toast and the binding's favourite state
                // both follow the new value.
                isFav?.let {
                    if (it) {
                        showToast(getString(R.string.added_to_favourite))
                    } else {
                        showToast(getString(R.string.removed_from_favourite))
                    }
                    binding.setIsFavourite(it)

                }

            }

            1 -> {
                viewModel.addToQueue(currentMedia)
                // 1 fills the plural or count placeholder of the queue message for a single song.
                showToast(getString(R.string.song_added_to_queue, 1))

            }

            2 -> {
                val dialog = AddToPlaylistDialog()
                dialog.listener = this
                dialog.selectedId = currentMedia.mediaId
                AppUtils.showDialogSafely(
                    dialog,
                    supportFragmentManager,
                    "BS_NowPlayingAudio_Playlist_Options_Dialog"
                )
            }

            3 -> {
                DialogHelper.showMediaDetails(
                    this, currentMedia, R.string.ok, R.string.cancel
                )
            }

            4 -> {
                openMetadataEditor(currentMedia.mediaId)
            }

            5 -> {
                // Settings.System.canWrite exists only from API 23. The SDK check short-circuits
                // first, so older devices set the ringtone directly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(this)) {
                    setAsRingtone(currentMedia)
                } else {
                    // Without permission, a confirm dialog offers the system screen for this
                    // package's write-settings access. ActionClickListener receives the intent
                    // with code 11.
                    val intent = Intent(
                        "android.settings.action.MANAGE_WRITE_SETTINGS",
                        Uri.parse("package:$packageName")
                    )
                    DialogHelper.showConfirmDialog(
                        this, R.string.set_ringtone, R.string.set_ringtone_desc,
                        R.string.ok, R.string.cancel, true,
                        ActionClickListener(11, this, intent)
                    )
                }
            }

            6 -> DialogHelper.showSleepTimerDialog(
                this,
                NowPlayingCallback(this, 2)
            )

            // The media path must be non-null, because !! throws otherwise. It is shared as a
            // one-element list.
            7 -> AppUtils.shareMediaFiles(
                this,
                arrayListOf(currentMedia.path!!),
                MediaType.AUDIO
            )

            // The delete only goes ahead through the confirm dialog, whose listener gets the media
            // with code 10.
            8 -> DialogHelper.showConfirmDialog(
                this, R.string.delete_file, R.string.sure_to_delete,
                R.string.delete, R.string.cancel, true,
                ActionClickListener(10, this, currentMedia)
            )


        }
    }

    ///////// Add to playlist dialog handler ///////////

    override fun addSong(playlist: Playlist2, mediaId: Long) {
        // A playlist id of -1 takes the new-playlist path. It opens a name input dialog carrying
        // the media id, while real playlists get the song added on a background dispatcher.
        if (playlist.id == -1L) {
            DialogHelper.showInputDialog(
                this,
                getString(R.string.new_playlist),
                "",
                getString(R.string.enter_new_playlist_name),
                getString(R.string.create),
                getString(R.string.cancel),
                false,
                DialogActionHandler(13, this, mediaId)
            )
        } else {
            F(this).launch(AppDispatchers.background, block = PlaylistAddTask(this, playlist, mediaId, null))

        }
    }


    /**
     * The empty override leaves scan completion with no effect on this screen.
     */
    override fun onScanComplete() {

    }

    override fun onPermissionsGranted() {

    }

    /**
     * Adding several songs at once does nothing on this screen. Only addSong is acted on.
     */
    override fun addSongs(p: Playlist2, ids: ArrayList<Long>) {
    }
}
