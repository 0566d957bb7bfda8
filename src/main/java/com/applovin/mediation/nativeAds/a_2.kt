/*
 * Every click hides the video player view's controller; kind is not read, so all instances behave
 * the same.
 */
package com.applovin.mediation.nativeAds

import android.view.View
import nt.test.musicplayerx.ui.player.video.videoPlayer.VideoPlayerActivity

/** Click on the video player's overlay (kind 5): the controller hides. */
class a_2(private val activity: VideoPlayerActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.binding.playerView.hideController()
    }
}
