/*
 * Builds and starts explicit intents for screens reached from the list screens. Each open call
 * starts exactly the intent its matching builder returns, so the two stay in step.
 */
package helpers

import android.content.Context
import android.content.Intent
import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity
import nt.test.musicplayerx.ui.home.HomeActivity
import nt.test.musicplayerx.ui.queue.QueueActivity
import nt.test.musicplayerx.ui.selection.audio.SelectionActivity
import nt.test.musicplayerx.ui.web.AcWebView

/** Screens the mini-player bar of the list screens opens: its queue button and its body. */
object ActivityHelper {
    fun queueIntent(context: Context): Intent = Intent(context, QueueActivity::class.java)

    fun playerIntent(context: Context): Intent = Intent(context, NowPlayingActivity::class.java)

    /**
     * Callers should pass an Activity: from a plain Context, an intent without
     * FLAG_ACTIVITY_NEW_TASK makes startActivity throw on most Android versions.
     */
    fun openQueue(context: Context) = context.startActivity(queueIntent(context))

    fun openPlayer(context: Context) = context.startActivity(playerIntent(context))

    /** The main screen, for a list screen that is the root of its task. */
    fun openHome(context: Context) = context.startActivity(Intent(context, HomeActivity::class.java))

    /** Song picker: SelectionActivity with a pre-selected row and the playlist to add to. */
    fun songPickerIntent(context: Context, preSelectedIndex: Int, playlistId: Long): Intent =
        Intent(context, SelectionActivity::class.java)
            .putExtra("preSelectedIndex", preSelectedIndex)
            .putExtra("playlistIdToAddMediaTo", playlistId)

    /** "Search on YouTube": the web screen with the query (null opens YouTube's start page). */
    fun openWebSearch(context: Context, query: String?) {
        // The extra key must match the one AcWebView reads.
        context.startActivity(Intent(context, AcWebView::class.java).putExtra("keyQueryYoutube", query))
    }
}
