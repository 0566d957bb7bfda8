/*
 * Gives the videos tab short names for reloading its three pages and for setting LiveData. It also
 * provides a block that reloads the tab after media access is granted. That block switches to Main
 * before onSetup, so it can be launched from any dispatcher.
 */
package app.sort

import androidx.lifecycle.MutableLiveData
import app.recent.RecentVideosFragment
import app.videofolder.VideoFolderFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.media.AllVideosFragment

// Names the videos tab (VideosFragment, PermissionStateAction) calls on its pages and view model.

/** Page refreshes of VideosFragment.onSetup. */
fun AllVideosFragment.refresh() = onSetup()
/**
 * The folder page reloads through reload(); the other two pages use onSetup.
 */
fun VideoFolderFragment.initFragment() = reload()
fun RecentVideosFragment.initFragment() = onSetup()

/** MutableLiveData.setValue under its short name. */
fun <T> MutableLiveData<T>.i(value: T) = setValue(value)

/** After media access was granted: the three video pages load again. */
fun PermissionStateCoroutine(fragment: VideosFragment, unused: Any?): suspend CoroutineScope.() -> Unit =
    { withContext(Dispatchers.Main) { fragment.onSetup() } }
