package events

/**
 * The screen that currently shows player messages (error texts of the playback service) sets
 * its listener here.
 */
object MessageBus {
    @JvmField
    var listener: ((String) -> Unit)? = null
}
