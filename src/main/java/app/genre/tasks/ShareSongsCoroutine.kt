/*
 * Collects each song's file path and shares the paths as audio files through the fragment's
 * application context.
 */
package app.genre.tasks

import app.media.AppUtils
import app.media.MediaType
import nt.test.musicplayerx.data.Media

internal class ShareSongsCoroutine(
    private val mediaList: List<Media>,
    private val fragment: GenresFragment
) {
    suspend fun run() {
        val context = fragment.requireAppContext()
        val paths = mediaList.map { item ->
            item.path!!
        }

        AppUtils.shareMediaFiles(
            context,
            paths,
            MediaType.AUDIO
        )
    }
}
