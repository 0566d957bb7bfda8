/*
 * Hands the media and item to recordRecentVideo with a kind 6 callback, which shows the renamed
 * message.
 */
package ui.media

import model.VideoItem
import nt.test.musicplayerx.data.Media

suspend fun updateMediaCoroutine(fragment: AllVideosFragment, media: Media, videoItem: VideoItem) {
    fragment
        .getViewModel()
        .recordRecentVideo(media, videoItem, FileActionLambda(fragment, 6))
}
