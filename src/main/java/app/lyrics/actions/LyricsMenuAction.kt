/*
 * Maps an integer kind, fixed at construction, to one lyrics-screen action that runs when the
 * instance is invoked as a no-argument function. Several kinds build more instances of this class
 * as dialog handlers or follow-up steps: kind 7 offers kinds 5 and 6, kind 10 confirms into kind
 * 9, and kind 3 hands kind 12 to the stop handler. These call sites therefore share one numbering.
 * Every state read or changed lives on the viewer and its view model.
 */
package app.lyrics.actions

import app.media.AppUtils
import app.media.DialogHelper
import app.media.MediaFileUtils
import android.content.Intent
import android.view.View
import dialogs.LyricsEditDialog
import dialogs.SearchQueryListener
import app.AppCallbacks
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.MusicPlayerApp
import nt.test.musicplayerx.ui.lyrics.viewer.LyricsViewer
import java.io.File

class LyricsMenuAction(private val viewer: LyricsViewer, private val kind: Int) :
    () -> Unit {

    /**
     * Delegating to runAction lets an instance be passed wherever a () -> Unit is expected, such
     * as a dialog button.
     */
    override fun invoke() {
        runAction()
    }

    fun runAction() {
        when (kind) {

            0 -> {
                // With nothing playing, the tap is ignored rather than toggling an empty player.
                if (viewer.viewModel.nowPlaying.value != null) {
                    viewer.viewModel.togglePlayPause()
                }
            }
            1 -> viewer.viewModel.skipToPrevious()
            2 -> viewer.viewModel.skipToNext()
            3 -> {
                viewer.viewModel.pausePlayback()
                // The flag is set before showAd is called.
                AppCallbacks.skipNextAd = true
                AppCallbacks.showAd()
                viewer.binding.clNowPlaying.visibility = View.GONE
                // The kind-12 follow-up has no branch of its own, so it falls to the else branch
                // and asks MusicPlayerApp to show its interstitial ad.
                viewer.viewModel.handleStopClick(com.bumptech.glide.c_2.Q(viewer), LyricsMenuAction(viewer,12))
            }
            4 -> viewer.finish()
            5 -> viewer.startLyricsImport("lyricsSynchronized")
            6 -> viewer.startLyricsImport("lyricsNormal")
            // The two follow-up actions are passed in the same order as the synced and normal
            // labels, so synced runs kind 5 and normal runs kind 6.
            7 -> DialogHelper.showConfirmDialog(
                viewer,
                R.string.search_lyrics,
                R.string.search_lyrics_desc,
                R.string.synced,
                R.string.normal,
                true,
                LyricsMenuAction(viewer,5),
                LyricsMenuAction(viewer,6)

            )
            8 -> if (viewer.hasAllPermissions()) {
                val readIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                // The picker does not filter by type, so any openable document can be chosen and
                // its format has to be checked when the result comes back.
                readIntent.type = "*/*"
                readIntent.addCategory(Intent.CATEGORY_OPENABLE)
                viewer.lyricsFileLauncher.launch(readIntent)
            } else {
                AppUtils.showToastLongRes(
                    R.string.permission_not_granted,
                    viewer
                )
            }
            9 -> {
                // The delete result is handed to a kind-2 LyricsViewerCallback, which refreshes
                // the views whether or not the delete succeeded; currentMedia must be set or the
                // !! throws.
                LyricsViewerCallback(
                    viewer,
                    2
                )(
                    File(
                        File(viewer.filesDir, "Lyrics_Cache"),
                        AppUtils.lyricsFileName(viewer.currentMedia!!.mediaId)
                    ).delete()
                )
            }
            // Only the confirm button gets an action (kind 9); cancel just closes the dialog.
            10 -> DialogHelper.showConfirmDialog(
                viewer,
                R.string.reset_lyrics,
                R.string.reset_lyrics_desc,
                R.string.reset,
                R.string.cancel,
                true,
                LyricsMenuAction(viewer,9)


            )
            11 -> {
                val editLyricsDialog = LyricsEditDialog()
                editLyricsDialog.setDialogType("dialogTypeEditLyrics")
                // The dialog opens holding the current cached lyrics, and this also needs
                // currentMedia to be non-null.
                editLyricsDialog.setLyricsContent(
                    MediaFileUtils.readLyricsCache(viewer.currentMedia?.mediaId!!, viewer)
                )
                editLyricsDialog.setListener(SearchQueryListener(viewer,1))
                AppUtils.showDialogSafely(
                    editLyricsDialog,
                    viewer.supportFragmentManager,
                    "BS_Lyrics_Edit_Dialog"
                )
            }
            else -> (viewer.application as? MusicPlayerApp)?.showInterAd(
                viewer
            )
        }
    }
}
