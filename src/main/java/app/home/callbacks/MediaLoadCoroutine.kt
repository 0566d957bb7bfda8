/*
 * Reloads one media item by ID and, if it is found, passes it to onMediaRenamed and refreshes the
 * UI; a null lookup changes nothing.
 */
package app.home.callbacks

import nt.test.musicplayerx.ui.home.HomeActivity

class MediaLoadCoroutine(
    private val activity: HomeActivity,
    private val mediaId: Long
) {

    suspend fun run() {
        val updatedMedia = activity.viewModel.getMediaById(mediaId)
        if(updatedMedia != null) {
            activity.viewModel.onMediaRenamed(updatedMedia)
            activity.postUiRefresh()
        }
    }

}
