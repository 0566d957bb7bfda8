/*
 * Keeps one ConsentManager per process, built from the application context, and runs the UMP
 * consent flow for the launcher. gatherConsent first asks UMP to refresh the consent state. On
 * success it loads the form and shows it only when UMP requires one, and on failure it calls the
 * listener at once.
 */
package consent

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import launcher.ConsentListener
import nt.test.musicplayerx.ui.launcher.LauncherActivity
import startup.ConsentCallback

/**
 * Gathers the user's ad consent through UMP. When the consent form is done (or not needed)
 * ConsentDismissedListener sets the ad networks' consent and starts the launcher; when the consent
 * state cannot be updated the listener is told, so the launch goes on.
 */
class ConsentManager private constructor(context: Context) {

    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    fun gatherConsent(activity: LauncherActivity, listener: ConsentListener) {
        val callback = ConsentCallback(activity, listener)
        consentInformation.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            { UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, ConsentDismissedListener(this, callback)) },
            { listener.onConsentGathered() }
        )
    }

    companion object {
        @Volatile
        private var instance: ConsentManager? = null

        @JvmStatic
        fun getInstance(context: Context): ConsentManager =
            instance ?: synchronized(this) { instance ?: ConsentManager(context.applicationContext).also { instance = it } }
    }
}
