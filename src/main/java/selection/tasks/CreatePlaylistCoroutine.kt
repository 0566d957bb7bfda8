/*
 * Creates a playlist from the selection: it rejects a blank name, asks the repository whether the
 * name already exists, and otherwise hands the insert to the view model together with a
 * PlaylistInsertCallback.
 */
package selection.tasks

import app.media.AppUtils
import app.ui.binders.PlaylistInsertCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.data.db.Playlist
import nt.test.musicplayerx.ui.selection.audio.SelectionActivity

suspend fun CreatePlaylistCoroutine(name: String, selectedList: ArrayList<Media>, actionCallback: () -> Unit, activity: SelectionActivity) {

    // empty or blank playlist names are rejected
    if (name.length <= 0 || name.isBlank()) {
        AppUtils.showToastRes(R.string.invalid_playlist_name, activity)
        return
    }

    val playlist = Playlist(name = name)

    // Only a result equal to true counts as taken, which shows a toast on the main thread; any
    // other result goes on to insertion.
    if (activity.viewModel.repo.isPlaylistNameTaken(playlist) == true) {
        withContext(Dispatchers.Main) {
            AppUtils.showToastRes(R.string.already_present, activity)
        }
    } else {
        activity.viewModel.insertPlaylist(playlist, PlaylistInsertCallback(activity, selectedList, actionCallback, name, 5))
    }
}
