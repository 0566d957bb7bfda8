/*
 * Adapts a list of Media into the MediaItem list a media browser Result expects and sends it in
 * one call.
 */
package app.playback.queue

import android.support.v4.media.MediaBrowserCompat
import androidx.media.MediaBrowserServiceCompat
import nt.test.musicplayerx.data.Media

class MediaChildrenCallback(
    private val callback: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>,
    private val variant: Int
) : Function1<ArrayList<Media>, Unit> {

    override fun invoke(children: ArrayList<Media>) {
        // Variant 0 and every other value reach sendMediaItems, so each variant sends the same
        // output.
        when (variant) {
            0 -> sendMediaItems(children)
            else -> sendMediaItems(children)
        }
    }

    private fun sendMediaItems(children: ArrayList<Media>) {
        // Each Media is converted in order into a new ArrayList, which matches the MutableList
        // type the Result declares.
        val mediaItems = ArrayList(children.map { it.toMediaItem() })
        // A Result accepts a single sendResult, so each callback instance should be invoked once.
        callback.sendResult(mediaItems)
    }
}
