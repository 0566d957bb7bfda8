/*
 * Reacts when the consent form closes. On a form error, or when consentInformation does not allow
 * ad requests, it stops the launcher's progress animation and returns. Otherwise it records
 * consent with AppLovin, the com.vungle.ads g3_2 object and the MBridge SDK, and restarts the
 * animation. It then initializes MobileAds through an InitCallback, but only when the application
 * is a MusicPlayerApp.
 */
package consent

import app.support.ActionClickListener
import com.applovin.sdk.AppLovinPrivacySettings
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.vungle.ads.g3_2
import app.startup.InitCallback
import nt.test.musicplayerx.MusicPlayerApp
import nt.test.musicplayerx.ui.launcher.LauncherActivity
import startup.ConsentCallback

class ConsentDismissedListener(
    val owner: ConsentManager,
    val listener: ConsentCallback
) :
    ConsentForm.OnConsentFormDismissedListener {

    override fun onConsentFormDismissed(formError: FormError?) {
        // Either failure case skips all consent flags and ad SDK setup.
        if (formError != null || !owner.consentInformation.canRequestAds()) {
            val pendingItem = LauncherActivity.pendingMedia
            listener.activity.startProgressAnimation(false)
            return
        }
        val pendingItem = LauncherActivity.pendingMedia
        val activity = listener.activity
        AppLovinPrivacySettings.setHasUserConsent(true, activity)
        AppLovinPrivacySettings.setDoNotSell(false, activity)
        g3_2.setGDPRStatus(true, "1.0.0")
        g3_2.setCCPAStatus(true)
        val sdk = MBridgeSDKFactory.getMBridgeSDK()
        sdk.setConsentStatus(activity, 1)
        sdk.setDoNotTrackStatus(false)

        activity.startProgressAnimation(true)

        // When the application is not a MusicPlayerApp, it returns after the animation has started
        // and MobileAds is not initialized.
        val app = activity.application as? MusicPlayerApp ?: return

        val listener = ActionClickListener(
            9, activity,
            app
        )
        // Any exception from initialize is printed and swallowed.
        try {
            MobileAds.initialize(app, InitCallback(listener))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
