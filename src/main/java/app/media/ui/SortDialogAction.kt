/*
 * Handles the sort sheet's buttons. Id 0 saves the chosen song sort type and order, copies types
 * that have a video counterpart into the video settings, reports to the listener and closes the
 * sheet. Any other id only closes the sheet.
 */
package app.media.ui

import app.media.MediaType as MediaCategory

class SortDialogAction(private val id: Int, private val dialog: SortOptionsSheet) : () -> Unit {
    override fun invoke() {
        when (id) {
            0 -> {
                dialog.viewModel.repo.tinyDb.putInt("songsSortType", dialog.sortType)
                dialog.viewModel.repo.tinyDb.putInt("songsSortOrder", dialog.orderIndex)

                // Only types 0, 4, 5 and 6 have video counterparts, and for these pendingChange is
                // forced to true. Example: song type 5 stores video type 2.
                if (intArrayOf(0, 4, 5, 6).contains(dialog.sortType)) {
                    if (dialog.sortType == 0) {
                        dialog.viewModel.repo.tinyDb.putInt("videosSortType", dialog.sortType)
                    } else {
                        // Song sort types 4..6 correspond to video sort types 1..3
                        dialog.viewModel.repo.tinyDb.putInt("videosSortType", dialog.sortType - 3)
                    }
                    // The video order comes from the repo's songs sort order getter.
                    dialog.viewModel.repo.tinyDb.putInt("videosSortOrder", dialog.viewModel.repo.getSongsSortOrder())
                    dialog.pendingChange = true
                }

                // For types with no video counterpart, pendingChange is passed on exactly as the
                // sheet left it.
                dialog.listener?.setSortOrder(dialog.pendingChange, MediaCategory.AUDIO)
                dialog.dismissAllowingStateLoss()
            }
            else -> {
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
