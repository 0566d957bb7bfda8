/*
 * Wraps a SideSheetBehavior state change as a Runnable, so it can be posted to run after layout.
 */
package app.runnables

import com.google.android.material.sidesheet.SideSheetBehavior

/** Settles the side sheet into [state] once its layout is done. */
class StateRunnable(private val state: Int, private val kind: Int, private val behavior: SideSheetBehavior<*>) : Runnable {
    override fun run() {
        behavior.setState(state)
    }
}
