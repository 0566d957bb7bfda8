/*
 * Shows the already_present string resource as a toast on the directories screen.
 */
package folders.directory.actions

import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.folders.directory.AcDirectories

fun showAlreadyPresent(directories: AcDirectories) {
    directories.showToast(directories.getString(R.string.already_present))
}
