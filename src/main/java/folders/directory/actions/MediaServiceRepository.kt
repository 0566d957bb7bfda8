package folders.directory.actions

import app.base.PlayerViewModel
import app.playback.queue.PlayerServiceConnection
import app.playlist.dao.PlaylistSongDao
import app.repository.MediaRepository

/**
 * View model of the directories screen: PlayerViewModel plus the hidden-folder check.
 */
class MediaServiceRepository(serviceConnection: PlayerServiceConnection, repo: MediaRepository) :
    PlayerViewModel(serviceConnection, repo) {

    /** True when the folder at [path] is hidden in the library (folder.isHidden = 1). */
    fun isHiddenFolder(name: String, path: String): Boolean {
        val db = (repo.dao as PlaylistSongDao).__db
        db.query("SELECT COUNT(*) FROM folder WHERE path = ? AND isHidden = 1", arrayOf<Any?>(path)).use {
            return it.moveToFirst() && it.getInt(0) > 0
        }
    }
}
