/*
 * Gives the list binders read access to values that their owning classes name differently or keep
 * private. It also adds a delete flag attached to each now-playing activity. The viewModel getter
 * asks Koin on every read and needs the sheet to be attached to an activity.
 */
package app.ui.binders

import app.playback.session.VideoPlayerViewModel
import app.playback.session.VideoQueueSheet
import equalizer2.EqualizerBand
import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel
import java.util.WeakHashMap

// Names the binders read under other names than the classes hold them.

/** The queue sheet's view model (its own property is private): the same activity-scoped instance. */
val VideoQueueSheet.viewModel: VideoPlayerViewModel get() = getActivityViewModel()

/** The player's playback-state LiveData, read by the queue rows. */
val VideoPlayerViewModel.playbackStateLive get() = playState

/** An equalizer preset row changes with its selected flag. */
val EqualizerBand.level get() = selected

/**
 * Entries are keyed weakly by the activity, so each one is dropped once its activity is collected.
 * An activity that was never marked reads false.
 */
private val deletedFlags = WeakHashMap<NowPlayingActivity, Boolean>()

/** Set by the delete flow on the now-playing screen before the delete starts. */
var NowPlayingActivity.mediaDeleted: Boolean
    get() = deletedFlags[this] ?: false
    set(value) { deletedFlags[this] = value }
