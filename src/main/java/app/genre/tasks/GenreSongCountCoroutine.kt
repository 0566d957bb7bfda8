/*
 * Turns each media item into a GenreItem holding its genre id, genre name, path and a song count
 * queried from the song DAO, then hands the list to UpdateGenreListCoroutine on the main thread.
 */
package app.genre.tasks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media

internal class GenreSongCountCoroutine(
    private val songs: List<Media>,
    private val fragment: GenresFragment
) {
    suspend fun run() {

        val genreList = songs.map { media ->
            val genreId = media.genreId!!
            GenreItem(
                genreId,
                media.genre!!,
                media.path,
                fragment.viewModel.repo.songDao.countGenreSongs(genreId)
            )
        }

        withContext(Dispatchers.Main) {
            UpdateGenreListCoroutine(genreList, fragment).run()
        }
    }
}
