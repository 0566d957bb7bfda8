package app.playlist

import analytics.showDialogSafely
import kotlinx.coroutines.Dispatchers as AppDispatchers
import app.concurrent.ConnectionUtils
import app.home.callbacks.RootMenuItem
import com.bumptech.glide.c_2
import coroutines.CoroutineLauncher

/**
 * Runs an album action by id: 0 and 2 open the album, 1 and 3 show the options sheet,
 * other ids start a background task for the album.
 */
class AlbumActionLambda(
    private val fragment: ArtistsFragmentHolder,
    private val album: AlbumData,
    private val actionId: Int
) : () -> Unit {

    override fun invoke(): Unit {
        val rootId = RootMenuItem.ALBUMS

        when (actionId) {
            0, 2 -> ConnectionUtils.openMediaList(
                fragment.baseActivity(),
                album.albumId,
                album.albumName,
                rootId
            )

            // The sheet reads this album in onViewCreated and on every option, so it is set before
            // the sheet is shown.
            1, 3 -> {
                fragment.selector.album = album
                fragment.selector.showDialogSafely(fragment.childFragmentManager, "BS_Albums_Options_Dialog")
            }

            else -> {
                // Reached by id 4 from the delete confirmation in AlbumOptionsSheet, and by any
                // other id outside 0 to 3.
                CoroutineLauncher.launch(
                    c_2.F(fragment),
                    AppDispatchers.IO,
                    SendMediaUrisCoroutine(null, album, fragment),
                    2
                )
            }
        }
    }
}
