/*
 * Row-tap action for the all-videos list. It either opens the player on the row's media or reuses
 * the fragment's single options sheet for that media.
 */
package videos

import app.media.showSafely
import app.media.AppUtils
import nt.test.musicplayerx.data.Media
import ui.media.AllVideosFragment

/** Row taps of the all-videos list: kind 0 plays from the row, kind 1 opens its options sheet. */
class VideoClickAction(
    private val media: Media,
    private val owner: AllVideosFragment,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> owner.openPlayer(media)
            else -> {
                // The same sheet instance serves every row; only its media changes.
                val sheet = owner.optionsSheet
                // Set before showing, so the sheet's actions apply to the tapped row and not to a
                // row tapped earlier.
                sheet.media = media
                // The tag names the sheet in the child fragment manager.
                sheet.showSafely(owner.childFragmentManager, "BS_Videos_Options")
            }
        }
    }
}
