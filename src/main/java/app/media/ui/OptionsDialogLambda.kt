/*
 * Acts on a song's options request from a SongsFragment, choosing by kind. Kinds 0 and 1 open the
 * shared song options sheet for an existing file or delete a missing one, while any other kind
 * asks HomeActivity to scan the file.
 */
package app.media.ui

import app.ui.binders.DeleteCallback
import app.media.AppUtils
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.home.HomeActivity

class OptionsDialogLambda(
    private val kind: Int,
    private val media: Media,
    private val fragment: SongsFragment
) : () -> Unit {

    /**
     * The two-argument constructor always selects the scan branch, as kind 2.
     */
    constructor(fragment: SongsFragment, media: Media) : this(2, media, fragment)

    override fun invoke() {
        perform()
    }

    fun perform() {
        when (kind) {

            // song options sheet
            0 -> {
                if (media.doesFileExists()) {
                    val f = fragment.songOptionsSheet
                    // The sheet instance is reused, so the song is set before each show.
                    f.song = media
                    AppUtils.showDialogSafely(f, fragment.childFragmentManager, "BS_Songs_Options_Dialog")
                } else {
                    fragment.viewModel.deleteMedia(media, MediaActionLambda(fragment, 2))
                }
            }

            // song options sheet
            1 -> {
                if (media.doesFileExists()) {
                    val f = fragment.songOptionsSheet
                    f.song = media
                    AppUtils.showDialogSafely(f, fragment.childFragmentManager, "BS_Songs_Options_Dialog")
                } else {
                    fragment.viewModel.deleteMedia(media, MediaActionLambda(fragment, 5))
                }
            }

            else -> {
                (fragment.activity as? HomeActivity)?.apply {
                    // Nothing happens when the fragment is not attached to a HomeActivity.
                    scanMediaFile(media, DeleteCallback(6, fragment, media), "audio/*")
                }
            }
        }
    }
}
