/*
 * An object property that reads and writes app.AppCallbacks.queueCleared, so both names share one
 * flag.
 */
package app.callbacks

/** The global callbacks holder (app.AppCallbacks) under the import form the player's bodies use. */
object AppCallbacks {
    /** Set when the player's queue became empty (the flag the queue screen sets for the same case). */
    var queueEmptied: Boolean
        get() = app.AppCallbacks.queueCleared
        set(value) {
            // No copy is kept here, so a write is seen at once through either name.
            app.AppCallbacks.queueCleared = value
        }
}
