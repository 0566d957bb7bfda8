/*
 * Stops playback by clearing the root id, marking resume as ready, giving up audio focus,
 * deactivating the session, emptying the player and resetting the stored playback preferences.
 */
package app.playback.queue

import nt.test.musicplayerx.service.MediaPlayerService
import resume.ResumeHandler

suspend fun stopPlayback(service: MediaPlayerService) {
    service.currentRootId = null
    ResumeHandler.isResumeReady = true

    ResumeHandler.abandonAudioFocusCompatR()
    service.mediaSession?.deactivate()
    service.player.clearMediaItems()
    service.libraryRepository.updatePlayBackPreferences(
        "",
        0
    )
}
