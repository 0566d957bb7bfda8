/*
 * Sends the favourite toggle's result back through the sheet, reading the new state from the
 * sheet's binding flag.
 */
package app.nowplaying.actions

/**
 * After the sheet's favourite toggle: the new state (the binding's flag) goes to the listener as
 * menu action 0, and the sheet closes. It touches views, so callers switch to the main thread.
 */
class FavouriteChangedTask(private val sheet: SongOptionsSheet) {
    fun run() {
        sheet.onFavouriteResult(0, sheet.binding.isInvalid)
    }
}
