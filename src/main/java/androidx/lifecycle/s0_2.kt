/*
 * s0_2 builds the state bundle that the registry saves. It starts from any restoredState, then
 * adds each keyed handle's own saved bundle under its key. The map of keyed states is created
 * lazily through r0_2 kind 0, so it is built on first use.
 */
package androidx.lifecycle

import android.os.Bundle
import common.LazyUtils
import state.StateProvider
import state.StateRegistry

class s0_2(savedStateRegistry: StateRegistry, viewModelStoreOwner: c1_2) : StateProvider {
    val registry: StateRegistry = savedStateRegistry
    /**
     * Built only when value is first read, which happens during saveState.
     */
    val keyedStates = LazyUtils.createLazy(r0_2(viewModelStoreOwner, 0))
    var restored: Boolean = false
    var restoredState: Bundle? = null

    override fun saveState(): Bundle {
        val bundle = Bundle()
        val state = restoredState
        if (state != null) {
            bundle.putAll(state)
        }
        for ((key, handle) in (keyedStates.value as t0_2).d) {
            val saved: Bundle = (handle as p0_2).e.saveState()
            // Bundle does not override equals, so only the shared EMPTY instance is skipped; a new
            // empty bundle is still stored.
            if (saved != Bundle.EMPTY) {
                bundle.putBundle(key as String, saved)
            }
        }
        // Saving clears the restored flag.
        restored = false
        return bundle
    }
}
