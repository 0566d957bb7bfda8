package app.artists

import kotlinx.coroutines.CoroutineScope
import nt.test.musicplayerx.data.Media

/** The artists song-count step as a block for CoroutineLauncher.launch (n_2 mode 16). */
@Suppress("UNCHECKED_CAST")
fun ArtistSongCountCoroutine(list: List<Any?>, unused: Any?, fragment: ArtistsFragment): suspend CoroutineScope.() -> Unit =
    { artistSongCounts(list as List<Media>, fragment) }
