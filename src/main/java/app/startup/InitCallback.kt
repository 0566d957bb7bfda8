/*
 * Passes ad SDK initialization completion to an optional no-argument callback, ignoring the
 * status; with a null callback, completion does nothing.
 */
package app.startup

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class InitCallback(private val onDone: (() -> Any?)?) : OnInitializationCompleteListener {

    override fun onInitializationComplete(status: InitializationStatus) {
        onDone?.invoke()
    }
}
