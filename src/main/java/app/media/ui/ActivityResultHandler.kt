/*
 * Reacts to activity results and reload requests for a SongsFragment, choosing behaviour by the
 * kind given at construction: kind 1 refreshes the HomeActivity UI, and other kinds may show its
 * rating dialog.
 */
package app.media.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.refresh.ReloadCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nt.test.musicplayerx.ui.home.HomeActivity

class ActivityResultHandler(
    private val fragment: SongsFragment,
    private val kind: Int
) : ActivityResultCallback<ActivityResult>, ReloadCallback {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {

            1 -> {
                (fragment.activity as? HomeActivity)?.postUiRefresh()
            }

            else -> {
                (fragment.requireAppContext() as? HomeActivity)?.showRateDialogIfNeeded()
            }
        }
    }

    override fun reloadMedia() {
        // The reload runs off the main thread and is cancelled with the fragment's lifecycle
        // scope.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            reloadMediaCoroutine(fragment)
        }
    }
}
