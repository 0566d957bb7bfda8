/*
 * States what a media-button broadcast needs from its target: a type tag, and a controller with a
 * single toggle call.
 */
package app.receiver

/**
 * Target of SystemBroadcastReceiver kind 0 (a media-button receiver merged into it): the holder of
 * a controller that the broadcast toggles.
 */
interface ControllerHolder {
    val type: Int
    val controller: Controller

    interface Controller {
        fun toggle(fromUser: Boolean, animate: Boolean)
    }
}
