package app

/**
 * The message callback of the activity in front (set in onResume, cleared in onPause).
 */
object AppCallbacks {
    @JvmField
    var resumeCallback: ((String) -> Unit)? = null
}
