package app.playlist.dao

/**
 * Songs of an album in folders that are not hidden: the count that the albums tab gives each album
 * (albumSongCount), which the album's options sheet checks before it acts.
 */
fun DataStoreProvider.countAlbumSongs(albumId: Long): Int =
    (this as PlaylistSongDao).__db.query(
        "SELECT COUNT() FROM song s JOIN folder ON folder.id = s.folderId WHERE s.albumId = ? AND folder.isHidden = 0",
        arrayOf<Any?>(albumId)
    ).use { if (it.moveToFirst()) it.getInt(0) else 0 }
