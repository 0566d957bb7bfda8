/*
 * Artists tab wiring. Each connection change and each pull-to-refresh resubscribes to "__ARTIST__"
 * with a fresh list callback. That callback sets the progress, empty and list views and, when the
 * artist count differs from the adapter's list, starts song counting on IO. Row taps open an
 * artist's songs or the options sheet, whose options launch queue, playlist, share or delete work
 * on the fragment's lifecycle scope.
 */
package app.artists

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.concurrent.ConnectionUtils
import app.home.callbacks.RootMenuItem
import app.media.AppUtils
import app.media.DialogHelper
import app.media.ui.PlaylistSelectionListener
import app.playlist.openMediaList
import app.playlist2.Playlist2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.MediaListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.service.MediaPlayerService

// The artists tab's missing pieces, written from ArtistsFragment, ListItemBinder (kind 2) and the
// artist helpers of this package; the albums tab (AlbumsFragment/AlbumOptionsSheet) is their twin.

/** The artists options sheet's listener: the fragment. */
interface MenuClickListener

// Binding names the artist helpers read (MediaListBinding is the fr_artists binding).
val MediaListBinding.lNoMediaFound get() = noMediaBinding
val MediaListBinding.pbFragment get() = progressBar
val MediaListBinding.swipeRefresh get() = refreshLayout

/** Artist rows of ListItemBinder: 0/2 open the artist's songs, 1/3 show the artist options. */
class ArtistClickAction(private val fragment: ArtistsFragment, private val artist: ArtistSummary, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Kinds 0 and 2 open the list; every other kind shows the sheet.
        when (kind) {
            0, 2 -> ConnectionUtils.openMediaList(fragment.requireActivity(), artist.id, artist.name, RootMenuItem.ARTISTS)
            else -> {
                // The artist is stored on the shared sheet before it is shown, so the sheet's
                // header and options act on this artist.
                fragment.menuListener.artist = artist
                AppUtils.showDialogSafely(fragment.menuListener, fragment.childFragmentManager, "BS_Artists_Options_Dialog")
            }
        }
    }
}

/** The "__ARTIST__" subscription on each connection change, and pull-to-refresh. */
class ArtistsCallbacks(private val fragment: ArtistsFragment) : Observer<Boolean>, z1.j_2 {
    /**
     * The Boolean is not read: any change, true or false, resubscribes.
     */
    override fun onChanged(value: Boolean) {
        fragment.viewModel.subscribeToRoot("__ARTIST__", ArtistsListCallback(fragment))
    }

    override fun c() {
        // The empty view is hidden first so it does not show over the reload.
        fragment.binding.lNoMediaFound.root.visibility = View.GONE
        fragment.viewModel.subscribeToRoot("__ARTIST__", ArtistsListCallback(fragment))
    }
}

/** The "__ARTIST__" children (one song per artist): the artists branch of androidx.work.n_2 (mode 16). */
class ArtistsListCallback(private val fragment: ArtistsFragment) : (List<Media>) -> Unit {
    override fun invoke(list: List<Media>) {
        val b = fragment.binding
        b.refreshLayout.isRefreshing = false
        // Example: an empty list while scanning shows only the progress bar, and an empty list
        // when not scanning shows only the empty view. A list with items while scanning keeps the
        // recycler view hidden.
        b.progressBar.isVisible = list.isEmpty() && MediaPlayerService.isScanning
        b.noMediaBinding.root.isVisible = list.isEmpty() && !MediaPlayerService.isScanning
        b.recyclerView.isVisible = !b.noMediaBinding.root.isVisible && !MediaPlayerService.isScanning
        b.allArtistsGroup.isVisible = list.isNotEmpty()
        if (list.isNotEmpty()) {
            // Counting starts only when the size differs from the adapter's list, so a list of the
            // same size leaves the rows and count text as they are.
            if (list.size != fragment.adapter.currentList.size) {
                fragment.lifecycleScope.launch(Dispatchers.IO) { artistSongCounts(list, fragment) }
                b.listCount.text = "${list.size}"
            }
        } else {
            // An empty result clears the adapter; ArtistsViewUpdater runs after the commit.
            fragment.adapter.submitList(emptyList(), ArtistsViewUpdater(fragment, 0))
        }
    }
}

/** Artist rows with their song counts go to the list. */
fun displayArtists(list: ArrayList<ArtistSummary>, f: ArtistsFragment) {
    // toList copies, so later changes to the ArrayList cannot alter the submitted list behind the
    // adapter's diff.
    f.adapter.submitList(list.toList(), ArtistsViewUpdater(f, 0))
}

