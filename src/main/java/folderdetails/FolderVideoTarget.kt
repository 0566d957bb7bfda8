/*
 * Holds a media item and the screen that started an action on it, so that messages go back to that
 * screen in the way that screen shows them.
 */
package folderdetails

import app.media.AppUtils
import app.base.VideoActionHandler
import app.recent.RecentVideosFragment
import ui.media.AllVideosFragment
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.details.video.FolderDetailsActivity
import nt.test.musicplayerx.ui.search.video.AcVideoSearch

class FolderVideoTarget(
    val sourceRef: Any,
    override val media: Media,
    override val fromWhere: String,
    val sourceType: Int
) : VideoActionHandler {
    /** The names the rename scan reads: [sourceType] and [sourceRef]. */
    val kind: Int get() = sourceType
    val target: Any get() = sourceRef

    override fun showMessage(message: String) {
        // Type 0, and any type other than 1 or 2, shows a toast through AppUtils; types 1 and 2
        // call the fragment's own showMessage. sourceRef must be the class that matches
        // sourceType, or the cast throws.
        when (sourceType) {
            0 -> AppUtils.showToastMessage(sourceRef as FolderDetailsActivity, message)
            1 -> (sourceRef as AllVideosFragment).showMessage(message)
            2 -> (sourceRef as RecentVideosFragment).showMessage(message)
            else -> AppUtils.showToastMessage(sourceRef as AcVideoSearch, message)
        }
    }
}
