/*
 * Watches the system clipboard and offers lyrics import. When the first clip item holds text that
 * is not blank and differs from the importer's songTitle, the text is remembered and shown in an
 * ImportLyricsDialog. That dialog reports back to the importer through a kind 0
 * SearchQueryListener.
 */
package lyrics

import android.content.ClipboardManager

import app.media.AppUtils

import nt.test.musicplayerx.ui.lyrics.import_.LyricsImporter

class ClipboardWatcher(val importer: LyricsImporter) :
    ClipboardManager.OnPrimaryClipChangedListener {

    override fun onPrimaryClipChanged() {
        val clipboard = importer.clipboardManager
        val item = clipboard.primaryClip
        if (item != null && item.itemCount > 0) {
            // clips without text (e.g. images) are ignored
            val text = item.getItemAt(0).text?.toString() ?: return
            // The songTitle check stops the same clip from reopening the dialog.
            // ImportLyricsDialog.onDismiss sets songTitle back to null, so copying the same text
            // again after closing does reopen it.
            if (text.isNotEmpty() && !text.isBlank() && importer.songTitle != text) {
                importer.songTitle = text
                val importDialog = ImportLyricsDialog()
                importDialog.setDialogType("dialogTypeImportLyrics")
                importDialog.listener = SearchQueryListener(importer, 0)
                importDialog.lyrics = text

                val fm = importer.supportFragmentManager
                AppUtils.showDialogSafely(importDialog, fm, "BS_Lyrics_Import_Dialog")
            }
        }
    }
}
