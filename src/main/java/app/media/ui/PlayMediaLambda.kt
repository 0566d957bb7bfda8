/*
 * Starts playback of a tapped song from a SongsFragment. An existing file queues the adapter's
 * list and plays from the given index on the IO dispatcher, and a missing one is deleted through
 * the view model. The two kinds differ only in the MediaActionLambda kind used after deletion.
 */
package app.media.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nt.test.musicplayerx.data.Media

class PlayMediaLambda(
    private val media: Media,
    private val fragment: SongsFragment,
    private val index: Int,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        perform()
    }

    fun perform() {
        when (kind) {

            // save queue + play
            0 -> {
                if (media.doesFileExists()) {
                    fragment.lifecycleScope.launch(Dispatchers.IO) {
                        queueAdd(fragment, index, media)
                    }
                } else {
                    // MediaActionLambda kinds 0 and 3 both show the file-not-found toast.
                    fragment.viewModel.deleteMedia(media, MediaActionLambda(fragment, 0))
                }
            }

            // save queue + play
            else -> {
                if (media.doesFileExists()) {
                    fragment.lifecycleScope.launch(Dispatchers.IO) {
                        queueAdd(fragment, index, media)
                    }
                } else {
                    fragment.viewModel.deleteMedia(media, MediaActionLambda(fragment, 3))
                }
            }
        }
    }
}
