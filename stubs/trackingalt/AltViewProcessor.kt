// Stand-in for the IAB Open Measurement SDK's node processor and tree-walker callback (second copy;
// the SDK ships inside ad SDKs, not served).
package trackingalt

import android.view.View
import org.json.JSONObject

interface AltViewProcessor {
    fun toJsonInfo(view: View): JSONObject

    fun notifyViewsInWindow(view: View, state: JSONObject, callback: AltChildCallback, isRoot: Boolean, isTopLevel: Boolean)
}

interface AltChildCallback {
    fun visitChild(view: View, processor: AltViewProcessor, state: JSONObject, isTopLevel: Boolean)
}
