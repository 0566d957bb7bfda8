/*
 * Adapts a Kotlin lambda to the ActionCallback that PlaylistSaveCoroutine takes, so a playlist
 * save can be built and run to completion in one synchronous call.
 */
package app.home.callbacks

import functions.ActionCallback
import nt.test.musicplayerx.ui.home.HomeActivity

/*
 * The call form PlaylistCheckCoroutine uses for the PlaylistSaveCoroutine body: built from the
 * song check's result, the activity, the new playlist's id and a Kotlin callback, then run().
 */

fun PlaylistSaveCoroutine(shouldOpen: Boolean, activity: HomeActivity, playlistId: Long, callback: () -> Unit) =
    PlaylistSaveCoroutine(shouldOpen, activity, playlistId, object : ActionCallback {
        // Runs the Kotlin callback and returns its Unit as the Any result the interface asks for.
        override fun invoke(): Any = callback()
    }, null)

/** The body never suspends, so it runs to its end here. */
fun PlaylistSaveCoroutine.run(): Any? = invokeSuspend(Unit)
