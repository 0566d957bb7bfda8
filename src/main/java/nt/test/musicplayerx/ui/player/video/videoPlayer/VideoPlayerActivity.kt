/*
 * Full-screen video player screen that plays a queue of media ids passed in through the intent and
 * wraps the player in a media session. setupUi runs on creation and on every configuration change:
 * it re-inflates the layout, applies system-bar state for the orientation, and wires gestures,
 * controls and ads. The player, session, queue, ad and flag state live in the ViewModel, which
 * survives rotation, so a rebuild reattaches the existing player instead of creating a new one.
 * Six main-looper handlers and indexed runnables drive delayed hiding and progress updates. The
 * lifecycle callbacks save and restore playback around pauses, and a counter-driven branch in the
 * back handler chooses between showing an interstitial and finishing.
 */
package nt.test.musicplayerx.ui.player.video.videoPlayer

import actions.ActionClickListener
import ads.AdPlacement
import app.media.AnalyticsEvent
import analytics.bindClickPrimary
import analytics.bindClickSecondary
import analytics.isNetworkConnected
import analytics.logAnalyticsEvent
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil as d_2
import androidx.lifecycle.ViewModelProvider
import app.base.BaseMediaActivity
import clicks.ToggleClickListener
import com.bumptech.glide.c_2
import com.google.android.exoplayer2.ui.DefaultTimeBar
import compat.ContextDrawables
import databinding.NativeAdLayoutBinding
import databinding.VideoPlayerBinding
import helpers.ActivityHelpers
import insets.InsetsController
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.service.MediaPlayerService
import nt.test.musicplayerx.utils.adsManager.loadInterstitialAd2
import player.MediaPlayerControl
import player.PlayerBuilder
import player.StateObserver
import session.SessionConnector
import systembars.SystemBarsImpl
import touch.TimeBarTouchListener
import unnamed.NativeAdPair
import unnamed.NativeAdUtils
import videoplayer.ControlsVisibilityListener
import app.playback.session.*
import app.playback.session.InstructionClickListener
import app.playback.session.MediaControllerCallback
import app.playback.session.PlayerEventListener
import app.playback.session.QueueChangeListener
import app.playback.session.SeekBarListener
import app.playback.session.SessionCallback
import app.playback.session.VideoGestureController
import app.playback.session.VideoPlayerAction
import app.playback.session.VideoPlayerCallbacks
import videoplayer.VideoPlayerLambda
import videoplayer.VideoPlayerRunnable
import app.playback.session.VideoPlayerViewModel
import app.playback.session.VideoQueueSheet
import app.playback.session.VolumeChangeListener

