/*
 * Function object whose integer kind picks one of two startup jobs: kind 0 stores a loaded
 * interstitial ad pair on the app, and any other kind configures a Koin application with a debug
 * logger, the app as Android context, and the app module.
 */
package app.startup

import analytics.AppUtils
import di.ModuleHolder
import nt.test.musicplayerx.MusicPlayerApp
import nt.test.musicplayerx.utils.adsManager.InterAdPair
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level

class StartupLambda(private val app: MusicPlayerApp, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The cast is unchecked, so a value of any other type throws ClassCastException.
                val pair = value as InterAdPair
                AppUtils.logMessage("TesterNT : Ad is Loaded")
                app.interAd = pair
            }
            else -> {
                // Koin setup
                val kscope = value as KoinApplication
                kscope.androidLogger(Level.DEBUG)
                kscope.androidContext(app)
                kscope.modules(ModuleHolder.appModule)
            }
        }
    }
}
