package app.videofolder

import kotlinx.coroutines.CoroutineScope
import nt.test.musicplayerx.data.Media

/** The video-folder count step as a block for CoroutineLauncher.launch (n_2 mode 18). */
@Suppress("UNCHECKED_CAST")
fun CountVideosCoroutine(list: List<Any?>, unused: Any?, fragment: VideoFolderFragment): suspend CoroutineScope.() -> Unit =
    { fragment.countVideos(list as List<Media>) }
