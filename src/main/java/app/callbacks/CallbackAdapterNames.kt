/*
 * Extension members and small types that give CallbackAdapter and other callers the names they
 * use; most of them forward to one member under another name. A few keep state or logic of their
 * own. The side sheet's view is read by reflection, and per-activity toast flags sit in a weak
 * map. The hidden-folders refresh is wired to a LiveData observer, and the video-folder result
 * starts counting off the main thread.
 */
package app.callbacks

import android.net.Uri
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.base.PlayerViewModel
import app.media.AppUtils
import app.media.MediaFileUtils
import app.videofolder.VideoFolderFragment
import app.videofolder.countVideos
import com.google.android.material.sidesheet.SideSheetBehavior
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.editor.MetadataEditor
import nt.test.musicplayerx.ui.folders.hidden.AcHiddenFolders
import nt.test.musicplayerx.ui.launcher.LauncherActivity
import nt.test.musicplayerx.ui.player.video.videoPlayer.VideoPlayerActivity
import java.lang.ref.WeakReference
import java.util.WeakHashMap

// Names CallbackAdapter calls for members that exist under other names, and the types of its
// merged library branches (ExoPlayer listener event, side-sheet accessibility command).

/** Listener a player state change is dispatched to (ListenerSet event of invoke). */
interface PlayerListener {
    fun onStateChanged(kind: Int, state: PlayerState)
}

/** The state handed to PlayerListener. */
open class PlayerState

/** The side sheet's view, held weakly by the behaviour (its viewRef field; empty before it has one). */
@Suppress("UNCHECKED_CAST")
val SideSheetBehavior<*>.n: WeakReference<View>
    get() = SideSheetBehavior::class.java.getDeclaredField("viewRef").let {
        // The field is private to the library, so reflection with accessibility turned on is
        // needed. getDeclaredField throws NoSuchFieldException if no field has that name.
        it.isAccessible = true
        // A null field becomes an empty reference, so callers can always call get() and receive
        // null.
        it.get(this) as WeakReference<View>? ?: WeakReference<View>(null)
    }

/** Sets the state when the sheet has no view yet. */
fun SideSheetBehavior<*>.r(state: Int) = setState(state)

/** Cover picker result: the picked image path becomes the cover and the views show it. */
fun MediaFileUtils.getPath(context: android.content.Context, uri: Uri) = getFilePath(context, uri)

/**
 * The picked path is stored as coverUri, and reading filePath returns that same value.
 */
var MetadataEditor.filePath: String?
    get() = coverUri
    set(value) { coverUri = value }

fun MetadataEditor.onFilePicked() = populateViews()

/** Refresh of the hidden-folders list: stops the spinner and shows the hidden folders. */
fun AcHiddenFolders.loadFolders() {
    // The observer is bound to this activity's lifecycle, so it is removed when the activity is
    // destroyed.
    viewModel.repository.dao.getHiddenFolders().observe(this as LifecycleOwner) { folders ->
        binding.refreshLayout.isRefreshing = false
        // Every emission from the DAO's LiveData stops the spinner and resubmits the list, not
        // only the first one.
        adapter.submitList(folders)
    }
}

/**
 * Weak keys keep the map from holding a finished activity. An activity that was never set reads as
 * false.
 */
private val modeMessageFlags = WeakHashMap<VideoPlayerActivity, Boolean>()

/** Set when the next repeat/shuffle mode change should be announced with a toast. */
var VideoPlayerActivity.showModeMessage: Boolean
    get() = modeMessageFlags[this] ?: false
    set(value) { modeMessageFlags[this] = value }

fun VideoPlayerActivity.showMessage(message: String) = AppUtils.showToastMessage(this, message)

/** The item the list screens mark as current (null clears it before a reload). */
fun PlayerViewModel.setCurrentMedia(media: Media?) {
    // This uses value rather than postValue, so it must be called on the main thread; null is
    // accepted.
    repo.shuffleState.value = media
}

/** The media browser the screens subscribe to. */
val PlayerViewModel.browser get() = serviceConnection.mediaBrowser

/** A failed consent update continues the launch; the flag says whether ads may be loaded. */
fun LauncherActivity.continueLaunch(proceedWithAd: Boolean) = startProgressAnimation(proceedWithAd)

/** Video folders loaded for the folder tab: counted off the main thread, or an empty list shown. */
fun videoFolderChildren(target: Any): (List<Media>) -> Unit = { list ->
    val fragment = target as VideoFolderFragment
    if (list.isNotEmpty()) {
        // target must be a VideoFolderFragment, or the cast throws. For a non-empty list,
        // countVideos runs on the IO dispatcher through the result of F for the fragment.
        com.bumptech.glide.c_2.F(fragment).launch(Dispatchers.IO) { fragment.countVideos(list) }
    } else {
        // For an empty list there is no counting, and the adapter is cleared straight away on the
        // calling thread.
        fragment.adapter.submitList(emptyList())
    }
}
