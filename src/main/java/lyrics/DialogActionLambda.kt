/*
 * Handles the two buttons of ImportLyricsDialog. Kind 0 closes the dialog. Kind 1 reads the edited
 * text. Blank text shows a toast and closes. Otherwise the text is handed to a coroutine on the
 * screen that owns the dialog, and then the dialog closes.
 */
package lyrics

import androidx.lifecycle.lifecycleScope
import app.media.AppUtils
import kotlinx.coroutines.launch
import app.lyrics.actions.SaveLyricsTask
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.lyrics.import_.LyricsImporter
import nt.test.musicplayerx.ui.lyrics.viewer.LyricsViewer

class DialogActionLambda(val dialog: ImportLyricsDialog, val kind: Int) : () -> Unit {

    override fun invoke() { performAction() }

    fun performAction() {
        when (kind) {
            0 -> { dialog.dismissAllowingStateLoss() }
            else -> { val text = dialog.binding.etLyrics.text;  val lyricsDialog = dialog;        if (text.isBlank() || text.length == 0) {
            AppUtils.showToastLongRes(R.string.lyrics_empty, lyricsDialog.mContext)
            lyricsDialog.dismissAllowingStateLoss()
        } else {

            val newLyrics = text.toString()
            val importListener = lyricsDialog.listener
            if (importListener != null) {
                // The listener's kind picks the target. Kind 0 starts ImportLyricsTask in the
                // LyricsImporter's lifecycleScope, and any other kind starts SaveLyricsTask in the
                // LyricsViewer's lifecycleScope. A listener that is not a SearchQueryListener
                // makes the cast throw.
                val queryListener = importListener as SearchQueryListener; when (queryListener.kind) { 0 -> { val importer = queryListener.owner as LyricsImporter;        importer.lifecycleScope.launch(ka.b0_2.b,
            block = ImportLyricsTask(importer, newLyrics, null)) } else -> { val viewer = queryListener.owner as LyricsViewer;        viewer.lifecycleScope.launch(ka.b0_2.b,
            block = SaveLyricsTask(viewer, newLyrics, null)) } } }

            // The task runs in the owning activity's scope, not the dialog's, so dismissing right
            // after launch does not cancel the save or import.
            lyricsDialog.dismissAllowingStateLoss()
        } }
        }
    }
}
