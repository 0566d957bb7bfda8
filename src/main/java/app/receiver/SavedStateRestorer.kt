/*
 * Builds a saved-state Bundle in one of two modes, chosen by the constructor used. The registry
 * constructor keeps an insertion-ordered set of class names and registers itself under a fixed key
 * while it is being built. When saved, it writes that set as the "classes_to_restore" string list
 * in insertion order. The activity constructor calls L() on the activity and saves an empty
 * bundle.
 */
package app.receiver

import android.os.Bundle
import app.base.BaseMediaActivity
import state.StateProvider
import state.StateRegistry
import state.registerProvider
import androidx.appcompat.app.L

class SavedStateRestorer private constructor(
    val kind: Int,
    val source: Any,
) : StateProvider {

    constructor(owner: StateRegistry) : this(
        kind = 1,
        source = LinkedHashSet<String>(),
    ) {
        owner.registerProvider("androidx.savedstate.Restarter", this)
    }

    constructor(activity: BaseMediaActivity) : this(
        kind = 0,
        source = activity,
    )

    override fun saveState(): Bundle {
        when (kind) {
            0 -> {
                val bundle = Bundle()
                val activity = source as androidx.appcompat.app.a_2
                activity.L()
                return bundle
            }

            else -> {
                val bundle = Bundle()
                @Suppress("UNCHECKED_CAST")
                val values = (source as Set<String>)
                bundle.putStringArrayList("classes_to_restore", ArrayList(values))
                return bundle
            }
        }
    }
}
