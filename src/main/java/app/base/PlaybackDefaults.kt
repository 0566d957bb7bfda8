package app.base

import android.support.v4.media.session.PlaybackStateCompat

import nt.test.musicplayerx.data.Media

/**
 * A `PlaybackStateCompat` with default values: STATE_NONE at position 0 and speed 0.
 */
val defaultPlaybackState: PlaybackStateCompat =
    PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_NONE, 0, 0f).build()

/**
 * A `Media` object that represents an unknown media item.
 */
val emptyMedia = Media(-1, "Unknown", size = -1, duration = -1, album = "Unknown", artist = null, albumId = -1, artistId = -1, path = "")
