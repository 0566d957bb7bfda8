/*
 * Runs one genre action picked by an index given at construction. Index 0 or 2 passes the genre's
 * id and name with BrowseType.GENRES to ka.t_2.t1. Index 1 or 3 opens the fragment's shared
 * options sheet for this genre. Any other index launches deleteGenreSongs; the delete confirmation
 * in GenreOptionsDialog passes 4 to reach that branch.
 */
package app.genre.tasks

import app.media.AppUtils
import androidx.lifecycle.lifecycleScope
import home.BrowseType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GenreMenuAction(
    private val fragment: GenresFragment,
    private val genre: GenreItem,
    private val index: Int
) : () -> Unit {

    override fun invoke() {

        when (index) {
            0, 2 -> {
                ka.t_2.t1(
                    fragment.requireAppContext(),
                    genre.id,
                    genre.genreName,
                    BrowseType.GENRES
                )
            }
            1, 3 -> { // Show the options sheet for this genre
                // Must be set before the sheet is shown, because the sheet binds this genre in
                // onViewCreated and handleOption reads it with a non-null assertion.
                fragment.optionsDialog.genre = genre
                AppUtils.showDialogSafely(
                    fragment.optionsDialog,
                    fragment.childFragmentManager,
                    "BS_Genres_Options_Dialog"
                )
            }
            else -> { // Delete the genre's songs
                // deleteGenreSongs is a suspend call that queries the view model's songs for the
                // genre, so it runs on the IO dispatcher under the fragment's lifecycle scope.
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    deleteGenreSongs(
                        fragment = fragment,
                        genre = genre
                    )
                }
            }
        }
    }
}
