// Stand-in for the IAB Open Measurement SDK's logger (the SDK ships inside ad SDKs, not served).
package adlog

object AdLogger {
    @JvmStatic
    fun error(message: String, e: Exception) {
        android.util.Log.e("OMIDLIB", message, e)
    }
}
