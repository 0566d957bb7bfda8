/*
 * Gives ExoPlayer 2 types and members short names. The aliases are the library types themselves,
 * so values pass between them unchanged, and each extension makes one library call and returns its
 * result; the third argument of k and the second of l do not affect the call.
 */
package c5

import com.google.android.exoplayer2.BasePlayer
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline

// ExoPlayer 2 types under the short names the app's Kotlin files use.
typealias b2_2 = com.google.android.exoplayer2.PlaybackParameters
/**
 * The set of commands the player currently allows.
 */
typealias d2_2 = Player.Commands
/**
 * The event flags that arrive together in one onEvents call; test them with the a and b extensions
 * below.
 */
typealias e2_2 = Player.Events
/**
 * The item index and position on each side of a position discontinuity.
 */
typealias g2_2 = Player.PositionInfo
typealias h2_2 = Player
/**
 * ExoPlayer extends Player, so an h0_2 can be passed wherever an h2_2 is taken.
 */
typealias h0_2 = ExoPlayer
typealias e_2 = BasePlayer
typealias j1_2 = MediaItem
typealias l1_2 = com.google.android.exoplayer2.MediaMetadata
typealias p_2 = com.google.android.exoplayer2.DeviceInfo
/**
 * Its errorCode is read through the b extension below.
 */
typealias q_2 = PlaybackException
typealias y2_2 = com.google.android.exoplayer2.Tracks

// Short member names (import them where used).

/** Player.Events.contains. */
fun Player.Events.a(event: Int): Boolean = contains(event)

/** Player.Events.containsAny. */
fun Player.Events.b(vararg events: Int): Boolean = containsAny(*events)

/** PlaybackException.errorCode. */
val PlaybackException.b: Int get() = errorCode

/** MediaItem.mediaId. */
val MediaItem.b: String get() = mediaId

/** The index of the item after the current one, or -1 (C.INDEX_UNSET). */
fun Player.b(): Int = nextMediaItemIndex

/** seekTo(item, position); C.TIME_UNSET is the item's default position. */
@Suppress("UNUSED_PARAMETER")
fun Player.k(mediaItemIndex: Int, positionMs: Long, isRepeatingCurrentItem: Boolean) = seekTo(mediaItemIndex, positionMs)

/** seekToDefaultPosition(item); [seekCommand] names the command that asked for it. */
@Suppress("UNUSED_PARAMETER")
fun Player.l(mediaItemIndex: Int, seekCommand: Int) = seekToDefaultPosition(mediaItemIndex)

/** play(). */
fun Player.i() = play()

/** getCurrentMediaItemIndex(). */
fun Player.A(): Int = currentMediaItemIndex

/** getCurrentTimeline(). */
fun Player.E(): Timeline = currentTimeline

/** prepare(). */
fun Player.R() = prepare()

/** Timeline.getWindowCount(). */
fun Timeline.o(): Int = windowCount
