/*
 * Writes debug messages to Logcat under one fixed tag.
 */
package app.media

import android.util.Log

/**
 * Debug log of the player screens.
 */
object LogUtils {
    fun d(msg: String) {
        // All messages share the tag "MusicPlayer", so one Logcat filter shows them all.
        Log.d("MusicPlayer", msg)
    }

    /**
     * Same as d.
     */
    fun logMessage(msg: String) = d(msg)
}
