// Stand-in for the IAB Open Measurement SDK's tree walker (the SDK ships inside ad SDKs,
// not served): a visited child's state goes into its parent's "childViews".
package walker

import android.view.View
import org.json.JSONArray
import org.json.JSONObject
import tracking.ChildCallback
import tracking.ViewProcessor

class TreeWalker : ChildCallback {
    /**
     * Unlike the SDK's walker, this never walks the visited child's own subtree.
     */
    override fun visitChild(view: View, processor: ViewProcessor, state: JSONObject, isTopLevel: Boolean) {
        val children = state.optJSONArray("childViews") ?: JSONArray().also { state.put("childViews", it) }
        children.put(processor.toJsonInfo(view))
    }
}
