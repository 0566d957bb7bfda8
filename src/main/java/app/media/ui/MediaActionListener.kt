/*
 * The contract through which the song options sheet reports the chosen option and its song.
 */
package app.media.ui

import nt.test.musicplayerx.data.Media

/** Told by [SongOptionsSheet] which option was chosen for its song; isFavourite is set by the favourite toggle. */
interface MediaActionListener {
    fun onMediaAction(action: Int, media: Media, isFavourite: Boolean?)
}
