/*
 * Holds the ids and the fragment until run() passes them to showAddedToPlaylistToast. Nothing
 * happens at construction.
 */
package app.genre.tasks

/** The call form AddGenreMediaCoroutine uses for showAddedToPlaylistToast: built with the ids, shown by run(). */
class ShowAddedToPlaylistToast(private val ids: ArrayList<Long>, private val fragment: GenresFragment) {
    fun run() = showAddedToPlaylistToast(ids, fragment)
}
