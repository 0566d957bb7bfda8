/*
 * A two-argument function whose kind picks the job: kind 0 reloads the roots with two Boolean
 * flags, and any other kind creates a playlist from a typed name and a completion callback.
 */
package app.home.callbacks

import app.callbacks.PlaylistCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.db.Playlist
import nt.test.musicplayerx.ui.home.HomeActivity
import musicplayer.mp3player.musicapps.music.audioplayer.R

class PlaylistNameCallback(
    private val activity: HomeActivity,
    private val kind: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when(kind) {
            0 -> {
                activity.viewModel
                    .reloadRoots(p1 as Boolean, p2 as Boolean, null)
                return Unit
            }
            else -> {
                val text = p1 as String
                @Suppress("UNCHECKED_CAST")
                val callback = p2 as () -> Unit

                // Empty or whitespace-only names are rejected with a toast, without touching the
                // repository.
                if (text.isNotEmpty() && !text.isBlank()) {
                    // The name lookup and the insert run on Dispatchers.IO; only the
                    // duplicate-name toast switches back to Main.
                    val playlist = Playlist(0, text)
                    com.bumptech.glide.c_2.F(activity).launch(Dispatchers.IO) {
                        // Comparing with true treats a null answer as not taken, so the insert
                        // goes ahead.
                        if (activity.viewModel.repo.isPlaylistNameTaken(playlist) == true) {
                            withContext(Dispatchers.Main) {
                                activity.showToast(activity.getString(R.string.already_present))
                            }
                        } else {
                            activity.viewModel.insertPlaylist(
                                playlist,
                                PlaylistCallback(3, activity, callback)
                            )
                        }
                    }
                } else {
                    activity.showToast(activity.getString(R.string.invalid_playlist_name))
                }
                // This returns false at once, before the launched coroutine has finished, while
                // kind 0 returns Unit.
                return false
            }
        }
    }
}
