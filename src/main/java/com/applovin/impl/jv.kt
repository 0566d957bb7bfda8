/*
 * A Runnable that performs one of two deferred UI updates, chosen by kind, on whichever thread
 * runs it. Any other kind does nothing. Kind 3 switches between the lyrics views and the empty
 * views, and kind 4 moves the now-playing pager.
 */
package com.applovin.impl

import android.view.View
import app.nowplaying.actions.viewPager
import nt.test.musicplayerx.ui.lyrics.viewer.LyricsViewer
import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity

/**
 * Deferred screen update posted by NowPlayingActivity.postDelayedUpdate (kind 4): the pager moves
 * to the current queue item (smoothly when flag is set) and the pending flag is cleared. Kind 3 is
 * LyricsViewer.updateViews' lyrics-file check: without a lyrics file (flag false) the lyrics views
 * give way to the empty and hint views (the edit pencil goes with the lyrics views: the empty state
 * offers importing instead); with one, the reverse.
 */
class jv(private val kind: Int, private val target: Any, private val flag: Boolean) : Runnable {
    override fun run() {
        when (kind) {
            3 -> {
                val binding = (target as LyricsViewer).binding
                // lyrics and empty are always opposite, so exactly one of the two view groups is
                // shown.
                val lyrics = if (flag) View.VISIBLE else View.GONE
                val empty = if (flag) View.GONE else View.VISIBLE
                binding.lvSong.visibility = lyrics
                binding.svLyrics.visibility = lyrics
                binding.emptyView.visibility = empty
                binding.lyricsHint.visibility = empty
                binding.ivEditLyrics.visibility = lyrics
            }
            4 -> {
                val activity = target as NowPlayingActivity
                // Cleared before the range check, so the flag is false after every run, whether or
                // not the pager moves.
                activity.delayedUpdatePending = false
                val index = activity.viewModel.repo.getWindowIndex()
                // An index outside the adapter's items leaves the pager where it is; for example,
                // with five items both -1 and 5 are skipped.
                if (index in 0 until activity.pagerAdapter.itemCount) {
                    // flag decides whether the pager scrolls smoothly or jumps.
                    activity.binding.viewPager.setCurrentItem(index, flag)
                    // A jump that leaves the laid-out pages the same scrolls nothing, so the page
                    // transformer is run again once the pager has been laid out at the new item.
                    activity.binding.viewPager.post { activity.binding.viewPager.requestTransform() }
                }
            }
        }
    }
}
