/*
 * Pieces the genres tab and its listener call. The list callback sets the tab's spinner, empty
 * view, list and header from the children of the genre root, and a refresh subscribes again on the
 * main thread. Wrappers turn the sheet's suspend-function calls into runs of the classes with the
 * same names. There is also a genre-details intent builder, plus overloads that copy a List into
 * an ArrayList before calling the member helpers.
 */
package app.genre.tasks

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.service.MediaPlayerService

// Genres tab pieces named by GenresFragment and its listener.

/** Grid layout manager of the genres tab (two columns, as the songs tab grid). */
internal fun GenresFragment.GenresLayoutManager() = GridLayoutManager(requireAppContext(), 2)

/** The "__GENRE__" children (one song per genre): the genres branch of androidx.work.n_2 (mode 17). */
class GenresListCallback(private val fragment: GenresFragment) : (List<nt.test.musicplayerx.data.Media>) -> Unit {
    /** The n_2 call form (fragment, mode 17). */
    constructor(fragment: GenresFragment, mode: Int) : this(fragment)

    override fun invoke(list: List<nt.test.musicplayerx.data.Media>) {
        val b = fragment.binding
        // Any result ends a pull-to-refresh, whether it is empty or not.
        b.swipeRefresh.isRefreshing = false
        // The spinner shows only while the service reports a scan and no genres have arrived yet.
        b.pbFragment.visibility = if (MediaPlayerService.isScanning && list.isEmpty()) View.VISIBLE else View.GONE
        // The no-media view shows only for an empty list once scanning has finished.
        b.lNoMediaFound.root.visibility = if (!MediaPlayerService.isScanning && list.isEmpty()) View.VISIBLE else View.GONE
        // For example: scanning with 5 genres hides spinner, empty view and list; not scanning
        // with 5 shows only the list; not scanning with none shows only the empty view; scanning
        // with none shows only the spinner.
        b.rvFragment.visibility =
            if (b.lNoMediaFound.root.visibility != View.VISIBLE && !MediaPlayerService.isScanning) View.VISIBLE else View.GONE
        // The all-genres header depends only on the list having rows, not on scanning.
        b.gAllGenres.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        if (list.isNotEmpty()) {
            // Counting starts only when the size differs from what the adapter holds. For example,
            // adapter 4 and result 6 starts a recount and sets the label to 6, while a result of 4
            // changes nothing.
            if (fragment.adapter.currentList.size != list.size) {
                // Song counts are gathered on IO by GenreSongCountCoroutine, while the count label
                // is set right away without waiting.
                fragment.lifecycleScope.launch(Dispatchers.IO) { GenreSongCountCoroutine(list, fragment).run() }
                b.tvGenreCount.text = "${list.size}"
            }
        } else {
            // An empty result clears the adapter, with the same updater UpdateGenreListCoroutine
            // passes.
            fragment.adapter.submitList(emptyList(), GenreViewUpdater(fragment, 0))
        }
    }
}

/** Pull-to-refresh: the genres are fetched again. */
suspend fun RefreshGenresCoroutine(fragment: GenresFragment) = withContext(Dispatchers.Main) {
    // Subscribing always happens on the main thread whatever dispatcher called this, and a new
    // GenresListCallback is made each time.
    fragment.viewModel.subscribeToRoot("__GENRE__", GenresListCallback(fragment))
}

/** Genre rows with their song counts go to the list. */
class UpdateGenreListCoroutine(private val genres: List<GenreItem>, private val fragment: GenresFragment) {
    /**
     * The counted genre rows replace the adapter's list with the same updater the empty branch
     * uses.
     */
    fun run() = fragment.adapter.submitList(genres, GenreViewUpdater(fragment, 0))
}

/** Opens the details screen of a genre (ka.t_2.t1 in GenreMenuAction). */
fun ka.t_2.t1(context: android.content.Context, id: Long, title: String?, root: app.home.callbacks.RootMenuItem) {
    // The new-task flag lets this start from a context that is not an activity.
    val intent = android.content.Intent(context, nt.test.musicplayerx.ui.details.audio.DetailsActivity::class.java)
        .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
    // The root's media id, the title (which may be null) and the genre id go in as three extras.
    intent.putExtra("detailsRoot", root.mediaId)
    intent.putExtra("detailsTitle", title)
    intent.putExtra("detailsMediaId", id)
    context.startActivity(intent)
}

// The genre sheet's option blocks, called as suspend functions with the sheet's argument names
// (the classes of the same names hold the bodies in run(); the last parameter only tells them apart).
suspend fun PlayGenreSongsCoroutine(genre: GenreItem, fragment: GenresFragment, run: Boolean = true) = PlayGenreSongsCoroutine(genre, fragment).run()
/**
 * Inside each wrapper, the two-argument call resolves to the class constructor, because Kotlin
 * prefers the candidate that needs no default argument. So the call is not recursive, and the
 * trailing Boolean is never read.
 */
suspend fun ShuffleGenreSongsCoroutine(genre: GenreItem, fragment: GenresFragment, run: Boolean = true) = ShuffleGenreSongsCoroutine(genre, fragment).run()
suspend fun PlaylistOptionsIfNotEmptyCoroutine(genre: GenreItem, fragment: GenresFragment, run: Boolean = true) = PlaylistOptionsIfNotEmptyCoroutine(genre, fragment).run()
suspend fun ShareGenreIfNotEmptyCoroutine(genre: GenreItem, fragment: GenresFragment, run: Boolean = true) = ShareGenreIfNotEmptyCoroutine(genre, fragment).run()
/**
 * Not suspend: the notifier is built and show() is called at once, and the show parameter is never
 * read.
 */
fun InvalidNameNotifier(fragment: GenresFragment, show: Boolean = true) = InvalidNameNotifier(fragment).show()
fun AlreadyPresentNotifier(fragment: GenresFragment, show: Boolean = true) = AlreadyPresentNotifier(fragment).show()

/**
 * The add-to-playlist dialog's existing-playlist branch of the genres tab, under the argument
 * names GenresFragment passes: the AddGenreMediaCoroutine body adds the ids and shows the toast.
 */
suspend fun AddGenreMediaCoroutine(fragment: GenresFragment, playlist: app.playlist2.Playlist2, ids: List<Long>) =
    AddGenreMediaCoroutine(fragment, genreInfo = playlist, mediaList = ArrayList(ids)).run()

/** The layout toggle button of the genres tab. */
internal fun LayoutChangeAction(fragment: GenresFragment, direction: Int) = GenreActionLambda(fragment, direction)

/** Genres sheet listener: the fragment. */
interface GenreOptionsListener

/**
 * The copy is a fresh ArrayList, so the inner call reaches the ArrayList-taking member rather than
 * this List extension again.
 */
fun app.media.ui.AddToPlaylistDialog.setPlaylistIds(ids: List<Long>) {
    setPlaylistIds(ArrayList(ids))
}
/**
 * Same pattern for sharing: paths of any element type are copied into an ArrayList before the
 * member is called.
 */
fun app.media.AppUtils.shareMediaFiles(context: android.content.Context, paths: List<*>, type: app.media.MediaType) {
    shareMediaFiles(context, ArrayList(paths), type)
}

/** The delete confirmation under the argument names the genre sheet passes. */
fun app.media.DialogHelper.showConfirmDialog(
    context: android.content.Context, title: Int, message: Int, yesButtonText: Int, noButtonText: Int,
    positiveClick: Boolean, positiveLambda: () -> Any?, ButtonColor: queue2.QueueEntry?
) = showConfirmDialog(context, title, message, yesButtonText, noButtonText, positiveClick, positiveLambda, null, null, ButtonColor)
