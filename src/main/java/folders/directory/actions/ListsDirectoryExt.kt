package folders.directory.actions

import app.playlist.dao.PlaylistSongDao
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.folders.directory.AcDirectories

// Names fetchMediaByPath reads under other names than the classes hold them.

/** The Room database the dao runs its queries on. */
val PlaylistSongDao.database get() = __db

/** Opens the song options sheet for the song found under a clicked path. */
fun AcDirectories.showMedia(media: Media) = SongOptionsDialog(this, media)()
