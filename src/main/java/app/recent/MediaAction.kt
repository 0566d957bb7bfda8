/*
 * Runs one of three actions on a recent video, chosen by index. Index 0 opens the shared options
 * sheet if the file still exists and otherwise reports it as missing. Index 1 asks the home
 * activity to delete the video file. Any other value removes the history entry on an IO coroutine.
 */
package app.recent

import app.ui.binders.DeleteCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.home.HomeActivity
import app.media.AppUtils

class MediaAction(val owner: RecentVideosFragment, val media: Media, val index: Int):
    Function0<Unit>{

    /**
     * This constructor defaults to index 0, the action that opens the options sheet.
     */
    constructor(media: Media, owner: RecentVideosFragment) : this(owner, media, 0)

    override fun invoke() {
        if (index != 0)
            if (index != 1)
                com.bumptech.glide.c_2.F(owner).launch(Dispatchers.IO) {
                    RemoveHistoryEntry(owner, media).run()
                }
            else
                (owner.activity as? HomeActivity)?.requestDeleteFile(
                    media,
                    DeleteCallback(8, owner, media),
                    "video/*"
                )
        else if (media.doesFileExists()) {
            val sheet = owner.optionsSheet
            sheet.media = media
            AppUtils.showDialog(sheet, owner.childFragmentManager, "BS_RecentVideos_Options_Dialog")
        } else owner.viewModel.handleMissingFile(
            media,
            FeedbackAction(owner, 1)
        )
    }
}
