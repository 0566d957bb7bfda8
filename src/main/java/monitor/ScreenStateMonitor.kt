/*
 * Two flags, plus update, which receives both values in one call.
 */
package monitor

/** Target of SystemBroadcastReceiver kind 7 (a second ad SDK's screen on/off watcher). */
interface ScreenStateMonitor {
    var enabled: Boolean
    var screenOff: Boolean
    fun update(screenOff: Boolean, enabled: Boolean)
}
