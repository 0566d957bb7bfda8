/*
 * When run, type 0 updates which views are visible, and any other type calls g0(0) on the list.
 * Both then make the adapter rebind every row.
 */
package app.artists

import android.view.View
import nt.test.musicplayerx.service.MediaPlayerService

internal class ArtistsViewUpdater(
    private val f: ArtistsFragment,
    private val type: Int
) : Runnable {
	override fun run() {
        when (type) {
            0 -> {
                // The empty view follows the service's static hasMedia flag, not the adapter
                // contents. It is set first because the list check below reads it.
                f.binding.lNoMediaFound.root.visibility =
                    if (!MediaPlayerService.hasMedia) View.VISIBLE
                    else View.GONE

                // the list shows only when neither the empty view nor the progress bar is visible
                f.binding.rvFragment.visibility =
                    if (f.binding.lNoMediaFound.root.visibility != View.VISIBLE &&
                        f.binding.pbFragment.visibility != View.VISIBLE
                    ) View.VISIBLE
                    else View.GONE

                f.adapter.notifyDataSetChanged()
            }
            else -> {
                // The rebind below follows this call.
                f.binding.rvFragment.g0(0)
                f.adapter.notifyDataSetChanged()
            }
        }
	}
}
