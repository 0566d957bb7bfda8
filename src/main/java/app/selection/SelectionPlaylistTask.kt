package app.selection

import kotlinx.coroutines.CoroutineScope
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.selection.audio.SelectionActivity

/** The create-playlist block DialogActionHandler's last kind launches for the song picker. */
@Suppress("UNCHECKED_CAST")
fun SelectionPlaylistTask(name: String, selected: ArrayList<*>, unused: Any?, onDone: () -> Unit, activity: SelectionActivity): suspend CoroutineScope.() -> Unit =
    { selection.tasks.CreatePlaylistCoroutine(name, selected as ArrayList<Media>, onDone, activity) }
