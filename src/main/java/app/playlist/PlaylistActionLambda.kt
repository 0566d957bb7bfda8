/*
 * Turns a chosen playlist id into an add-to-playlist job for the screen that built this callback.
 * The kind field decides how target and extra are cast and which routine runs. Each branch
 * launches a coroutine on Dispatchers.IO in the target's lifecycleScope, so the work is tied to
 * that owner's lifecycle. onResult is passed on to the routine, or for kind 0 is called here
 * directly. If the kind does not match the target's real class, the cast fails with
 * ClassCastException when the callback is invoked, not when it is constructed.
 */
package app.playlist

import androidx.lifecycle.lifecycleScope
import app.artists.addSongsToPlaylist
import app.artists.ArtistsFragment
import app.folder.AddSongsToPlaylistTask
import app.folder.DriveModeFragment
import app.genre.tasks.AddSongsToPlaylistTask as AddGenreSongsToPlaylistTask
import app.genre.tasks.GenresFragment
import app.playlist2.addMediaToPlaylistCoroutine
import app.playlist2.PlaylistFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.queue.QueueActivity
import queue.delayedRefreshCoroutine
import java.io.Serializable

/**
 * Implementing (Long) -> Unit lets an instance be passed wherever a playlist-picked callback is
 * expected. For kinds 0 to 4, extra must be an ArrayList<Long> of ids; for any other kind it must
 * be a Long.
 */
class PlaylistActionLambda(
    val target: Any,
    val extra: Serializable,
    val onResult: () -> Unit,
    val kind: Int,
) : (Long) -> Unit {

    // kind tells which screen the chosen playlist id comes from
    override fun invoke(playlistId: Long) {
        when (kind) {
            0 -> {
                val holder = target as ArtistsFragmentHolder
                @Suppress("UNCHECKED_CAST")
                val items = extra as ArrayList<Long>
                // Kind 0 does the work inline, and an empty list returns before anything is added,
                // so onResult is not called and no message appears.
                holder.lifecycleScope.launch(Dispatchers.IO) {
                    if (items.isEmpty()) return@launch
                    holder.playerViewModel.addSongsToPlaylist(playlistId, items)
                    // onResult and the message run on Main only after addSongsToPlaylist has
                    // returned.
                    withContext(Dispatchers.Main) {
                        onResult()
                        val count = items.size
                        // One id picks the singular string, while 3 ids pick the plural one
                        // formatted with 3.
                        if (count == 1) {
                            holder.showMessage(holder.getString(R.string.song_added_to_playlist, count))
                        } else {
                            holder.showMessage(holder.getString(R.string.songs_added_to_playlist, count))
                        }
                    }
                }
            }
            1 -> {
                val fragment = target as ArtistsFragment
                @Suppress("UNCHECKED_CAST")
                val items = extra as ArrayList<Long>
                // Kinds 1 to 4 only cast and launch; whether an empty list is skipped and when
                // onResult runs depend on the called routine.
                fragment.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = { addSongsToPlaylist(items, fragment, playlistId, onResult) },
                )
            }
            2 -> {
                val fragment = target as DriveModeFragment
                @Suppress("UNCHECKED_CAST")
                val items = extra as ArrayList<Long>
                fragment.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = { AddSongsToPlaylistTask(items, fragment, playlistId, onResult).run() },
                )
            }
            3 -> {
                val fragment = target as GenresFragment
                @Suppress("UNCHECKED_CAST")
                val items = extra as ArrayList<Long>
                fragment.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = { AddGenreSongsToPlaylistTask(items, fragment, playlistId, onResult).execute() },
                )
            }
            4 -> {
                val fragment = target as PlaylistFragment
                @Suppress("UNCHECKED_CAST")
                val items = extra as ArrayList<Long>
                fragment.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = { addMediaToPlaylistCoroutine(items, fragment, playlistId, onResult) },
                )
            }
            else -> {
                // Every kind other than 0 to 4, negatives included, ends up here. extra is cast to
                // Long inside the coroutine, so a list passed here throws there rather than in
                // invoke.
                val activity = target as QueueActivity
                activity.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = { delayedRefreshCoroutine(extra as Long, activity, playlistId, onResult) },
                )
            }
        }
    }
}
