// Stand-in for the IAB Open Measurement SDK's output device status (the SDK ships inside ad SDKs,
// not served): 1 none found, 2 unknown.
package outputstate

object OutputStatus {
    @JvmField
    var current: Int = 2
}
