/*
 * Writes the given flag into the sheet binding's isInvalid property, without suspending.
 */
package app.nowplaying.actions

class BindingFlagCoroutine(
    private val sheet: SongOptionsSheet,
    private val isInvalid: Boolean,
) {
     fun invokeSuspend() {
        sheet.binding.isInvalid = isInvalid
    }
}
