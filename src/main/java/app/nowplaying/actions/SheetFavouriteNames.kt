/*
 * Forwarding names for the options sheet's favourite handling and for the player's finishing
 * block. The suspending forms run their bodies inside the caller's coroutine instead of launching
 * a new one.
 */
package app.nowplaying.actions

import databinding.PlayerStateBinding
import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity

// Names the song options sheet's favourite bodies (ActionLambda, FavouriteStateLoader) and the
// player's empty-queue body (ClearQueueIfEmptyCoroutine) use for members under other names.

/** ActionLambda id 0: the favourite toggle of the sheet's song. */
typealias MediaUpdateCoroutine = FavouriteStateLoader

suspend fun FavouriteStateLoader.invokeSuspend() = run()

/** The favourite removal, called with its argument named. */
suspend fun app.base.PlayerViewModel.resetSleepTimer(mediaId: Long) = resetSleepTimer(time = mediaId)

/** The sheet's favourite flag (the one bsIvFavourite shows). */
fun PlayerStateBinding.setIsMediaAdded(value: Boolean) = setInvalid(value)

/** The finishing body of the player screen (FinishActivityAction) run in place. */
fun NowPlayingActivity.finishActivityAction() {
    // Runs the finishing body immediately, with null as the second constructor argument, instead
    // of launching it.
    FinishActivityAction(this, null).invokeSuspend(Unit)
}
