/*
 * Exposes the real views, player calls, transport controls, helpers and repository members under
 * the names the video player code calls, each forwarding to its target. Nothing here holds state.
 * Every getter rereads its target on each access, so renaming a binding field or layout id means
 * changing the matching line here. A few entries carry small rules of their own: when the
 * controller is shown, duplicate dialog tags, brightness steps, orientation swipes and immersive
 * system bars.
 */
package app.playback.session

import android.content.Context
import android.content.pm.ActivityInfo
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import app.media.AppUtils
import app.media.MediaType
import app.media.PlaybackSpeed
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import databinding.GroupedTextBaseBinding
import databinding.VideoPlayerBinding
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.player.video.videoPlayer.VideoPlayerActivity

// Names the video player and its helpers use for members that exist under other names.

// ac_video_player_new views
val VideoPlayerBinding.contentContainer: ConstraintLayout get() = rootLayout
/**
 * Nullable, so callers must use a safe call.
 */
val VideoPlayerBinding.instructions: GroupedTextBaseBinding? get() = gestureInstructions
val VideoPlayerBinding.tvTitle: TextView get() = titleView
val VideoPlayerBinding.nativeAdContainer: android.widget.FrameLayout get() = bottomAdLayout
val VideoPlayerBinding.btnUnlock: ImageView get() = unlockButton
val VideoPlayerBinding.sbBrightness: SeekBar get() = brightnessSeekBar
val VideoPlayerBinding.sbVolume: SeekBar get() = volumeSeekBar
val VideoPlayerBinding.tvBrightness: TextView get() = brightnessText
val VideoPlayerBinding.clBrightness: ConstraintLayout get() = brightnessLayout
val VideoPlayerBinding.clVolume: ConstraintLayout get() = volumeLayout
val VideoPlayerBinding.tvVolumePercent: TextView get() = volumeText
val VideoPlayerBinding.ivVolume: ImageView get() = volumeIcon
val VideoPlayerBinding.tvGestureAction: TextView get() = gestureActionText
val VideoPlayerBinding.llFastForward: LinearLayout get() = fastForwardLayout
val VideoPlayerBinding.llFastRewind: LinearLayout get() = fastRewindLayout
val VideoPlayerBinding.rlLock: RelativeLayout get() = lockLayout
/** Scrim (v_overlay) that follows the controller's visibility; a tap on it hides the controller. */
val VideoPlayerBinding.viewOverlay: View get() = root.findViewById(R.id.v_overlay)
/**
 * Same v_overlay view. findViewById runs on every access, and if the layout lacks v_overlay the
 * getter throws, because the result is typed non-null.
 */
val VideoPlayerBinding.controllerOverlay: View get() = viewOverlay

// l_gesture_instructions: page 1 and page 2 of the instructions
val GroupedTextBaseBinding.gInstruction1: Group get() = contentGroup
/**
 * Page 2 of the instructions is the binding's emptyGroup; the page-to-group mapping exists only in
 * these two lines.
 */
val GroupedTextBaseBinding.gInstruction2: Group get() = emptyGroup

// PlayerView controller calls under their short names
val PlayerView.l: PlayerView get() = this
/** Hides the controller. */
fun PlayerView.c() = hideController()
/** Whether the controller should stay up: nothing is playing. */
fun PlayerView.e(): Boolean = player?.let { !it.isPlaying } ?: true
/** Shows the controller (always when [showIndefinitely]). */
fun PlayerView.f(showIndefinitely: Boolean) {
    // With showIndefinitely false and useController off, nothing is shown. The flag only bypasses
    // the useController check and does not change the controller timeout.
    if (showIndefinitely || useController) showController()
}

// media session API under short names
/** TransportControls.play() */
fun MediaControllerCompat.TransportControls.a() = play()
/**
 * Returns the controls themselves, so the chain a.a() ends in play().
 */
val MediaControllerCompat.TransportControls.a: MediaControllerCompat.TransportControls get() = this
fun MediaControllerCompat.TransportControls.d(uri: android.net.Uri, extras: android.os.Bundle) = playFromUri(uri, extras)
fun MediaControllerCompat.TransportControls.g(repeatMode: Int) = setRepeatMode(repeatMode)
fun MediaControllerCompat.TransportControls.h(shuffleMode: Int) = setShuffleMode(shuffleMode)
fun MediaControllerCompat.TransportControls.i() = stop()
/**
 * The PlaybackStateCompat state constant (for example STATE_PLAYING), not a position.
 */
val PlaybackStateCompat.b: Int get() = state
/**
 * Uses setValue, so it must be called on the main thread; LiveData throws IllegalStateException
 * otherwise.
 */
fun <T> MutableLiveData<T>.i(value: T) {
    this.value = value
}

fun ActionBar.W(showHomeAsUp: Boolean) = setDisplayHomeAsUpEnabled(showHomeAsUp)
fun <V : View> BottomSheetBehavior<V>.B(newState: Int) {
    state = newState
}
/**
 * The true argument lets ExoPlayer manage audio focus for these attributes. A one-argument call
 * reaches this extension because the member takes two.
 */