suspend fun playlistOptionsDialogCoroutine(songs: List<Media>, fragment: ArtistsFragment) = playlistOptionsDialog(songs, fragment)

suspend fun playArtistSongsCoroutine(f: ArtistsFragment, pl: Playlist2, songIds: ArrayList<Long>) =
    f.viewModel.addSongsToPlaylist(pl.id, songIds).also {
        withContext(Dispatchers.Main) { addedSongsNotice(songIds, f) }
    }

fun addedSongsNotice(songIds: List<Long?>, f: ArtistsFragment) {
    // Example: one id picks the singular string, and three ids pick the plural, formatted with 3.
    // An empty list also picks the plural.
    val res = if (songIds.size == 1) R.string.song_added_to_playlist else R.string.songs_added_to_playlist
    f.showMessage(f.getString(res, songIds.size))
}

/**
 * Options of one artist (lbs_artist_options): 1 play next, 2 add to queue, 3 add to playlist,
 * 4 share, 5 delete (confirmed); options other than share need songs. The sheet dismisses after
 * every option.
 */
class ArtistsMenu : BottomSheetDialogFragment() {
    /**
     * Both must be set before the sheet shows. If either is null, or the listener is not an
     * ArtistsFragment, every option only dismisses the sheet.
     */
    var listener: MenuClickListener? = null
    var artist: ArtistSummary? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.lbs_artist_options, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header (binding_1) names the artist, as the album sheet's names the album.
        view.findViewWithTag<android.widget.TextView>("binding_1")?.text = artist?.name
        // Array order gives the option numbers: index 0 is play next (1) through index 4, delete
        // (5), so reordering the array changes what each button does. Views that are not found are
        // skipped.
        val ids = intArrayOf(R.id.bs_options_play_next, R.id.bs_options_add_to_queue, R.id.bs_options_add_to_playlist,
            R.id.bs_options_share, R.id.bs_options_delete)
        ids.forEachIndexed { i, id -> view.findViewById<View>(id)?.let { AppUtils.bindClickSecondary(it) { handleOption(i + 1) } } }
    }

    private fun handleOption(option: Int) {
        val fragment = listener as? ArtistsFragment
        val artist = this.artist
        if (fragment != null && artist != null) {
            val scope = fragment.lifecycleScope
            // Options that need songs run only when the artist has at least one; share (4) runs
            // regardless of the count.
            when (option) {
                // Play next passes false (right after the current song), add to queue true (at the
                // end), as the album and genre sheets do (updateQueueCoroutine).
                1 -> if (artist.count > 0) scope.launch(Dispatchers.IO) { addArtistToQueue(fragment, artist) }
                2 -> if (artist.count > 0) scope.launch(Dispatchers.IO) { addArtistToQueueNext(fragment, artist) }
                3 -> if (artist.count > 0) scope.launch(Dispatchers.IO) { loadAndProcessSongs(fragment, artist) }
                4 -> scope.launch(Dispatchers.IO) { sendArtistMedia(fragment, artist) }
                // Delete asks first; only confirming launches playArtistSongs on IO.
                5 -> if (artist.count > 0) DialogHelper.showGeneralDialog(
                    fragment.requireActivity(), R.string.delete_file, R.string.sure_to_delete,
                    R.string.delete, R.string.cancel, true,
                    { scope.launch(Dispatchers.IO) { playArtistSongs(fragment, artist) } }
                )
            }
        }
        // Runs for every option, even when nothing was launched; the state-loss variant does not
        // throw after state is saved.
        dismissAllowingStateLoss()
    }
}

/** The new-playlist name dialog in the form ArtistsFragment calls (the trailing mask is unused). */
fun DialogHelper.showInputDialog(
    context: Context, title: String, message: String?, hint: String?, yesButtonText: String, noButtonText: String,
    selectAll: Boolean, callback: (String, () -> Unit) -> Any?, colors: queue2.QueueEntry?, mask: Int
) = showInputDialog(context, title, message, hint, yesButtonText, noButtonText, selectAll, callback, colors)

/**
 * Passes a new ArrayList copy of uris, so later changes to the caller's list do not reach the
 * deletion.
 */
fun nt.test.musicplayerx.ui.home.HomeActivity.deleteMedia(uris: List<android.net.Uri>, callback: app.base.ResultCallback) {
    deleteMedia(ArrayList(uris), callback)
}

suspend fun app.base.PlayerViewModel.addSongsToPlaylist(playlistId: Long, songIds: java.util.ArrayList<Long?>) {
    // filterNotNull drops null ids before the add: [3, null, 7] becomes [3, 7], and an all-null
    // list becomes empty.
    addSongsToPlaylist(playlistId, ArrayList<Long>(songIds.filterNotNull()))
}
