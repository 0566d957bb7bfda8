package app.lyrics.actions

import app.media.AppUtils
import app.media.MediaFileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.ui.lyrics.viewer.LyricsViewer
import java.io.File

suspend fun saveLyrics(viewer: LyricsViewer, content: String) {

    val mId = viewer.currentMedia?.mediaId
    val context = viewer
    // The cache file is deleted first, and new content is written only if that delete returned
    // true or there was no file.
    val lrcResetSuccess = File(
        File(context.filesDir, "Lyrics_Cache"),
        AppUtils.lyricsFileName(mId!!)
    )
        .let { it.delete() || !it.exists() }
    if (lrcResetSuccess) {
        MediaFileUtils.writeLyricsCache(
            context,
            mId,
            content, LyricsViewerCallback(viewer, 3), null
        )
    } else {
        // The old lyrics file could not be removed, so nothing is written
        withContext(Dispatchers.Main) {
        }
    }

}
