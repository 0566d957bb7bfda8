/*
 * Shares the files of the given songs as audio through AppUtils, using the fragment's host
 * context.
 */
package app.playlist

import app.media.AppUtils
import app.media.MediaType
import nt.test.musicplayerx.data.Media

internal suspend fun shareMedia(fragment: ArtistsFragmentHolder, mediaList: List<Media>) {
    AppUtils.shareMediaFiles(
        fragment.hostContext(),
        mediaList.map { it.path!! },
        MediaType.AUDIO
    )
}
