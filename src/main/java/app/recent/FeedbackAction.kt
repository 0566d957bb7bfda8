/*
 * Turns a fixed index into user feedback on the recent-videos screen: indexes 0 and 1 show a
 * file-not-found toast, 2 shows a file-deleted message, and 3 or any other value shows the renamed
 * message.
 */
package app.recent

import musicplayer.mp3player.musicapps.music.audioplayer.R
import app.media.AppUtils

/**
 * 根据 index 显示对应的提示信息
 */
class FeedbackAction(val owner: RecentVideosFragment, val index: Int): Function0<Unit> {
    override fun invoke() {
        if (index != 0)
            if (index != 1)
                if (index != 2)
                    if (index != 3)
                        // Any index outside 0 to 3 ends here, including the 4 that
                        // UpdateMediaCoroutine passes.
                        owner.showMessage(owner.mContext.getString(R.string.video_renamed))
                    else
                        owner.showMessage(owner.mContext.getString(R.string.video_renamed))
                else
                    owner.showMessage(owner.mContext.getString(R.string.file_deleted))
            else
                AppUtils.showToast(R.string.file_not_found, owner.mContext)
        else
            AppUtils.showToast(R.string.file_not_found, owner.mContext)
    }
}
