/*
 * An abstract connectivity monitor with one shared executor, and u, a Runnable that calls the
 * monitor's onConnectivityChanged on whichever thread runs it.
 */
package com.bumptech.glide.manager

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/*
 * Stands in for Glide's singleton connectivity monitor as SystemBroadcastReceiver kind 3 names it
 * (Glide's own receiver does this work in the real library): its executor (i) and the task (u)
 * that re-reads the connectivity state.
 */
abstract class v_2 {
    abstract fun onConnectivityChanged()

    companion object {
        // A single worker thread, so submitted re-reads run one at a time, in the order they were
        // submitted.
        @JvmField
        val i: Executor = Executors.newSingleThreadExecutor()
    }
}

class u(private val monitor: v_2, @Suppress("unused") private val kind: Int) : Runnable {
    override fun run() = monitor.onConnectivityChanged()
}
