/*
 * Runs one of two fragment actions chosen by type: 0 stops the swipe-refresh spinner, while any
 * other value flips the stored genres layout setting and then refreshes the layout icon and layout
 * manager.
 */
package app.genre.tasks

import app.media.ColorUtils
import app.media.LayoutMode as NowPlayingViewModel

internal class GenreActionLambda(
    private val fragment: GenresFragment,
    private val type: Int
) : () -> Unit {

    override fun invoke() {
        when (type) {

            0 -> {
                fragment.binding.swipeRefresh.setRefreshing(false)
            }

            else -> {
                val vm = fragment.viewModel
                // The default of 2 applies when nothing is stored yet, so the first toggle starts
                // from whatever layout index 2 maps to.
                val current = vm.repo.tinyDb.getInt("genresLayoutType", 2)
                // Toggles the stored layout type between linear and grid
                val next =
                    if (ColorUtils.layoutForIndex(current) == NowPlayingViewModel.LINEAR)
                        2
                    else
                        1

                // Written before the icon and layout manager refresh calls below run.
                vm.repo.tinyDb.putInt("genresLayoutType", next)

                fragment.updateLayoutIcon()
                fragment.updateLayoutManager()
            }
        }
    }
}
