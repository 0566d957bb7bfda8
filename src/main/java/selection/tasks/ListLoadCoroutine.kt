/*
 * Adds the selected media ids to the playlist with the given id, then runs actionCallback and
 * shows a count-and-path message on the main thread.
 */
package selection.tasks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.selection.audio.SelectionActivity

suspend fun ListLoadCoroutine(selectedList: ArrayList<Media>, activity: SelectionActivity, id: Long, actionCallback: () -> Unit, path: String) {

    // An empty selection returns before any write, callback or message.
    if (selectedList.isEmpty()) {
        return
    }

    activity.viewModel.addSongsToPlaylist(id, ArrayList(selectedList.map { it.mediaId }))
    withContext(Dispatchers.Main) {
        actionCallback.invoke()
        SelectionActivity.showPlaylistAddedMessage(activity, selectedList.size, path)
    }
}
