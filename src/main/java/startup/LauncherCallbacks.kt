/*
 * Callbacks for the launcher screen's splash interstitial: one stores the loaded ad pair, the
 * other records whether loading succeeded.
 */
package startup

import nt.test.musicplayerx.ui.launcher.LauncherActivity
import nt.test.musicplayerx.utils.adsManager.InterAdPair

/** Splash interstitial load callback (ActionClickListener kind 9): kind 0 keeps the loaded ad on the launcher. */
class LauncherCallback(private val activity: LauncherActivity, private val kind: Int) : (InterAdPair) -> Unit {
    override fun invoke(pair: InterAdPair) {
        // Replaces any ad pair stored earlier on the activity.
        activity.interAdPair = pair
    }
}

/** Splash interstitial outcome: kind 1 loaded, kind 2 failed to load. */
class LauncherAction(private val activity: LauncherActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Only kind 1 sets true. Kind 2, or any other kind, sets false.
        activity.adLoaded = kind == 1
    }
}
