/*
 * Exposes Timber.forest() to Java as a static getter for the planted trees.
 */
package logging

import timber.log.Timber

/** Timber's planted trees. */
object LogTrees {
    @JvmStatic
    val trees: List<Timber.Tree>
        get() = Timber.forest()
}
