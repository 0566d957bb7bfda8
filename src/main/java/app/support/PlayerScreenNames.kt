package app.support

import app.media.PlaybackSpeed
import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity

// Names ActionClickListener uses for the player screens' members.

/** The launcher of the write-settings permission screen (its result sets the ringtone). */
val NowPlayingActivity.intentLauncher get() = writeSettingsLauncher

/** The speed's label ("1.5x"). */
val PlaybackSpeed.value: String get() = label
