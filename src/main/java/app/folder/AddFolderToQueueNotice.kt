/*
 * Same count-based queue notice as AddFolderToQueueMessage, with the constructor arguments
 * reversed: folder.count of exactly 1 picks the singular string, and every other count picks the
 * plural.
 */
package app.folder

import musicplayer.mp3player.musicapps.music.audioplayer.R

class AddFolderToQueueNotice(
  private val folder: FolderInfo,
  private val fragment: DriveModeFragment
) {

  /*
   * Show a message depending on the number of songs enqueued.
   */
  fun execute() {
    val count = folder.count

    if (count == 1) {
      val message: String = fragment.getString(R.string.song_added_to_queue, count)
      fragment.showMessage(message)
    } else {
      val message: String = fragment.getString(R.string.songs_added_to_queue, count)
      fragment.showMessage(message)
    }
  }
}
