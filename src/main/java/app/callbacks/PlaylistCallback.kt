/*
 * A function object that takes the new playlist's id. For the home screen's dialog it runs a check
 * on IO; in every other case it just calls onDone.
 */
package app.callbacks

import androidx.lifecycle.lifecycleScope
import app.home.callbacks.PlaylistCheckCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nt.test.musicplayerx.ui.home.HomeActivity

/**
 * Result of PlayerViewModel.insertPlaylist (the new playlist's id); kind 3 is the home screen's
 * new-playlist dialog: PlaylistCheckCoroutine opens the song picker for the new playlist when the
 * library has songs, then closes the dialog through [onDone].
 */
class PlaylistCallback(private val kind: Int, private val owner: Any, private val onDone: () -> Unit) : (Long) -> Unit {
    override fun invoke(playlistId: Long) {
        // Both kind 3 and a HomeActivity owner are required, and the smart cast gives access to
        // owner's lifecycleScope. onDone is handed on, so PlaylistCheckCoroutine decides when it
        // runs.
        if (kind == 3 && owner is HomeActivity) {
            owner.lifecycleScope.launch(Dispatchers.IO) { PlaylistCheckCoroutine(owner, playlistId, onDone).run() }
        } else {
            // Other kinds or owners skip the check entirely and finish at once on the caller's
            // thread. The id is not used here.
            onDone()
        }
    }
}
