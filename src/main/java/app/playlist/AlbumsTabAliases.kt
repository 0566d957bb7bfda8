/*
 * Lets the albums tab and its options sheet call fragment, dialog and view-model members under
 * shorter names. It also supplies the coroutine blocks the sheet launches and the tab actions that
 * open details or show the added-to-playlist message. The block factories ignore their unused
 * parameter and return a suspending lambda. That lambda calls the named action with the fragment
 * and album only when CoroutineLauncher starts it. Messages and adapter updates must happen on the
 * main thread. The suspending playlist helper therefore writes on the caller's dispatcher and
 * switches to Main only for the message.
 */
package app.playlist

import android.content.Intent
import android.net.Uri
import app.base.PlayerViewModel
import app.concurrent.ConnectionUtils
import app.home.callbacks.MusicBrowser
import app.home.callbacks.RootMenuItem
import app.playlist2.Playlist2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.details.audio.DetailsActivity

// Names the albums tab and its sheet call, over the members and functions they stand for.

fun AlbumsFragment.showToast(msg: String) = showMessage(msg)
fun AlbumsFragment.hostContext() = requireAppContext()
fun AlbumsFragment.baseActivity() = requireActivity()
fun AlbumsFragment.updateLayout() = updateLayoutIcon()
fun AlbumsFragment.reloadAlbums() = setLayoutManager()
val AlbumData.count: Int get() = songCount
fun MusicBrowser.getAlbumSongs(albumId: Long): ArrayList<Media> = getSongsByAlbum(albumId)

/** Songs as media objects go to the playlist by their ids. */
suspend fun PlayerViewModel.addSongsToPlaylist(playlistId: Long, songs: List<Media>) {
    // Ids keep list order, and duplicate songs stay duplicate ids. The call binds to the
    // view-model member that takes an ArrayList<Long>.
    addSongsToPlaylist(playlistId, ArrayList<Long>(songs.map { it.mediaId }))
}

/** Opens the details screen of [rootItem] ("__ALBUM__", ...) for the item [id] named [title]. */
fun ConnectionUtils.openMediaList(activity: android.app.Activity, id: Long, title: String?, rootItem: RootMenuItem) {
    // The root's media id, the title and the item id travel as extras. A null title is stored as a
    // null extra.
    val intent = Intent(activity, DetailsActivity::class.java)
    intent.putExtra("detailsRoot", rootItem.mediaId)
    intent.putExtra("detailsTitle", title)
    intent.putExtra("detailsMediaId", id)
    activity.startActivity(intent)
}

/** The albums list (one song per album) becomes album rows with their song counts. */
fun updateAlbums(albums: ArrayList<AlbumData>, fragment: AlbumsFragment) {
    // A copy is submitted, so later changes to albums do not reach the adapter. Unlike
    // AlbumsListCallback, EmptyStateRunnable runs right away here rather than as the submit
    // callback, so it may run before the new list is applied.
    fragment.adapter.submitList(albums.toList())
    EmptyStateRunnable(0, fragment).run()
}

/** After songs were added to a playlist from the albums tab: the added-songs message. */
fun buildAlbums(items: ArrayList<Media>, fragment: AlbumsFragment) {
    // A count of exactly 1 picks the singular string, and any other count (0 included) the plural,
    // with the count as the format argument. For example, 3 items give the plural text with 3.
    val res = if (items.size == 1) R.string.song_added_to_playlist else R.string.songs_added_to_playlist
    fragment.showMessage(fragment.getString(res, items.size))
}

/** The add-to-playlist dialog's existing-playlist branch of the albums tab. */
suspend fun addSongsToPlaylist(fragment: AlbumsFragment, playlist: Playlist2, ids: ArrayList<Long>) {
    // The insert runs on the caller's dispatcher; only the message moves to Main. The count
    // includes duplicate ids.
    fragment.viewModel.addSongsToPlaylist(playlist.id, ids)
    withContext(Dispatchers.Main) {
        val res = if (ids.size == 1) R.string.song_added_to_playlist else R.string.songs_added_to_playlist
        fragment.showMessage(fragment.getString(res, ids.size))
    }
}

// The album sheet's option blocks under the names CoroutineLauncher.launch is given.
fun EnqueueAllCoroutine(unused: Any?, album: AlbumData, fragment: AlbumsFragment): suspend CoroutineScope.() -> Unit = { enqueueAll(fragment, album) }
fun EnqueueAllShuffledCoroutine(unused: Any?, album: AlbumData, fragment: AlbumsFragment): suspend CoroutineScope.() -> Unit = { enqueueAllShuffled(fragment, album) }
fun LoadAndOpenPlaylistCoroutine(unused: Any?, album: AlbumData, fragment: AlbumsFragment): suspend CoroutineScope.() -> Unit = { loadAndOpenPlaylist(fragment, album) }
fun LoadAndShareCoroutine(unused: Any?, album: AlbumData, fragment: AlbumsFragment): suspend CoroutineScope.() -> Unit = { loadAndShare(fragment, album) }
fun SendMediaUrisCoroutine(unused: Any?, album: AlbumData, fragment: AlbumsFragment): suspend CoroutineScope.() -> Unit = { sendMediaUris(fragment, album) }
/**
 * The cast to List<Media> is not checked at runtime, so a wrong element type only fails later
 * inside albumSongCount.
 */
fun AlbumSongCountCoroutine(list: List<Any?>, unused: Any?, fragment: AlbumsFragment): suspend CoroutineScope.() -> Unit =
    { @Suppress("UNCHECKED_CAST") albumSongCount(list as List<Media>, fragment) }
/**
 * Each run re-subscribes to the albums root on Main with a new AlbumsListCallback.
 */
fun ReloadAlbumsCoroutine(fragment: AlbumsFragment, unused: Any?): suspend CoroutineScope.() -> Unit =
    { withContext(Dispatchers.Main) { fragment.viewModel.subscribeToRoot("__ALBUM__", AlbumsListCallback(fragment)) } }

/** Albums tab interfaces: the fragment listens to its options sheet. */
interface AlbumsListener
typealias AlbumOptionsListener = AlbumsListener

/** The new-playlist name dialog under the parameter names AlbumsFragment passes. */
fun app.media.DialogHelper.showEditTextDialog(
    context: android.content.Context, title: String, initialText: String?, hint: String?, positiveButton: String,
    negativeButton: String, isPassword: Boolean, callback: (String, () -> Unit) -> Any?, accentColor: queue2.QueueEntry?
) = showInputDialog(context, title, initialText, hint, positiveButton, negativeButton, isPassword, callback, accentColor)

/** The confirm dialog in the form AlbumOptionsSheet calls (the trailing mask is unused). */
fun app.media.DialogHelper.showGeneralDialog(
    context: android.content.Context, title: Int, message: Int, yesButtonText: Int, noButtonText: Int, isYesButton: Boolean,
    yesCallback: (() -> Any?)?, noCallback: (() -> Any?)?, dismissCallback: (() -> Any?)?, colors: queue2.QueueEntry?, mask: Int
) = showConfirmDialog(context, title, message, yesButtonText, noButtonText, isYesButton, yesCallback, noCallback, dismissCallback, colors)

/**
 * Copies the uris into a new ArrayList before calling the member deleteMedia.
 */
fun nt.test.musicplayerx.ui.home.HomeActivity.deleteMedia(uris: List<Uri>, callback: app.base.ResultCallback) {
    deleteMedia(ArrayList(uris), callback)
}
fun app.media.AppUtils.shareMediaFiles(context: android.content.Context, paths: List<*>, type: app.media.MediaType) {
    shareMediaFiles(context, ArrayList(paths), type)
}
