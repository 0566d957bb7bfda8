/*
 * Turns Settings.System change notifications into music volume callbacks by comparing the current
 * stream volume with the last one reported.
 */
package app.observer

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler

/**
 * Watches Settings.System (where the stream volumes live) and tells the listener the music volume
 * whenever it changes.
 */
class SettingsContentObserver(
    context: Context,
    handler: Handler,
    private val listener: (Int) -> Unit
) : ContentObserver(handler) {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Set at construction, so the first callback comes only once the volume differs from its value
     * at that time.
     */
    private var lastVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // Changes to other settings also arrive here, and this comparison filters them out. For
        // example, if the volume was 7 and is still 7, the listener is not called.
        if (volume != lastVolume) {
            lastVolume = volume
            listener.invoke(volume)
        }
    }
}
