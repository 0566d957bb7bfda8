/*
 * Turns media-browser subscription results into Media lists. ResultCallback maps each delivered
 * MediaItem through fromMediaItem and hands the list to the stored onResult. fromMediaItem takes
 * the id from the description's media id and the remaining fields from its extras Bundle.
 */
package app.ui.binders

import android.os.Bundle
import android.net.Uri
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaBrowserCompat.MediaItem
import nt.test.musicplayerx.data.Media

class ResultCallback(
    private val onResult: (List<Media>) -> Unit,
    private val kind: Int
) : MediaBrowserCompat.SubscriptionCallback() {
    override fun onChildrenLoaded(parentId: String, children: MutableList<MediaItem>) {
        // In this overload every kind maps and delivers the same way; only kind 1 differs.
        when (kind) {
            0 -> {
                onResult.invoke(
                    children.map { fromMediaItem(it) }
                )
            }

            1 -> {
                // Kind 1 catches any exception from mapping or onResult and prints it; the other
                // kinds let it propagate.
                try {
                    onResult.invoke(
                        children.map { fromMediaItem(it) }
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            2 -> {
                onResult.invoke(
                    children.map { fromMediaItem(it) }
                )
            }

            3 -> {
                onResult.invoke(
                    children.map { fromMediaItem(it) }
                )
            }

            4 -> {
                onResult.invoke(
                    children.map { fromMediaItem(it) }
                )
            }

            else -> {
                onResult.invoke(
                    children.map { fromMediaItem(it) }
                )
            }
        }
    }

    /**
     * loadChildren subscribes with an options Bundle and kind 0, so its results arrive here. Any
     * other kind drops results sent with options.
     */
    override fun onChildrenLoaded(parentId: String, children: MutableList<MediaItem>, options: Bundle) {
        when (kind) {
            0 -> {
                val arrayList = children.map { fromMediaItem(it) }
                onResult.invoke(arrayList)
            }

            else -> {

            }
        }
    }
}

/**
 * Reads a browse item back into [Media]: the id from the media id and the fields from the extras
 * that [Media.toMediaCompatDescription] writes.
 */
fun fromMediaItem(item: MediaItem): Media {
    val d = item.description
    val e = d.extras ?: Bundle()
    // Returns null when the key is absent, because Bundle.getLong would give 0. A missing size
    // therefore stays null, and loadDetails turns it into 0L.
    fun long(key: String): Long? = if (e.containsKey(key)) e.getLong(key) else null
    // A null or non-numeric media id becomes -1 and a null title becomes "". contentUri prefers
    // the description's URI, and flag falls back to item.flags.
    return Media(
        mediaId = d.mediaId?.toLongOrNull() ?: -1L,
        title = d.title?.toString() ?: "",
        albumId = long("metadataCustomKeyAlbumId"),
        album = e.getString("metadataCustomKeyAlbum"),
        artistId = long("metadataCustomKeyArtistId"),
        artist = e.getString("metadataCustomKeyArtist"),
        path = e.getString("metadataCustomKeyPath"),
        folderId = long("metadataCustomKeyFolderId"),
        folder = e.getString("metadataCustomKeyFolder"),
        contentUri = d.mediaUri ?: e.getString("metadataCustomKeyContentUri")?.let { Uri.parse(it) },
        duration = long("metadataCustomKeyDuration"),
        year = long("metadataCustomKeyYear"),
        dateModified = long("metadataCustomKeyDateModified"),
        size = long("metadataCustomKeySize"),
        thumbnailPath = e.getString("metadataCustomKeyThumbnailPath"),
        flag = if (e.containsKey("metadataCustomKeyFlag")) e.getInt("metadataCustomKeyFlag") else item.flags,
        resolution = e.getString("metadataCustomKeyResolution"),
        genreId = long("metadataCustomKeyGenreId"),
        genre = e.getString("metadataCustomKeyGenreName")
    )
}
