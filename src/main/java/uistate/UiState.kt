package uistate

/** App-wide UI flags. */
object UiState {
    /** When set, the mini-player bar stays hidden whatever is playing (see `c_2.D0`). */
    @JvmField
    var hidePlayerBar: Boolean = false
}
