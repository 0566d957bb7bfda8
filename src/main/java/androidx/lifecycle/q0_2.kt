/*
 * One shared Callback instance, so callers need not allocate their own.
 */
package androidx.lifecycle

import functions.Callback

/** Holder of shared, non-capturing callbacks; p observes the current media and does nothing with it. */
object q0_2 {
    @JvmField
    val p: Callback = Callback { Unit }
}
