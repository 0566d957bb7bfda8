/*
 * A one-argument callback whose kind decides how the observed value is cast and applied to the
 * lyrics viewer. Kind 0, given true, starts media-state observation and subscribes kinds 4, 5 and
 * 6 to the now-playing, button-icon and timestamp streams. The other kinds refresh the lyrics
 * views. Each cast must match what the caller sends, or it throws.
 */
package app.lyrics.actions

import com.bumptech.glide.Glide
import folderdetails.SwitchObserver
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.lyrics.viewer.LyricsViewer

class LyricsViewerCallback(private val viewer: LyricsViewer, private val kind: Int) : (Any?) -> Unit {

    fun onLyricChanged(observed: String)
    {
        viewer.updateViews2()
    }
    override fun invoke(observed: Any?) {
        when (kind) {
            0 -> {
                if (observed as Boolean) {
                    viewer.viewModel.observeMediaState(null)
                    viewer.viewModel.nowPlaying.observe(viewer, SwitchObserver(LyricsViewerCallback(viewer,4),14))
                    viewer.viewModel.mediaButtonRes.observe(viewer, SwitchObserver(LyricsViewerCallback(viewer,5),15))
                    viewer.viewModel.timeStamp.observe(viewer, SwitchObserver(LyricsViewerCallback(viewer,6),16))
                }
            }
            1 -> {
                val s = observed as String
                onLyricChanged(s)
            }
            2 -> {
                val b = observed as Boolean
                viewer.updateViews2()
            }
            3 -> {
                val s = observed as String
                onLyricChanged(s)

            }
            4 -> {
                viewer.currentMedia = observed as Media
                // The bar's maximum is taken from the song duration so timestamp progress fits its
                // range; a null duration throws.
                viewer.binding.progressBar.max = viewer.currentMedia!!.duration?.toInt()!!
                viewer.updateViews2()
            }
            5 -> {
               // A null resource id is also passed to Glide.
               val resId = observed as Int?
                Glide.with(viewer).load(resId).into(viewer.binding.artworkImage)
            }
            else -> {
                // Every kind not listed above lands here and expects a Long. One timestamp moves
                // both the progress bar and the lyric highlight, keeping the two in step.
                val time = observed as Long
                viewer.binding.progressBar.progress = time.toInt()
                viewer.binding.lyricView.setCurrentTimeMillis(time)
            }
        }
    }
}
