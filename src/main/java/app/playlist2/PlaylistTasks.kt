/*
 * Runs the playlist screen's options as suspending bodies. Each reads or writes through the view
 * model's repository on the calling dispatcher, then switches to Main for the message, dialog or
 * "playlistChanged" command. That order means the service is told only after the change has been
 * written. Creating a playlist takes two steps. CreatePlaylistCoroutine checks the name and
 * inserts the row, passing app.playlist.PlaylistActionLambda the song ids and the done callback.
 * addMediaToPlaylistCoroutine then adds those songs and calls onDone.
 */
package app.playlist2

import app.base.updateQueue
import android.os.Bundle
import app.media.AppUtils
import app.media.ui.AddToPlaylistDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.db.Playlist

// The playlist screen's option blocks (PlaylistOptionsSheet, DialogActionHandler kinds 8 and 9).

/** Option 1: the playlist's songs go to the end of the queue, as the albums tab's add-to-queue does. */
suspend fun addPlaylistToQueueCoroutine(playlist: Playlist2, fragment: PlaylistFragment) {
    val medias = fragment.viewModel.repo.getPlaylistSongs(playlist.id)
    // An empty playlist returns without a message, unlike option 2.
    if (medias.isEmpty()) return
    fragment.viewModel.updateQueue(medias, true)
    withContext(Dispatchers.Main) {
        // Exactly one song picks the singular string; any other count picks the plural, with the
        // count as the format argument.
        val res = if (medias.size == 1) R.string.song_added_to_queue else R.string.songs_added_to_queue
        fragment.showMessage(fragment.getString(res, medias.size))
    }
}

/** Option 2: offers the playlist's songs to another playlist through AddToPlaylistDialog. */
suspend fun playlistContentsCheck(playlist: Playlist2, fragment: PlaylistFragment) {
    val ids = ArrayList(fragment.viewModel.repo.getPlaylistSongs(playlist.id).map { it.mediaId })
    withContext(Dispatchers.Main) {
        if (ids.isEmpty()) {
            fragment.showMessage(fragment.getString(R.string.playlist_is_empty))
        } else {
            val dialog = AddToPlaylistDialog()
            // The fragment becomes the dialog's listener and receives its result.
            dialog.setListener(fragment)
            dialog.setPlaylistIds(ids)
            AppUtils.showDialogSafely(dialog, fragment.childFragmentManager, "BS_Playlist_Add_Dialog")
        }
    }
}

/** Option 4 after confirming: the playlist and its songs are deleted. */
suspend fun DeletePlaylistCoroutine(fragment: PlaylistFragment, playlist: Playlist2) {
    fragment.viewModel.repo.deletePlaylist(playlist.id)
    withContext(Dispatchers.Main) {
        // Sent only after deletePlaylist has returned, and on Main.
        fragment.viewModel.serviceConnection.sendCommandWithBundle(Bundle.EMPTY, "playlistChanged")
    }
}

/** DialogActionHandler kind 9: stores the new name (savePlaylist). */
fun PlaylistRenameTask(fragment: PlaylistFragment, playlist: Playlist): suspend CoroutineScope.() -> Unit = {
    savePlaylist(fragment, playlist)
}

/** DialogActionHandler kind 8: a new playlist named on the playlists screen, with the given songs. */
fun CreatePlaylistCoroutine(name: String, fragment: PlaylistFragment, ids: ArrayList<*>, onDone: () -> Unit): suspend CoroutineScope.() -> Unit = {
    if (name.isBlank()) {
        // isBlank rejects empty and whitespace-only names. In this branch and the duplicate
        // branch, onDone is never called.
        withContext(Dispatchers.Main) { fragment.showMessage(fragment.getString(R.string.invalid_playlist_name)) }
    } else {
        val playlist = Playlist(name = name)
        // The duplicate check uses a Playlist built from the name alone. On a match, nothing is
        // inserted.
        if (fragment.viewModel.repo.playlistExists(playlist)) {
            withContext(Dispatchers.Main) { fragment.showMessage(fragment.getString(R.string.already_present)) }
        } else {
            @Suppress("UNCHECKED_CAST")
            fragment.viewModel.insertPlaylist(playlist, app.playlist.PlaylistActionLambda(fragment, ids as ArrayList<Long>, onDone, 4))
        }
    }
}

/** app.playlist.PlaylistActionLambda kind 4: the songs (if any) go into the new playlist, then the dialog closes. */
suspend fun addMediaToPlaylistCoroutine(ids: ArrayList<Long>, fragment: PlaylistFragment, playlistId: Long, onDone: () -> Unit) {
    // With no ids, only onDone and the "playlistChanged" command run.
    if (ids.isNotEmpty()) fragment.viewModel.addSongsToPlaylist(playlistId, ids)
    withContext(Dispatchers.Main) {
        // onDone runs before the command is sent, both on Main.
        onDone()
        fragment.viewModel.serviceConnection.sendCommandWithBundle(Bundle.EMPTY, "playlistChanged")
    }
}
