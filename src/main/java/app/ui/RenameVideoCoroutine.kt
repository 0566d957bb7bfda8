/*
 * Holds a rename request so it can run later as one suspend call.
 */
package app.ui

import nt.test.musicplayerx.data.Media
import ui.media.AllVideosFragment
import ui.media.renameMediaCoroutine

/**
 * Stores the new title of a video renamed from the all-videos list, then tells the service
 * (ui.media.renameMediaCoroutine does the steps).
 */
class RenameVideoCoroutine(val media: Media, val title: String, val fragment: AllVideosFragment) {

    /**
     * The steps and the threads they run on are all decided by renameMediaCoroutine.
     */
    suspend fun run() = renameMediaCoroutine(media, title, fragment)
}
