/*
 * Re-exports two lyrics package types under the dialogs package.
 */
package dialogs

/** The lyrics edit dialog is the import dialog in its "dialogTypeEditLyrics" form. */
typealias LyricsEditDialog = lyrics.ImportLyricsDialog

typealias SearchQueryListener = lyrics.SearchQueryListener
