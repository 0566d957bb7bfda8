/*
 * Runnable that writes the current time to tv_time and then reposts itself one second later, so it
 * keeps running until its callbacks are removed from the activity's handler.
 */
package androidx.activity

import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.player.audio.lock.LockScreenActivity

/** Clock of the lock screen player (kind 25): tv_time shows the time and is refreshed every second. */
class e_2(private val activity: LockScreenActivity, private val kind: Int) : Runnable {
    override fun run() {
        // Formats the time as 24-hour HH:mm for the device locale.
        activity.binding.root.findViewById<TextView>(R.id.tv_time)?.text =
            SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
        activity.handler.postDelayed(this, 1000L)
    }
}
