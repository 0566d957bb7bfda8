/*
 * Formats the message with songName, shows it through the fragment, and then runs onDone, so
 * onDone always follows the message.
 */
package app.media.ui

import musicplayer.mp3player.musicapps.music.audioplayer.R

class SongAddedNotifier(private val viewModel: SongsFragment,private val songName: String,private val onDone: () -> Unit) {

    fun invoke(){
        val message = viewModel.requireAppContext()
            .getString(R.string.song_added_to_playlist_name, songName)
        viewModel.showMessage(message)
        onDone()
    }
}
