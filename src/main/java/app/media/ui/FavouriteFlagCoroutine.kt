/*
 * Writes the given favourite flag into the options sheet's binding.
 */
package app.media.ui

class FavouriteFlagCoroutine(private val host: SongOptionsSheet, private val isFav: Boolean) {

    suspend fun invokeSuspend() {
        host.binding.setFavourite(isFav)
    }
}
