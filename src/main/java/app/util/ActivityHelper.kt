/*
 * Starts the settings screen, or builds the queue intent, for the home toolbar and mini-player.
 */
package app.util

import android.content.Context
import android.content.Intent
import nt.test.musicplayerx.ui.settings.NewSettings

/** Screens the home screen's toolbar and mini-player open. */
object ActivityHelper {
    /**
     * Sends an explicit intent with no extras; no result comes back.
     */
    fun openSettings(context: Context) = context.startActivity(Intent(context, NewSettings::class.java))

    /** The queue screen (the mini-player's queue button); its result refreshes the home screen. */
    fun createIntent(context: Context): Intent = helpers.ActivityHelper.queueIntent(context)
}
