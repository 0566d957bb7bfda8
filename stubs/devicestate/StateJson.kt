// Stand-in for the IAB Open Measurement SDK's view-state JSON helpers (the SDK ships
// inside ad SDKs, not served).
package devicestate

import org.json.JSONObject

object StateJson {
    /** A view state with its frame. */
    @JvmStatic
    fun create(x: Int, y: Int, width: Int, height: Int): JSONObject =
        JSONObject().put("x", x).put("y", y).put("width", width).put("height", height)
}

/** The switch over the output device status: the first status (1, none found) maps to 1. */
object StatusSwitch {
    @JvmField
    val mapping: IntArray = intArrayOf(1, 0)
}
