// Stand-in for the IAB Open Measurement SDK's view-state JSON helpers (second copy; the SDK ships
// inside ad SDKs, not served).
package devicestatealt

import org.json.JSONObject

object AltStateJson {
    /** A view state with its frame. */
    @JvmStatic
    fun create(x: Int, y: Int, width: Int, height: Int): JSONObject =
        JSONObject().put("x", x).put("y", y).put("width", width).put("height", height)
}

/** The switch over the output device status: the first status (1, none found) maps to 1. */
object AltStatusSwitch {
    @JvmField
    val mapping: IntArray = intArrayOf(1, 0)
}
