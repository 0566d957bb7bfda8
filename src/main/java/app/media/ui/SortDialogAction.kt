package app.media.ui

import app.callbacks.ActionCallback
import app.media.ui.MediaCategory

class SortDialogAction(private val id: Int, private val dialog: SortOptionsSheet) : ActionCallback {
    override fun invoke() {
        when (id) {
            0 -> {
                dialog.getViewModel().getRepo().prefs.putInt("songsSortType", dialog.sortType)
                dialog.getViewModel().getRepo().prefs.putInt("songsSortOrder", dialog.orderIndex)

                // Only song sort types 0, 4, 5 and 6 have a video equivalent, so only those are
                // copied to the video prefs.
                if (intArrayOf(0, 4, 5, 6).contains(dialog.sortType)) {
                    if (dialog.sortType == 0) {
                        dialog.getViewModel().getRepo().prefs.putInt("videosSortType", dialog.sortType)
                    } else {
                        // Song sort types 4..6 correspond to video sort types 1..3
                        dialog.getViewModel().getRepo().prefs.putInt("videosSortType", dialog.sortType - 3)
                    }
                    dialog.getViewModel().getRepo().prefs.putInt("videosSortOrder", dialog.getViewModel().getRepo().sortOrder())
                    // Marks the change so the listener knows video sorting also changed.
                    dialog.pendingChange = true
                }

                dialog.listener?.setSortOrder(dialog.pendingChange, MediaCategory.AUDIO)
                dialog.dismissAllowingStateLoss()
            }
            else -> {
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
