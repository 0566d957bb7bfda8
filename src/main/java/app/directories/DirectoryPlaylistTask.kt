package app.directories

import folders.directory.actions.createPlaylist
import kotlinx.coroutines.CoroutineScope
import nt.test.musicplayerx.ui.folders.directory.AcDirectories

/** The create-playlist block DialogActionHandler kind 3 launches for the directories screen. */
fun DirectoryPlaylistTask(name: String, activity: AcDirectories, mediaId: Long, onDone: () -> Unit): suspend CoroutineScope.() -> Unit =
    { activity.createPlaylist(name, mediaId, onDone) }
