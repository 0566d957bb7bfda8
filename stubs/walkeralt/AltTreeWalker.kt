// Stand-in for the IAB Open Measurement SDK's tree walker (second copy; the SDK ships inside ad SDKs,
// not served): a visited child's state goes into its parent's "childViews".
package walkeralt

import android.view.View
import org.json.JSONArray
import org.json.JSONObject
import trackingalt.AltChildCallback
import trackingalt.AltViewProcessor

class AltTreeWalker : AltChildCallback {
    /**
     * Unlike the SDK's walker, this never walks the visited child's own subtree.
     */
    override fun visitChild(view: View, processor: AltViewProcessor, state: JSONObject, isTopLevel: Boolean) {
        val children = state.optJSONArray("childViews") ?: JSONArray().also { state.put("childViews", it) }
        children.put(processor.toJsonInfo(view))
    }
}
