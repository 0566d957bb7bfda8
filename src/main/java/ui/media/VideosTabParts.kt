/*
 * Glue for the all-videos tab: an options-sheet callback interface, and extensions that give
 * DialogHelper and AppUtils calls the names AllVideosFragment uses. The confirm dialog is padded
 * with two nulls. It also holds the pull-to-refresh body, which subscribes to the all-videos root
 * again and pushes each result into the fragment's LiveData.
 */
package ui.media

import android.content.Context
import app.media.AppUtils
import app.media.DialogHelper
import app.media.MediaType
import nt.test.musicplayerx.data.Media
import queue2.QueueEntry

/** Receiver of the video options sheet's choice (0 play, 1 details, 2 rename, 3 share, 4 delete). */
interface MediaActionListener {
    /**
     * option is one of the codes listed above; media is the row the sheet was opened for.
     */
    fun onOptionSelected(option: Int, media: Media)
}

/** The rename dialog under the argument names AllVideosFragment passes. */
fun DialogHelper.showEditTextDialog(
    context: Context, title: String, initial: String?, label: String?, btnOkStrId: String, btnCancelStrId: String,
    selectAllOnFocus: Boolean, listener: (String, () -> Unit) -> Any?, colors: QueueEntry?
) = showInputDialog(context, title, initial, label, btnOkStrId, btnCancelStrId, selectAllOnFocus, listener, colors)

/** The delete confirmation under the argument names AllVideosFragment passes. */
fun DialogHelper.showGeneralDialog(
    context: Context, titleStrId: Int, msgStrId: Int, btnOkStrId: Int, btnCancelStrId: Int,
    cancelable: Boolean, btnOkClick: () -> Any?, colors: QueueEntry?
) = showConfirmDialog(context, titleStrId, msgStrId, btnOkStrId, btnCancelStrId, cancelable, btnOkClick, null, null, colors)

/**
 * Copies paths into a new ArrayList before delegating, so the caller's list is never handed to the
 * helper.
 */
fun AppUtils.shareMediaFiles(context: Context, paths: List<*>, type: MediaType) {
    shareMediaFiles(context, ArrayList(paths), type)
}

fun AppUtils.showDialog(dialog: androidx.fragment.app.DialogFragment, manager: androidx.fragment.app.FragmentManager, tag: String) =
    showDialogSafely(dialog, manager, tag)

/** Pull-to-refresh of the all-videos tab: the videos are fetched again into the list. */
fun RefreshCoroutine(fragment: AllVideosFragment): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
        // Runs on Main because LiveData.value may only be set on the main thread. Each delivered
        // list replaces videos as a whole.
        fragment.viewModel.subscribeToRoot("__VIDEOS_ALL__") { list ->
            (fragment.viewModel.videos as androidx.lifecycle.MutableLiveData<List<Media>>).value = list
            // Cleared on every delivery, so the spinner stops as soon as the first list arrives.
            fragment.binding.refreshLayout.isRefreshing = false
        }
    }
}
