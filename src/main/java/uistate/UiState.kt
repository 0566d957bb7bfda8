package uistate

import app.receiver.PlayerStateBridge

/** App-wide UI flags. */
object UiState {
    /**
     * When set, the mini-player bar stays hidden whatever is playing (see `c_2.D0`): set by the
     * screens' stop paths (AppCallbacks), cleared by the next play request (PlayerStateBridge).
     */
    var hidePlayerBar by PlayerStateBridge::paused
}
