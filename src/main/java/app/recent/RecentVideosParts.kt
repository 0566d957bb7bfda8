/*
 * Gives the recent-videos screen the helper and view-model names it calls, each forwarding to an
 * existing AppUtils or MusicBrowser member. It also holds the list callback that shows the loaded
 * history. Data flows from loadPlaylist's subscription into RecentVideosListCallback, which picks
 * between the spinner, the empty state and the rows. setMediaList pushes a list into childItems
 * for its observers.
 */
package app.recent

import android.content.Context
import android.view.View
import app.media.AppUtils
import app.media.MediaType

/** The recent-videos sheet's listener: the fragment. */
interface OptionsListener

/**
 * Repeated taps are handled however bindClickSecondary handles them.
 */
fun AppUtils.setOnSingleClick(view: View, action: () -> Unit) {
    bindClickSecondary(view, action)
}

/**
 * shareMediaFiles gets a fresh ArrayList copy of paths, not the caller's list.
 */
fun AppUtils.shareFiles(context: Context, paths: List<String>, type: MediaType) {
    shareMediaFiles(context, ArrayList(paths), type)
}

/** The "__HISTORY_VIDEOS__" children: the recent-videos branch of androidx.work.n_2 (mode 19). */
class RecentVideosListCallback(private val fragment: RecentVideosFragment) : (List<nt.test.musicplayerx.data.Media>) -> Unit {
    override fun invoke(list: List<nt.test.musicplayerx.data.Media>) {
        val b = fragment.binding
        // The spinner shows only for an empty list while a scan is running. The no-video view
        // shows only for an empty list once scanning is over. The two conditions differ only in
        // isScanning, so at most one of them is visible, and both are hidden whenever the list has
        // items.
        b.pbLoading.visibility = if (list.isEmpty() && nt.test.musicplayerx.service.MediaPlayerService.isScanning) View.VISIBLE else View.GONE
        b.noVideoFound.root.visibility = if (list.isEmpty() && !nt.test.musicplayerx.service.MediaPlayerService.isScanning) View.VISIBLE else View.GONE
        // The list is submitted in every case, so an empty result also clears rows shown before.
        fragment.adapter.submitList(list)
    }
}

// View-model names the recent-videos helpers call.
fun app.home.callbacks.MusicBrowser.setMediaList(list: List<nt.test.musicplayerx.data.Media>?) {
    // A null list is stored as is, and observers of childItems receive it.
    childItems.value = list
}
/**
 * onResult receives the children of rootId, once for each result the subscription delivers.
 */
fun app.home.callbacks.MusicBrowser.loadPlaylist(rootId: String, onResult: (List<nt.test.musicplayerx.data.Media>) -> Unit) =
    subscribeToRoot(rootId, onResult)
/**
 * Reads serviceConnection on each access.
 */
val app.home.callbacks.MusicBrowser.mediaConnection get() = serviceConnection
/** A tapped video whose file is gone: the not-found feedback runs. */
fun app.home.callbacks.MusicBrowser.handleMissingFile(media: nt.test.musicplayerx.data.Media, onMissing: () -> Unit) = onMissing()
/**
 * The tag is the fragment-manager tag the dialog is added under.
 */
fun AppUtils.showDialog(dialog: androidx.fragment.app.DialogFragment, manager: androidx.fragment.app.FragmentManager, tag: String) =
    showDialogSafely(dialog, manager, tag)
/**
 * res is a string resource id, not the text itself.
 */
fun AppUtils.showToast(res: Int, context: Context) = showToastRes(res, context)
/** InsertVideoCoroutine's step of a rename from this tab: the video's row takes the new title (rows changed). */
suspend fun app.home.callbacks.MusicBrowser.insertVideo(video: model.VideoItem): Long = repo.updateVideo(video).toLong()
fun AppUtils.showMessage(context: Context, msg: String) = showToastMessage(context, msg)
