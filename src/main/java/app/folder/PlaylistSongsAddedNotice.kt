package app.folder

import musicplayer.mp3player.musicapps.music.audioplayer.R

class PlaylistSongsAddedNotice(
  private val fragment: DriveModeFragment,
  private val songs: ArrayList<Long>
) {

  /*
   * Shows a message when songs are added to playlist.
   */
  fun execute() {
    // The count in the message is the size of the list given here.
    val message: String = fragment.getString(R.string.songs_added_to_playlist, songs.size)
    fragment.showMessage(message)
  }
}
