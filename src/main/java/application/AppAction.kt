/*
 * Keeps the most recently loaded interstitial on the application object.
 */
package application

import nt.test.musicplayerx.MusicPlayerApp
import nt.test.musicplayerx.utils.adsManager.InterAdPair

/** Ad-loaded callback of the app's player-action interstitial (ActionClickListener kind 9): kind 0 keeps the ad. */
class AppAction(private val app: MusicPlayerApp, private val kind: Int) : (InterAdPair) -> Unit {
    override fun invoke(pair: InterAdPair) {
        // Every call overwrites interAd, so only the latest pair is kept.
        app.interAd = pair
    }
}
