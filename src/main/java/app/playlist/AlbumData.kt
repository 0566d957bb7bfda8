/*
 * Album record read-only after creation; songCount gates most option-sheet actions.
 */
package app.playlist

class AlbumData(
    val albumId: Long, val albumName: String, val artistName: String?, val songCount: Int
)
