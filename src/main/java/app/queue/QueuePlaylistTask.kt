package app.queue

import kotlinx.coroutines.CoroutineScope
import nt.test.musicplayerx.ui.queue.QueueActivity

/** The create-playlist block DialogActionHandler kind 14 launches for the queue screen. */
fun QueuePlaylistTask(name: String, activity: QueueActivity, mediaId: Long, onDone: () -> Unit): suspend CoroutineScope.() -> Unit =
    { queue.createPlaylistCoroutine(name, activity, mediaId, onDone) }
