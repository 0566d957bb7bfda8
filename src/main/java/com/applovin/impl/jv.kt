package com.applovin.impl

import app.nowplaying.actions.viewPager
import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity

/**
 * Deferred screen update posted by NowPlayingActivity.postDelayedUpdate (kind 4): the pager moves
 * to the current queue item (smoothly when flag is set) and the pending flag is cleared.
 */
class jv(private val kind: Int, private val target: Any, private val flag: Boolean) : Runnable {
    override fun run() {
        when (kind) {
            4 -> {
                val activity = target as NowPlayingActivity
                activity.delayedUpdatePending = false
                val index = activity.viewModel.repo.getWindowIndex()
                if (index in 0 until activity.pagerAdapter.itemCount) {
                    activity.binding.viewPager.setCurrentItem(index, flag)
                }
            }
        }
    }
}
