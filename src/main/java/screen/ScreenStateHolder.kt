/*
 * Two screen-state flags and an update call that takes new values for both of them.
 */
package screen

/** Target of SystemBroadcastReceiver kind 6 (an ad SDK's screen on/off watcher merged into it). */
interface ScreenStateHolder {
    var enabled: Boolean
    var screenOff: Boolean
    fun update(screenOff: Boolean, enabled: Boolean)
}
