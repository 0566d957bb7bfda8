// Stand-in for the IAB Open Measurement SDK's node processor and tree-walker callback
// (the SDK ships inside ad SDKs, not served).
package tracking

import android.view.View
import org.json.JSONObject

interface ViewProcessor {
    fun toJsonInfo(view: View): JSONObject

    fun notifyViews(view: View, state: JSONObject, callback: ChildCallback, isRoot: Boolean, isTopLevel: Boolean)
}

interface ChildCallback {
    fun visitChild(view: View, processor: ViewProcessor, state: JSONObject, isTopLevel: Boolean)
}
