/*
 * Callback object for the all-videos fragment: on an activity result, kind 1 asks the host
 * HomeActivity to refresh its UI and other kinds ask it for the rate dialog.
 */
package ui.media

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nt.test.musicplayerx.ui.home.HomeActivity
import z1.j_2

class HomeResultHandler(private val fragment: AllVideosFragment, private val kind: Int) : j_2, ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // Safe casts make either branch do nothing when the host is not a HomeActivity.
        when (kind) {
            1 -> {
                (fragment.activity as? HomeActivity)?.postUiRefresh()
            }
            else -> {
                (fragment.requireAppContext() as? HomeActivity)?.showRateDialogIfNeeded()
            }
        }
    }

    /**
     * Starts RefreshCoroutine on the IO dispatcher in the fragment's lifecycle scope, so
     * destroying that lifecycle cancels it.
     */
    override fun c() {
        fragment.lifecycleScope.launch(
            Dispatchers.IO,
            block = RefreshCoroutine(fragment),
        )
    }
}
