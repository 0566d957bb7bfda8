/*
 * Holds the single resume-ready flag, plus an audio-focus call that has no work to do.
 */
package resume

/**
 * Resume state of the playback service. Audio focus is held by the service's ExoPlayer (built with
 * handleAudioFocus = true), which gives it up itself when its items are cleared, so the app has no
 * focus request of its own to abandon.
 */
object ResumeHandler {
    /**
     * A plain static field for Java callers, false until some code sets it.
     */
    @JvmField
    var isResumeReady = false

    fun abandonAudioFocusCompatR() {}
}
