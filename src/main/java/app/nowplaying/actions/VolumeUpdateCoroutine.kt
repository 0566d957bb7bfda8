/*
 * Passes the sheet binding's current isInvalid flag to onFavouriteResult with the code 0.
 */
package app.nowplaying.actions

class VolumeUpdateCoroutine(
    private val sheet: SongOptionsSheet,

    ) {

    fun invokeSuspend() {
        val b = sheet.binding
        // The flag is read from the binding at call time, so it reflects the last value written by
        // BindingFlagCoroutine.
        sheet.onFavouriteResult(
            0,
            b.isInvalid,
        )
    }

}
