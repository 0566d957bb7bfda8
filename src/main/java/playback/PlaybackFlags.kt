/*
 * Holds one mutable process-wide flag; @JvmField exposes it to Java as a plain static field.
 */
package playback

/**
 * Set while a play request waits for the session to report playing or buffering.
 */
object PlaybackFlags {
    @JvmField
    var waitingForPlayback = false
}
