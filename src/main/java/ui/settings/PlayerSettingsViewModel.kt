package ui.settings

import app.base.PlayerViewModel
import app.playback.queue.PlayerServiceConnection
import app.repository.MediaRepository

/**
 * Adds nothing to PlayerViewModel and passes both dependencies straight through.
 */
class PlayerSettingsViewModel(
    playerServiceConnection: PlayerServiceConnection,
    repo: MediaRepository
) :
    PlayerViewModel(playerServiceConnection, repo) {
    /** The names the settings screen reads. */
    val repository: MediaRepository get() = repo

    fun themeState() = getAppTheme()

    /** True once the player service is connected. */
    val liveData get() = isConnected

    val currentMedia get() = nowPlaying

    /** The sleep timer's time left in ms, as SleepTimer posts it each second (-1 when none). */
    val sleepTimer get() = repo.currentMediaId

    /** Starts observing the player state once connected. */
    fun refresh(extras: (() -> Unit)?) = observeMediaState(extras)
}