class VideoPlayerActivity : BaseMediaActivity(), VideoPlayerCallbacks {
    lateinit var binding: VideoPlayerBinding
    private var isLoadingMedia: Boolean = false
    var isAdShowing = false
    private var currentPath: String? = null
    private lateinit var gestureController: VideoGestureController
    private var isBrightnessAdjusting = false
    /**
     * Created on first access and not synchronized, so it must only be read from the main thread;
     * every caller shown here runs on lifecycle or UI callbacks.
     */
    @get:JvmName("videoPlayerViewModel") val viewModel: VideoPlayerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[VideoPlayerViewModel::class.java]
    }
    var currentVideoId = "-1L"
    private var isFirstResume = true
    var isSeeking = false
    var isRestoring = false
    var showUnlockMessage = false
    var backgroundRequested = false
    val queueDialog = VideoQueueSheet()
    /**
     * All six handlers use the main looper, so the posted runnables may touch views directly; each
     * is cleared and reposted independently, as updateBrightness does with brightnessHandler.
     */
    val hideControlsHandler = Handler(Looper.getMainLooper())
    val volumeHandler = Handler(Looper.getMainLooper())
    val brightnessHandler = Handler(Looper.getMainLooper())
    val seekHandler = Handler(Looper.getMainLooper())
    val progressHandler = Handler(Looper.getMainLooper())
    val speedHandler = Handler(Looper.getMainLooper())
    /**
     * Each runnable carries a distinct index from 0 to 5 and is paired with one of the handlers
     * above when posted.
     */
    val hideControlsRunnable = VideoPlayerRunnable(this, 0)
    val hideVolumeRunnable = VideoPlayerRunnable(this, 1)
    val hideBrightnessRunnable = VideoPlayerRunnable(this, 2)
    val hideSpeedRunnable = VideoPlayerRunnable(this, 3)
    val updateProgressRunnable = VideoPlayerRunnable(this, 4)
    val hideLockRunnable = VideoPlayerRunnable(this, 5)
    val audioManager: AudioManager by lazy {
        getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    private fun getViewModel(): VideoPlayerViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        window.statusBarColor = Color.BLACK
        window.navigationBarColor = Color.BLACK
        super.onCreate(savedInstanceState)
        // Writes 2 under this key on every creation, before setupUi reads the playback speed for
        // the speed button.
        getViewModel().repo.tinyDb.putInt("videoPlaybackSpeed", 2)
        logAnalyticsEvent(this, AnalyticsEvent.VIDEO_PLAYER_OPENED)
        setupUi()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setupUi()
    }

    fun isPortrait(): Boolean {
        val orientation = resources.configuration.orientation
        return orientation == Configuration.ORIENTATION_PORTRAIT
    }

    private fun showInterstitialAd() {
        if (getViewModel().interAd == null) {
            loadInterstitialAd2(
                this,
                AdPlacement.VIDEO_PLAYER_ACTION_INTER_AD,
                false,
                VideoPlayerLambda(this, 4),
                VideoPlayerAction(this, 1)::perform,
            )
        }
    }

    private fun setupUi() {
        // On the first call from onCreate the lateinit binding is not yet assigned, so the access
        // throws and the catch absorbs it; on later calls it clears the old container before a new
        // layout is inflated.
        try {
            binding.contentContainer.removeAllViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Orientation is read fresh on each call, so a rotation that reaches
        // onConfigurationChanged switches between immersive hidden bars and visible bars.
        if (!isPortrait()){
            com.bumptech.glide.f_2.z1(window, true)
            // landscape: hide both bar types
            (InsetsController(window, window.decorView).impl as SystemBarsImpl).apply {
                setImmersiveBehavior()
                hide(1)
                hide(2)
            }

        }else{
            com.bumptech.glide.f_2.z1(window, true)
            (InsetsController(window, window.decorView).impl as SystemBarsImpl).apply {
                show(1)
                show(2)
            }
        }

        // The binding is replaced on every call, so all listeners below are bound again to the
        // newly inflated views.
        binding = d_2.d(this, R.layout.ac_video_player_new)
        updateBrightness(false)
        // The instructions overlay shows only in portrait and only while the "instructionsShown"
        // flag is false; a missing key counts as false. The safe call skips it when the inflated
        // layout has no instructions view.
        if (isPortrait() && getViewModel().repo.tinyDb.getBoolean("instructionsShown", false).not()) {
            binding.instructions?.apply {
                root.setVisibility(android.view.View.VISIBLE)
                root.setOnClickListener(ToggleClickListener(1))
                contentGroup.setVisibility(android.view.View.VISIBLE)
                emptyGroup.setVisibility(android.view.View.GONE)
                val textNext = getString(R.string.next)
                titleText.text = textNext
                titleText.bindClickSecondary(
                    InstructionClickListener(this, this@VideoPlayerActivity)
                )
                subtitleText.bindClickSecondary(
                    InstructionClickListener(this@VideoPlayerActivity, this)
                )
            }
        }
        registerActivityCallback(androidx.appcompat.widget.l_2(this, 1))
        updateVolumeIcon(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
        setSupportActionBar(binding.toolbar)
        supportActionBar?.W(true)
        binding.tvTitle.text = ""
        // Installed as the player view's touch listener further down; maxLevel is fixed at 100,
        // the same scale the brightness seek bar uses.
        gestureController = VideoGestureController(
            this@VideoPlayerActivity,
            audioManager,
            VolumeChangeListener(this@VideoPlayerActivity)
        ).apply {
            maxLevel = 100
        }
        // Read once per setup and used as the volume seek bar's maximum, so slider positions map
        // one-to-one to stream volume steps.
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val isAdShowing = getViewModel().isAdShowing
        // The ViewModel's isAdShowing flag guards creation: it is set true at the end of this
        // block, so later calls (after rotation) skip building a second player and session and
        // reuse the ones already stored.
        if (isAdShowing.not()) {
            val mediaPlayer: MediaPlayerControl = PlayerBuilder(this).build()
            mediaPlayer.setAudioAttributes(getViewModel().audioAttributes)
            mediaPlayer.setHandleAudioBecomingNoisy(false)
            mediaPlayer.addListener(PlayerEventListener(getViewModel(), this))
            getViewModel().mediaPlayerControl = mediaPlayer

            // The session controller, transport controls, connector and player are stored in this
            // order because later steps read the earlier ones: setPlayer needs mediaPlayerControl,
            // and the repeat/shuffle switch needs mediaController.
            val mediaSession = MediaSessionCompat(this@VideoPlayerActivity, "videoPlayerSession")
                .apply { isActive = true }
            getViewModel().sessionToken =
                MediaControllerCompat(
                    this@VideoPlayerActivity,
                    mediaSession.sessionToken
                )
            getViewModel().mediaController = getViewModel().sessionToken?.transportControls
            getViewModel().sessionToken?.registerCallback(MediaControllerCallback(this@VideoPlayerActivity))
            getViewModel().mediaPlayerListener =
                SessionConnector(mediaSession).apply {
                    setPlaybackPreparer(SessionCallback(this@VideoPlayerActivity, 0))
                }
            getViewModel().mediaPlayerListener?.setQueueNavigator(
                QueueChangeListener(getViewModel(), mediaSession)
            )
            getViewModel().mediaPlayerListener?.setPlayer(getViewModel().mediaPlayerControl)

            // The saved mode selects the arguments: 0 passes REPEAT_MODE_NONE to g and
            // SHUFFLE_MODE_NONE to h, 1 and 2 pass REPEAT_MODE_ONE and REPEAT_MODE_ALL to g, and 3
            // passes SHUFFLE_MODE_ALL to h. Any other value changes nothing.
            when (getViewModel().repo.tinyDb.getInt("repeatShuffleMode", 0)) {
                0 -> {
                    getViewModel().mediaController?.g(
                        PlaybackStateCompat.REPEAT_MODE_NONE
                    )
                    getViewModel().mediaController
                        ?.h(PlaybackStateCompat.SHUFFLE_MODE_NONE)
                }

                1 -> getViewModel().mediaController?.g(
                    PlaybackStateCompat.REPEAT_MODE_ONE
                )

                2 -> getViewModel().mediaController?.g(
                    PlaybackStateCompat.REPEAT_MODE_ALL
                )

                3 -> getViewModel().mediaController?.h(
                    PlaybackStateCompat.SHUFFLE_MODE_ALL
                )
            }
            getViewModel().isAdShowing = true
        }
        getViewModel().setAudioFocusChangeListener(this)
        binding.playerView.apply {
            // Runs on every setup, including rotation, so the freshly inflated player view is
            // bound to the player kept in the ViewModel.
            setPlayer(getViewModel().mediaPlayerControl)
            setControllerAutoShow(false)
            setControllerHideOnTouch(false)
            setOnTouchListener(gestureController)
        }

        val onStartPlayback = VideoPlayerLambda(this, 2)
        // A stored index means this is a rebuild with existing state, so playback restarts with
        // false. Otherwise the index, id array and type come from the intent, and the lambda gets
        // true once both the index and the id array are present.
        if (getViewModel().currentIndex != null){
            onStartPlayback.invoke(false)
        } else {
            // getIntExtra falls back to -1 when the extra is absent.
            getViewModel().currentIndex = intent.getIntExtra("currentVideoIndex", -1)
            getViewModel().mediaIds = intent.getLongArrayExtra("currentVideosIds")
            getViewModel().isPrepared = intent.getBooleanExtra("currentVideosType", false)
            if (getViewModel().currentIndex  != null && getViewModel().mediaIds != null){
                onStartPlayback.invoke(true)
            }
        }

        // Ads load only when c_2.d0 returns false and a network connection is present. A native ad
        // already held by the ViewModel is populated into the container directly, so rotation does
        // not request another one.
        if (!c_2.d0(this) && isNetworkConnected(this)) {
            val adContainer = binding.nativeAdContainer
            if (getViewModel().nativeAd != null) {
                NativeAdPair(getViewModel().nativeAd!!).populate(this, adContainer, NativeAdLayoutBinding.inflate(LayoutInflater.from(this)))
            } else {
                NativeAdUtils.loadNativeAd(
                    this,
                    adContainer,
                    R.layout.ad_native,
                    placement = AdPlacement.PLAYER_NATIVE_AD,
                    onAdLoaded = VideoPlayerLambda(this, 3),
                    binding = NativeAdLayoutBinding.inflate(LayoutInflater.from(this))
                )
            }
            // interstitial frequency counters
            if (c_2
                    .O(this) == 0
            ) c_2
                .z0(0, this)
            else if (c_2
                    .O(this) == 1
            ) {
                c_2
                    .z0(1, this)
                showInterstitialAd()
            } else if (c_2
                    .C(this) == c_2
                    .O(this) - 1
            ) showInterstitialAd()
        }
        // progressView and speedText are declared non-null, so the layout must contain
        // exo_progress and btn_speed or this throws. The other controls are nullable and are
        // skipped when absent.
        val progressView: DefaultTimeBar = binding.playerView.findViewById(R.id.exo_progress)
        val volumeIcon: ImageView? = binding.playerView.findViewById(R.id.btn_volume)
        val speedText: TextView = binding.playerView.findViewById(R.id.btn_speed)
        val rotation: ImageView? = binding.playerView.findViewById(R.id.btn_rotation)
        val lock: ImageView? = binding.playerView.findViewById(R.id.btn_lock)
        val share: ImageView? = binding.playerView.findViewById(R.id.btn_share)
        val shuffle: ImageView? = binding.playerView.findViewById(R.id.btn_shuffle)
        val queue: ImageView? = binding.playerView.findViewById(R.id.btn_queue)
        progressView.setOnTouchListener(TimeBarTouchListener(this, 2))
        volumeIcon?.bindClickSecondary(VideoPlayerAction(this, 2))
        rotation?.bindClickSecondary(VideoPlayerAction(this, 3))
        binding.viewOverlay.setOnClickListener(com.applovin.mediation.nativeAds.a_2(this, 5))
        lock?.bindClickSecondary(VideoPlayerAction(this, 4))
        binding.btnUnlock.bindClickSecondary(VideoPlayerAction(this, 5))
        share?.bindClickPrimary(VideoPlayerAction(this, 6))
        shuffle?.bindClickSecondary(VideoPlayerAction(this, 7))
        queue?.bindClickSecondary(VideoPlayerAction(this, 8))
        binding.playerView.setControllerVisibilityListener(ControlsVisibilityListener(this))
        // Label and text size both come from the same speed object, so the button always shows the
        // speed the ViewModel reports at setup time.
        speedText.text = getViewModel().getPlaybackSpeed().label
        speedText.textSize = getViewModel().getPlaybackSpeed().textSize
        speedText.bindClickSecondary(ActionClickListener(12, this, speedText))
        binding.sbBrightness.max = 100
        binding.sbVolume.max = maxVolume
        binding.sbBrightness.setOnSeekBarChangeListener(SeekBarListener(this, 0))
        binding.sbVolume.setOnSeekBarChangeListener(
            SeekBarListener(
                this,
                1
            )
        )
        // Observed with the activity as lifecycle owner, so each setupUi call adds an observer
        // tied to this activity instance.
        getViewModel().repeatShuffleMode2.observe(this, StateObserver(this, 9))
    }

    fun updateVolumeIcon(volume: Int) {
        val volumeIcon: ImageView? = binding.playerView.findViewById(R.id.btn_volume)
        // A volume of exactly 0 selects the speaker-off icon; any other value shows the normal
        // speaker icon.
        volumeIcon?.setImageDrawable(
            ContextDrawables.getDrawable(
                this,
                if (volume == 0) R.drawable.ic_speaker_off else R.drawable
                    .ic_speaker
            )
        )
    }

    fun updateBrightness(showIndicator: Boolean) {
        val layoutParams = window.attributes
        // The ViewModel's brightness is written to the window, then scaled by 100 and truncated
        // for the slider. For example, 0.456 becomes progress 45 and the label "45%".
        layoutParams.screenBrightness = getViewModel().getVideoBrightness()
        window.attributes = layoutParams
        binding.sbBrightness.progress = (getViewModel().getVideoBrightness() * 100).toInt()
        binding.tvBrightness.text = binding.sbBrightness.progress.toString() + "%"

        if (showIndicator) {
            binding.clBrightness.visibility = View.VISIBLE
            // Clearing pending callbacks before posting restarts the 3000 ms hide timer, so
            // repeated adjustments keep the indicator visible until 3 seconds after the last one.
            brightnessHandler.removeCallbacksAndMessages(null)
            brightnessHandler.postDelayed(hideBrightnessRunnable, 3000)
        }
    }

    override fun onBackPressed() {
        // While the ViewModel's isServiceBound flag is set, back presses do nothing. onResume
        // reads the same flag to choose between the lock and unlock buttons.
        if (getViewModel().isServiceBound) return
        // In landscape, back first forces portrait. Only a back press in portrait dismisses the
        // queue sheet or leaves the screen.
        if (isPortrait().not()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            if (queueDialog.isVisible)
                queueDialog.dismissAllowingStateLoss()
            else
                when (c_2
                    .O(this)) {
                    0 -> finish()
                    1 -> getViewModel().interAd
                        ?.let {
                            c_2
                                .z0(1, this)
                            it.showAd(this)
                        } ?: finish()
                    else -> {
                        // When c_2.C equals c_2.O minus 1, a loaded ad is shown after z0(0).
                        // Otherwise z0 receives C plus 1. For example, O = 3 and C = 0 passes 1.
                        // This path always ends in finish() at the bottom, even after an ad is
                        // shown.
                        if (c_2
                                .C(this) ==
                            c_2
                                .O(this) - 1
                        ) {
                            getViewModel().interAd?.let {
                                c_2
                                    .z0(0, this)
                                it.showAd(this)
                            } ?: finish()
                        } else {
                            c_2
                                .z0(
                                    c_2
                                        .C(this) + 1,
                                    this
                                )
                        }
                        // If c_2.O has dropped below c_2.C, z0(0) resets before finishing.
                        if (c_2
                                .O(this) <
                            c_2
                                .C(this)
                        ) c_2
                            .z0(0, this)
                        finish()
                    }
                }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow follows the same back logic, including the orientation and ad
        // branches.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // isAdLoaded is set true only when the last reported state is buffering or playing; a null
        // state counts as neither. onResume reads this flag to decide whether to call the
        // controller again.
        val playbackState: PlaybackStateCompat? = getViewModel().playState.value
        getViewModel().isAdLoaded =
            playbackState != null &&
                (playbackState.b == PlaybackStateCompat.STATE_BUFFERING ||
                    playbackState.b == PlaybackStateCompat.STATE_PLAYING)
        getViewModel().mediaController?.let { it.a.pause() }
    }

    override fun onResume() {
        super.onResume()
        // Without all permissions, the service's static flags are cleared and the service is
        // stopped before the permission handling runs; the rest of onResume still executes.
        if (hasAllPermissions().not()) {
            MediaPlayerService.isServiceStarted = false
            MediaPlayerService.isInForeground = false
            stopService(Intent(this, MediaPlayerService::class.java))
            ActivityHelpers.handleMissingPermissions(this)
        }

        isFirstResume = false
        // Clicking the lock or unlock button replays the lock state that matches isServiceBound
        // onto the newly shown views.
        if (getViewModel().isServiceBound) binding.playerView
            .findViewById<ImageView>(R.id.btn_lock)
            ?.performClick()
        else binding.btnUnlock.performClick()
        // Runs only after a pause that found playback buffering or playing. The flag is cleared so
        // a later resume does not repeat the call.
        if (getViewModel().isAdLoaded){
            getViewModel().mediaController?.a()
            getViewModel().isAdLoaded = false
        }
    }


    override fun onAfterResume() {
        // Called after resume with sessionIsAhead set to true, so the queue is refreshed from the
        // ViewModel each time the screen returns.
        getViewModel().setCurrentQueue(false, sessionIsAhead = true)
    }



    companion object {

        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun bindMediaToViews(activity: VideoPlayerActivity, media: Media) {
            with(activity.binding) {
                media.toVideoItem()
                q()
                tvTitle.text = media.title
                tvTitle.isSelected = true
                if (activity.currentPath != media.path)
                    activity.currentPath = media.path
            }
        }
    }
}
