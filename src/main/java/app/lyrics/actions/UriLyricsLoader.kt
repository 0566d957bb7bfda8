/*
 * Copies a picked lyrics document into the current song's cache, passing a kind-1
 * LyricsViewerCallback that refreshes the views when it is invoked with a String.
 */
package app.lyrics.actions

import app.media.MediaFileUtils
import android.net.Uri
import nt.test.musicplayerx.ui.lyrics.viewer.LyricsViewer

suspend fun loadUriLyrics(viewer: LyricsViewer, uri: Uri) {
            // currentMedia must be set before this runs, or the !! throws.
            MediaFileUtils.copyLyricsToCache(
                viewer,
                viewer.currentMedia?.mediaId!!,
                uri,
                LyricsViewerCallback(viewer, 1),
                null
            )
        }
