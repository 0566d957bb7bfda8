/*
 * Declares the single hook through which the start of a refresh reaches the page; it takes no
 * arguments and returns nothing.
 */
package callbacks

/** A videos page told that a pull-to-refresh started (AllVideosFragment). */
interface PageCallback {
    fun onRefreshStarted()
}
