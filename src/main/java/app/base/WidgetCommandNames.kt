package app.base

import app.playback.queue.PlayerServiceConnection
import equalizer2.sendCommand2

/** Session command with a (code, bundle) result callback, under DialogActionHandler's short name. */
fun PlayerServiceConnection.c(command: String, extras: android.os.Bundle?, callback: (Any?, Any?) -> Any?) =
    sendCommand2(command, extras, callback)
