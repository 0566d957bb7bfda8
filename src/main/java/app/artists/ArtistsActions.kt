/*
 * When invoked as a function, this runs one of two artist-screen actions. Action 0 stops the
 * swipe-refresh spinner, and any other value switches the saved layout type and refreshes the icon
 * and layout manager.
 */
package app.artists

import app.media.ColorUtils
import app.media.LayoutMode as NowPlayingViewModel

internal class ArtistsActions(
    private val f: ArtistsFragment,
    private val action: Int
) : ()->Unit {
	override fun invoke() {
		when (action) {
            // 0 stops the refresh indicator, anything else toggles the list layout
            0 -> {
                f.binding.swipeRefresh.isRefreshing = false
            }
            else -> {
                val prefs = f.viewModel.repo.tinyDb
                val current = prefs.getInt("artistsLayoutType", 1)
                // If the stored index (default 1) maps to LINEAR, 2 is saved. Otherwise 1 is
                // saved, so repeated calls alternate between the two values.
                val newValue = if (ColorUtils.layoutForIndex(current) == NowPlayingViewModel.LINEAR) 2 else 1
                prefs.putInt("artistsLayoutType", newValue)
                // Both refreshes come after the preference write.
                f.updateLayoutIcon()
                f.updateLayoutManager()
            }
        }
	}
}
