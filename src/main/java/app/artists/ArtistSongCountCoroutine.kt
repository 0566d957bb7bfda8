/*
 * Builds one ArtistSummary for each input song, with a per-artist song count from the DAO, then
 * hands the list to displayArtists on the main thread.
 */
package app.artists

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media

internal suspend fun artistSongCounts(
    songs: List<Media>,
    f: ArtistsFragment
) {
    val list = ArrayList<ArtistSummary>(songs.size)
    for (item in songs) {
        // One count query runs for each song, and a null artistId or artist throws here.
        val count =
            f.viewModel.repo.songDao.countSongsByArtist(item.artistId!!)
        list.add(
            ArtistSummary(
                item.artistId,
                item.artist!!,
                item.path,
                count
            )
        )
    }
    withContext(Dispatchers.Main) {
        displayArtists(list, f)
    }
}