fun ExoPlayer.setAudioAttributes(audioAttributes: AudioAttributes) = setAudioAttributes(audioAttributes, true)

// AppUtils calls under the names the video screens use
fun AppUtils.showToast(messageRes: Int, context: Context) = showToastRes(messageRes, context)
/**
 * The two showToast overloads are told apart by argument order: resource id first or context
 * first.
 */
fun AppUtils.showToast(context: Context, message: String) = showToastMessage(context, message)
fun AppUtils.shareMedia(context: Context, paths: List<String>, type: MediaType) = shareMediaFiles(context, ArrayList(paths), type)
fun AppUtils.showDialog(dialog: DialogFragment, fragmentManager: FragmentManager, tag: String) {
    // A dialog whose tag is already present in the fragment manager is not shown again, so a
    // repeat call with the same tag is dropped.
    if (fragmentManager.findFragmentByTag(tag) == null) dialog.show(fragmentManager, tag)
}

// the activity
fun VideoPlayerActivity.getAudioManager() = audioManager
/**
 * Both names end in bindMediaToViews; the companion form takes the activity explicitly.
 */
fun VideoPlayerActivity.showMediaInfo(media: Media) = VideoPlayerActivity.bindMediaToViews(this, media)
fun VideoPlayerActivity.Companion.refreshVideo(activity: VideoPlayerActivity, media: Media) =
    VideoPlayerActivity.bindMediaToViews(activity, media)

/** The video player screen; the view model reports player events to it. */
interface VideoPlayerCallbacks

/** The volume dialog's callback is PlayerActionLambda kind 0. */
typealias VideoPlayerCallback = PlayerActionLambda

/** One brightness step of a vertical drag on the left third (10 steps over the screen height). */
enum class BrightnessDirection(val delta: Float) {
    /**
     * Each step changes brightness by a tenth of the full range, in either direction.
     */
    BRIGHTNESS_UP(0.1f),
    BRIGHTNESS_DOWN(-0.1f),
}
typealias VerticalScrollEvent = BrightnessDirection

/**
 * The named argument bEvent binds to the member onVerticalScroll, which takes precedence over this
 * extension.
 */
fun VolumeChangeListener.onVerticalScroll(direction: BrightnessDirection) = onVerticalScroll(bEvent = direction)

enum class ScreenOrientation { PORTRAIT, LANDSCAPE }

/** A vertical fling in the centre rotates the screen. */
fun VolumeChangeListener.onOrientationSwipe(orientation: ScreenOrientation) {
    // Portrait is fixed. Landscape uses the sensor, so either landscape side follows the device.
    activity.requestedOrientation = if (orientation == ScreenOrientation.PORTRAIT)
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
}

/**
 * This is the display label string, not a numeric speed.
 */
val PlaybackSpeed.value: String get() = label

// the repository and service connection under the names the video helpers use
val VideoPlayerViewModel.repository: app.repository.MediaRepository get() = repo
/**
 * repository and appPreferences return the same repo object.
 */
val VideoPlayerViewModel.appPreferences: app.repository.MediaRepository get() = repo
val app.repository.MediaRepository.prefs: app.media.PreferenceStore get() = tinyDb
/**
 * prefs and preferences return the same tinyDb store.
 */
val app.repository.MediaRepository.preferences: app.media.PreferenceStore get() = tinyDb
fun app.repository.MediaRepository.getVideosByIds(ids: LongArray, applySort: Boolean) =
    getVideosByIds(mediaIds = ids, applySort = applySort)
/**
 * The argument order is the same as postCommand's: bundle first, then command name.
 */
fun app.playback.queue.PlayerServiceConnection.sendCommand(bundle: android.os.Bundle?, command: String) =
    postCommand(bundle, command)

// window insets controller under the names the video screen uses
val androidx.core.view.WindowInsetsControllerCompat.impl: androidx.core.view.WindowInsetsControllerCompat get() = this
/** System bars come back by a swipe and hide again by themselves. */
fun androidx.core.view.WindowInsetsControllerCompat.setImmersiveBehavior() {
    systemBarsBehavior = androidx.core.view.WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
}

/** The music-volume listener of the screen (BaseMediaActivity.registerSettingsObserver). */
fun app.base.BaseMediaActivity.registerActivityCallback(listener: (Int) -> Unit) = registerSettingsObserver(listener)

/**
 * Reads and writes go straight to brightnessMax, so anything reading that field sees the new
 * maximum at once.
 */
var VideoGestureController.maxLevel: Int
    get() = brightnessMax
    set(value) {
        brightnessMax = value
    }

/**
 * Applies pending binding changes synchronously, so call it on the UI thread.
 */
fun androidx.databinding.ViewDataBinding.q() = executePendingBindings()

// lbs_video_queue views
val databinding.VideoQueueBaseBinding.id3SheetInfoTitleAlbum get() = subtitleText

/** The pending action of the video screen. */
typealias ActionCallback = app.base.ActionCallback
