/*
 * Wraps the app's default shared preferences file for the service's queue index and playback
 * position. Each pair of names reads or writes the same key.
 */
package app.playback

import android.content.Context
import android.content.SharedPreferences

/**
 * The playback keys of the app's preferences ("windowIndex", "playbackPosition", "lastPlayed")
 * as the service reads and writes them.
 */
class PlaybackPreferences(context: Context) {
    /**
     * packageName + "_preferences" is the file PreferenceManager uses for the default preferences,
     * so this class shares it with the settings.
     */
    val preferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    val prefs get() = preferences

    /**
     * apply() writes to disk asynchronously, but later reads in this process see the new value at
     * once.
     */
    fun saveQueueIndex(index: Int) = preferences.edit().putInt("windowIndex", index).apply()
    fun setCurrentIndex(index: Int) = saveQueueIndex(index)
    /**
     * Returns 0 when no position has been saved yet.
     */
    fun getPlaybackPosition(): Long = preferences.getLong("playbackPosition", 0L)
    fun getPosition(): Long = getPlaybackPosition()
}
