/*
 * Gathers the content URI of every song in a genre and passes the list to the home activity's
 * deleteMedia, together with a kind-5 DeleteCallback holding this fragment and genre. Nothing
 * happens when the genre has no songs or when the fragment is not hosted by HomeActivity.
 */
package app.genre.tasks

import android.net.Uri
import app.ui.binders.DeleteCallback
import nt.test.musicplayerx.ui.home.HomeActivity

suspend fun deleteGenreSongs(
    fragment: GenresFragment,
    genre: GenreItem
) {
    val contentList = fragment.getViewModel().getSongsByGenre(genre.id)
    if (contentList.isNotEmpty()) {
        val hosting = fragment.activity
        if (hosting is HomeActivity) {
            val existArray = ArrayList<Uri>()
            for (ci in contentList) {
                // Throws if any song in the genre has a null contentUri, and the deletion request
                // is then never made.
                existArray.add(ci.contentUri!!)
            }
            hosting.deleteMedia(
                existArray,
                DeleteCallback(
                    5,
                    fragment,
                    genre
                )
            )
        }
    }
}
