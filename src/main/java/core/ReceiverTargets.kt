/*
 * Declares the two callback contracts the receiver calls: one takes a raw intent, the other reads
 * and writes an untyped state.
 */
package core

import android.content.Intent

/**
 * Targets of library receivers merged into SystemBroadcastReceiver (kinds 1 and 2): an intent
 * handler, and a network constraint tracker that re-reads its state on a connectivity broadcast.
 */
interface IntentHandler {
    fun handle(intent: Intent)
}

interface ConnectivityTracker {
    fun state(): Any?
    fun update(state: Any?)

    companion object {
        const val TAG = "NetworkStateTracker"
    }
}
