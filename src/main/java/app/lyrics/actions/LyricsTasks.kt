/*
 * Helpers for the lyrics screen. SaveLyricsTask and MediaLyricsLoader return suspend blocks rather
 * than running them, so the caller's launch picks the scope. The cache-writer forms turn a null
 * failure callback into a no-op lambda, and the dialog setters let a caller assign lyrics content
 * and the search listener through call syntax.
 */
package app.lyrics.actions

import android.net.Uri
import android.content.Context
import app.AppCallbacks
import app.media.MediaFileUtils
import kotlinx.coroutines.CoroutineScope
import lyrics.ImportLyricsDialog
import lyrics.SearchQueryListener
import nt.test.musicplayerx.ui.lyrics.viewer.LyricsViewer

/** The edited lyrics' save block (DialogActionLambda launches it). */
fun SaveLyricsTask(viewer: LyricsViewer, content: String, unused: Any?): suspend CoroutineScope.() -> Unit =
    { saveLyrics(viewer, content) }

/** Forms of the cache writers whose failure callback may be left out (null). */
suspend fun MediaFileUtils.writeLyricsCache(
    activity: Context, id: Long, lyrics: String, callback: (String) -> Unit, fallbackCallback: ((Throwable) -> Unit)?
) = writeLyricsCache(activity, id, lyrics, callback, fallbackCallback ?: {})

/**
 * As with writeLyricsCache, a null fallbackCallback becomes an empty lambda, so a copy failure is
 * silently dropped.
 */
suspend fun MediaFileUtils.copyLyricsToCache(
    viewer: Context, id: Long, uri: Uri, callback: (String) -> Unit, fallbackCallback: ((Throwable) -> Unit)?
) = copyLyricsToCache(viewer, id, uri, callback, fallbackCallback ?: {})

/** Setter forms LyricsMenuAction uses on the edit dialog. */
fun ImportLyricsDialog.setLyricsContent(content: String?) { lyrics = content }

/**
 * Replaces any listener set before.
 */
fun ImportLyricsDialog.setListener(listener: SearchQueryListener) { this.listener = listener }

/** Set when the lyrics screen's stop button stops playback; nothing reads it. */
var AppCallbacks.skipNextAd: Boolean
    get() = skipNextAdFlag
    set(value) { skipNextAdFlag = value }

/**
 * A single top-level variable, so every AppCallbacks receiver reads and writes the same flag; it
 * starts false in each process.
 */
private var skipNextAdFlag = false

/** The song-lyrics load block LyricsViewer launches. */
fun MediaLyricsLoader(viewer: LyricsViewer, unused: Any?): suspend CoroutineScope.() -> Unit =
    { loadMediaLyrics(viewer) }
