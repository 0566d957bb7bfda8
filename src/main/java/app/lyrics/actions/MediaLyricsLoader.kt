/*
 * Looks up the song named by the launching intent on the caller's dispatcher, then resets the
 * lyrics cache on the main thread.
 */
package app.lyrics.actions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.ui.lyrics.viewer.LyricsViewer

suspend fun loadMediaLyrics(viewer: LyricsViewer) {
        // A missing extra yields -1, which is passed to getMediaById unchanged.
        val mId = viewer.intent.getLongExtra("lyricsViewSongId", -1)
        viewer.currentMedia = viewer.viewModel.getMediaById(mId)
        withContext(Dispatchers.Main) {
            viewer.resetLyricsCache()
        }
    }
