/*
 * Answers the media browser's child requests from the repository. loadMedia serves the lists for
 * each root id, building each one on its first request and keeping it in cache. loadMediaByKey
 * fetches one group's songs on every call, with no caching. The group roots turn songs into one
 * browsable item per album, artist, genre or folder, and the video roots turn VideoItems into
 * Media.
 */
package app.playback.queue

import app.repository.MediaRepository
import nt.test.musicplayerx.data.Media

/**
 * Builds the browse children of the service's roots from the database and keeps them per root
 * until the service drops them (removeFromCache).
 */
class MediaLoader(val repository: MediaRepository) {
    /**
     * Accessed only while synchronized on the map itself. The keys are root ids such as "/" or
     * "__ALBUM__".
     */
    val cache = HashMap<String, ArrayList<Media>>()

    fun loadMedia(parentId: String, query: String?, callback: (ArrayList<Media>) -> Unit) {
        // The database read runs outside the lock; only the map lookup and the store are
        // synchronized.
        val children = synchronized(cache) { cache[parentId] } ?: ArrayList(children(parentId)).also {
            synchronized(cache) { cache[parentId] = it }
        }
        // The callback receives the cached list itself, so any change the receiver makes to it
        // stays in the cache.
        callback(children)
    }

    /** Sub-list of one item of a root: the songs of an album, artist, genre, folder or playlist. */
    fun loadMediaByKey(parentId: String, key: String, callback: (ArrayList<Media>) -> Unit) {
        // For "__PLAYLIST__" the key must parse as a Long, or toLong throws NumberFormatException.
        // An unknown root gives an empty list.
        callback(
            when (parentId) {
                "__ALBUM__" -> repository.getSongsByAlbum(key)
                "__ARTIST__" -> repository.getSongsByArtist(key)
                "__GENRE__" -> repository.getSongsByGenre(key)
                "__FOLDER__" -> repository.getSongsByFolder(key)
                "__PLAYLIST__" -> repository.getPlaylistSongs(key.toLong())
                "__VIDEOS_FOLDER__" -> ArrayList(videos().filter { it.folder == key })
                else -> ArrayList()
            }
        )
    }

    /**
     * Example for "__ALBUM__": ten songs across two albums become two items, each a copy of its
     * album's first song with mediaId set to the album id and size set to the song count. A video
     * folder item takes the id and path of the folder's first video.
     */
    private fun children(parentId: String): List<Media> = when (parentId) {
        "/" -> repository.getSongs()
        "__PLAYLIST__" -> repository.getPlaylistMedia().onEach { it.flag = BROWSABLE }
        "__ALBUM__" -> groups(repository.getSongs(), { it.albumId }, { it.album })
        "__ARTIST__" -> groups(repository.getSongs(), { it.artistId }, { it.artist })
        "__GENRE__" -> groups(repository.getSongs(), { it.genreId }, { it.genre })
        "__FOLDER__" -> groups(repository.getSongs(), { it.folderId }, { it.folder })
        "__VIDEOS__", "__VIDEOS_ALL__" -> videos()
        "__VIDEOS_FOLDER__" -> videos().groupBy { it.folder }.map { (folder, list) ->
            Media(mediaId = list.first().mediaId, title = folder ?: "Unknown", folder = folder, path = list.first().path, size = list.size.toLong(), flag = BROWSABLE)
        }
        // The played ones of all videos (those with a recent_video row), last played first.
        "__HISTORY_VIDEOS__" -> repository.getVideosByIds(repository.getVideos().map { it.mediaId }.toLongArray(), true)
        else -> emptyList()
    }

    /** One browsable item per album/artist/genre/folder; its size holds the song count. */
    private fun groups(songs: List<Media>, id: (Media) -> Long?, name: (Media) -> String?): List<Media> =
        songs.groupBy(id).map { (groupId, list) ->
            // A copy of the group's first song, so the album/artist/genre ids and names the tabs read stay set.
            list.first().copy(mediaId = groupId ?: -1, title = name(list.first()) ?: "Unknown", size = list.size.toLong(), flag = BROWSABLE)
        }

    /**
     * A missing title becomes "Unknown", and the video's own id is kept as mediaId.
     */
    private fun videos(): List<Media> = repository.getVideos().map {
        Media(mediaId = it.mediaId, title = it.title ?: "Unknown", path = it.path, folder = it.folder, contentUri = it.contentUri, duration = it.duration, dateModified = it.dateModified, size = it.size, resolution = it.resolution)
    }

    companion object {
        /**
         * Marks an item as having children, so that browsers open it instead of playing it.
         */
        const val BROWSABLE = android.support.v4.media.MediaBrowserCompat.MediaItem.FLAG_BROWSABLE
    }
}
