/*
 * Maps names the equalizer screen calls onto existing members: the repository's selectedIndex read
 * as loadState, a command sender with an untyped callback, and RecyclerView scrolling.
 */
package equalizer2

import app.playback.queue.PlayerServiceConnection
import androidx.recyclerview.widget.RecyclerView

// Names the equalizer screen uses for members that exist under other names.

/** The equalizer screen's view model (its init loads the saved EqualizerModel). */
typealias EqualizerViewModel = SearchViewModel

/** Audio session id of the player, posted by the "getSessionId" command's result. */
val SearchViewModel.loadState get() = repo.selectedIndex

/** Session command whose result goes to a (code, bundle) callback. */
fun PlayerServiceConnection.sendCommand2(command: String, extras: android.os.Bundle?, callback: (Any?, Any?) -> Any?) =
    sendCommandAnyCallback(command, extras, callback)

/** Scrolls the preset list to the position. */
fun RecyclerView.g0(position: Int) = scrollToPosition(position)

/**
 * Gives the now-playing row holder's itemBinding the name binding, visible only inside this
 * module.
 */
internal val app.nowplaying.actions.NowPlayingItemHolder.binding get() = itemBinding
