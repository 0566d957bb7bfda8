package app.playlist

/**
 * Calls AlbumOptionsSheet.handleOption with kind plus one (kind 0 gives 1, kind 3 gives 4); any
 * kind above 3 gives 5.
 */
class CountedAction(val sheet: AlbumOptionsSheet, val kind: Int): () -> Unit {
    override fun invoke() {
        when(kind) {
            0 -> AlbumOptionsSheet.handleOption(sheet,1)
            1 -> AlbumOptionsSheet.handleOption(sheet,2)
            2 -> AlbumOptionsSheet.handleOption(sheet,3)
            3 -> AlbumOptionsSheet.handleOption(sheet,4)
            else -> AlbumOptionsSheet.handleOption(sheet,5)
        }
    }
}
