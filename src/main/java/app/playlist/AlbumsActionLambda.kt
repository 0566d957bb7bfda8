/*
 * Runs one of two album-screen actions: action 0 stops the swipe-refresh spinner, and any other id
 * switches the stored albums layout type and then rebuilds the list.
 */
package app.playlist

import app.media.LayoutMode as NowPlayingViewModel
import app.media.ColorUtils

class AlbumsActionLambda(
    val actionId: Int,
    val fragment: ArtistsFragmentHolder
) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> {
                fragment.binding.swipeRefresh.setRefreshing(false)
            }
            else -> {
                // Toggle the stored albums layout type, then refresh the list
                val pvm = fragment.playerViewModel
                // The stored index defaults to 2 when unset and is mapped to a layout mode before
                // it is compared.
                ColorUtils.layoutForIndex(pvm.repo.tinyDb.getInt("albumsLayoutType", 2))
                    .let {
                        // LINEAR is stored as 2 and any other mode as 1, so each call flips
                        // between the two.
                        if (it != NowPlayingViewModel.LINEAR) 1 else 2
                    }.also {
                        pvm.repo.tinyDb.putInt("albumsLayoutType", it)
                    }

                // The layout is updated before the reload, so the reloaded albums use the new
                // setting.
                fragment.updateLayout()
                fragment.reloadAlbums()
            }
        }
    }
}
