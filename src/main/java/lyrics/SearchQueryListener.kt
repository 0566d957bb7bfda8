/*
 * Gathers the lyrics screens' helpers: a marker listener type with its kind-tagged implementation,
 * the lyrics field's input filter, and the coroutine block that saves imported lyrics. The block
 * reads the target song from the importer's intent, so the importer must have been started with
 * the lyricsSongId extra.
 */
package lyrics

import android.app.Activity
import android.text.InputFilter
import app.base.BaseMediaActivity
import app.media.AppUtils
import app.media.MediaFileUtils
import app.lyrics.actions.writeLyricsCache
import kotlinx.coroutines.CoroutineScope
import nt.test.musicplayerx.ui.lyrics.import_.LyricsImporter
import utils.emojiFilter

/** The listener type of ImportLyricsDialog. */
interface ActionListener

/** Who receives the dialog's text: kind 0 the LyricsImporter (import), any other the LyricsViewer (edit). */
class SearchQueryListener(val owner: BaseMediaActivity, val kind: Int) : ActionListener

/** The lyrics field's input filter (the app's emoji filter). */
val AppUtils.textInputFilter: InputFilter get() = emojiFilter

/**
 * Saves [lyrics] as the lyrics cache of the importer's song ("lyricsSongId"), then closes the
 * importer with RESULT_OK so the viewer reloads.
 */
fun ImportLyricsTask(importer: LyricsImporter, lyrics: String, unused: Any?): suspend CoroutineScope.() -> Unit = {
    MediaFileUtils.writeLyricsCache(importer, importer.intent.getLongExtra("lyricsSongId", -1L), lyrics, {
        // The importer closes from the write's callback lambda, not after the call, so it finishes
        // only when writeLyricsCache invokes it. A missing extra gives song id -1.
        importer.setResult(Activity.RESULT_OK)
        importer.finish()
    }, null)
}
