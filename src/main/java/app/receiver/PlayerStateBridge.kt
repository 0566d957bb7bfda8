/*
 * A single process-wide mutable flag that starts false and that any caller reads and writes
 * directly.
 */
package app.receiver

/**
 * Paused flag shared between the receivers and the view models; an explicit play request clears
 * it.
 */
object PlayerStateBridge {
    @JvmField
    var paused = false
}
