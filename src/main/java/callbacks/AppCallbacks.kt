package callbacks

/** The global callbacks holder (app.AppCallbacks) under the import form FinishActivityAction uses. */
object AppCallbacks {
    /** The player closed because its queue became empty: the list screens hide their now-playing bars. */
    @JvmStatic
    fun onFinish() = app.AppCallbacks.onStopped()
}
