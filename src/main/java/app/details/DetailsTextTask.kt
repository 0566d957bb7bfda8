package app.details

import kotlinx.coroutines.CoroutineScope
import nt.test.musicplayerx.ui.details.audio.DetailsActivity

/** The create-playlist block DialogActionHandler kind 1 launches for the details screen. */
fun DetailsTextTask(name: String, activity: DetailsActivity, playlistId: Long, onDone: () -> Unit): suspend CoroutineScope.() -> Unit =
    { app.ui.binders.createPlaylistCoroutine(name, activity, playlistId, onDone) }
