/*
 * Tells RecyclerView's DiffUtil whether two list entries are the same item and whether that item's
 * shown data changed, for many list types. The kind value chooses which type the items are cast to
 * and which fields are compared. Items arrive as Any, so a list must hold only the type its kind
 * expects, or a ClassCastException follows. Identity checks mostly use an id, name or path, while
 * content checks add the displayed fields. The helper methods pick the Media or FolderInfo
 * comparison for each kind, and any kind outside 0 to 14 is read as QueueEntry.
 */
package app.ui.binders

import androidx.recyclerview.widget.DiffUtil
import app.playlist.AlbumData
import app.artists.ArtistSummary
import app.genre.tasks.GenreItem
import app.playlist2.Playlist2
import queue2.QueueEntry
import app.folder.FolderInfo
import equalizer2.EqualizerBand
import java.io.File
import nt.test.musicplayerx.data.Media

class MediaDiffCallback(val kind: Int) : DiffUtil.ItemCallback<Any>() {

    /**
     * For kinds 1 and 10 to 13, identity uses isEquals; every other kind, including 14, uses
     * mediaId alone. For example, under kind 14 two Media with the same mediaId but different
     * fields count as one item, and mediaEquals then decides whether the row rebinds.
     */
    fun mediaMatches(oldItem: Media, newItem: Media): Boolean = when (kind) {
        1 -> oldItem.isEquals(newItem)
        10 -> oldItem.isEquals(newItem)
        11 -> oldItem.isEquals(newItem)
        12 -> oldItem.isEquals(newItem)
        13 -> oldItem.isEquals(newItem)
        else -> oldItem.mediaId == newItem.mediaId
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when (kind) {
        0 -> (oldItem as DetailsItem).areContentsTheSame(newItem as DetailsItem)
        1 -> mediaEquals(oldItem as Media, newItem as Media)
        2 -> {
            val oldBand = oldItem as EqualizerBand
            val newBand = newItem as EqualizerBand
            // A band keeps its identity by name, so a level change rebinds the same row instead of
            // replacing it.
            oldBand.name == newBand.name &&
                oldBand.level == newBand.level
        }
        3 -> (oldItem as File).path == (newItem as File).path
        4 -> itemsMatch(oldItem as FolderInfo, newItem as FolderInfo)
        5 -> {
            val oldAlbum = oldItem as AlbumData
            val newAlbum = newItem as AlbumData
            oldAlbum.albumId == newAlbum.albumId &&
                oldAlbum.albumName == newAlbum.albumName &&
                oldAlbum.songCount == newAlbum.songCount &&
                oldAlbum.artistName == newAlbum.artistName
        }
        6 -> {
            val oldArtistSummary = oldItem as ArtistSummary
            val artistSummary = newItem as ArtistSummary
            oldArtistSummary.id == artistSummary.id &&
                oldArtistSummary.name == artistSummary.name &&
                oldArtistSummary.count == artistSummary.count &&
                oldArtistSummary.path == artistSummary.path
        }
        7 -> itemsMatch(oldItem as FolderInfo, newItem as FolderInfo)
        8 -> {
            val genreItem = oldItem as GenreItem
            val genreItem1 = newItem as GenreItem
            genreItem.id == genreItem1.id &&
                genreItem.genreName == genreItem1.genreName &&
                genreItem.songCount == genreItem1.songCount &&
                genreItem.path == genreItem1.path
        }
        9 -> {
            val oldPlaylist = oldItem as Playlist2
            val playlist = newItem as Playlist2
            // Name and count are compared as well as id, so renaming a playlist or changing its
            // count rebinds its row.
            playlist.id == oldPlaylist.id &&
                playlist.name == oldPlaylist.name &&
                playlist.count == oldPlaylist.count
        }
        10 -> mediaEquals(oldItem as Media, newItem as Media)
        11 -> mediaEquals(oldItem as Media, newItem as Media)
        12 -> mediaEquals(oldItem as Media, newItem as Media)
        13 -> mediaEquals(oldItem as Media, newItem as Media)
        14 -> mediaEquals(oldItem as Media, newItem as Media)
        else -> {
            // Both id and position must match.
            val queueEntry = oldItem as QueueEntry
            val queueEntry1 = newItem as QueueEntry
            queueEntry.id == queueEntry1.id &&
                queueEntry.position == queueEntry1.position
        }
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when (kind) {
        0 -> (oldItem as DetailsItem).areContentsTheSame(newItem as DetailsItem)
        1 -> mediaMatches(oldItem as Media, newItem as Media)
        2 -> (oldItem as EqualizerBand).name == (newItem as EqualizerBand).name
        3 -> (oldItem as File).path == (newItem as File).path
        // Identity differs between the two folder kinds: kind 4 compares the whole folder with
        // sameAs, while kind 7 compares only the name. So under kind 7 two folders with the same
        // name are one item, and itemsMatch then checks the rest.
        4 -> contentsMatch(oldItem as FolderInfo, newItem as FolderInfo)
        5 -> (oldItem as AlbumData).albumId == (newItem as AlbumData).albumId
        6 -> (oldItem as ArtistSummary).id == (newItem as ArtistSummary).id
        7 -> contentsMatch(oldItem as FolderInfo, newItem as FolderInfo)
        8 -> (oldItem as GenreItem).id == (newItem as GenreItem).id
        9 -> (oldItem as Playlist2).id == (newItem as Playlist2).id
        10 -> mediaMatches(oldItem as Media, newItem as Media)
        11 -> mediaMatches(oldItem as Media, newItem as Media)
        12 -> mediaMatches(oldItem as Media, newItem as Media)
        13 -> mediaMatches(oldItem as Media, newItem as Media)
        14 -> mediaMatches(oldItem as Media, newItem as Media)
        else -> {
            val oldQueueEntry = oldItem as QueueEntry
            val queueEntry = newItem as QueueEntry
            // A queue entry that only changes position stops matching here, so DiffUtil treats it
            // as a removal plus an insertion rather than a change in place.
            oldQueueEntry.id == queueEntry.id &&
            oldQueueEntry.position == queueEntry.position
        }
    }

    /**
     * Both branches call sameAs, so kinds 4 and 7 judge folder contents in the same way.
     */
    fun itemsMatch(oldItem: FolderInfo, newItem: FolderInfo): Boolean = when (kind) {
        4 -> oldItem.sameAs(newItem)
        else -> oldItem.sameAs(newItem)
    }

    /**
     * Every branch calls isEquals, so all Media kinds compare contents in the same way.
     */
    fun mediaEquals(oldItem: Media, newItem: Media): Boolean = when (kind) {
        1 -> oldItem.isEquals(newItem)
        10 -> oldItem.isEquals(newItem)
        11 -> oldItem.isEquals(newItem)
        12 -> oldItem.isEquals(newItem)
        13 -> oldItem.isEquals(newItem)
        else -> oldItem.isEquals(newItem)
    }

    /**
     * Kind 4 matches on the whole folder; any other kind, in practice 7, matches on the name only.
     */
    fun contentsMatch(oldItem: FolderInfo, newItem: FolderInfo): Boolean = when (kind) {
        4 -> oldItem.sameAs(newItem)
        else -> oldItem.name == newItem.name
    }
}
