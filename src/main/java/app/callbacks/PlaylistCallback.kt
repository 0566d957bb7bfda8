package app.callbacks

/**
 * Result of PlayerViewModel.insertPlaylist (the new playlist's id); kind 3 is the home screen's
 * new-playlist dialog, which is closed through [onDone].
 */
class PlaylistCallback(private val kind: Int, private val owner: Any, private val onDone: () -> Unit) : (Long) -> Unit {
    override fun invoke(playlistId: Long) {
        onDone()
    }
}
