/*
 * Starts app-wide services when the process starts: it calls c_2.A0, registers a notification
 * channel on Android 8.0 and later, starts the Koin dependency container and begins an
 * asynchronous Remote Config fetch. It also holds two interstitial ad slots as public fields,
 * which other code fills and which showInterAd reads when an activity asks for an ad.
 */
package nt.test.musicplayerx

import app.base.BaseMediaActivity
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import base.BaseApplication
import com.bumptech.glide.c_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import compat.ChannelSupport
import musicplayer.mp3player.musicapps.music.audioplayer.R
import notification.ChannelHelper
import nt.test.musicplayerx.utils.adsManager.InterAdPair
import app.startup.StartupLambda
import app.startup.TaskCallback
import org.koin.core.context.startKoin

class MusicPlayerApp : BaseApplication() {

    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0
    }

    override fun onCreate() {
        super.onCreate()
        c_2.A0(this, false)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
           ChannelSupport.prepare()
           val channel = ChannelHelper.createChannel()

            // Create the NotificationChannel, but only on API 26+
            ChannelHelper.configure(channel)
            val notificationManager =
                this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel whose ID is already registered does not add a second one, so
            // running this on each process start does not duplicate it.
            notificationManager.createNotificationChannel(channel)
        }
        // The dependency container may only be started once: a second start throws
        // KoinAppAlreadyStartedException instead of replacing the running container.
        startKoin(StartupLambda(this, 1))

        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(0)
            .build()

        remoteConfig.apply {
            // The XML defaults answer reads made before the fetch finishes or after it fails.
            setDefaultsAsync(R.xml.remote_config_defaults)
            setConfigSettingsAsync(configSettings)
            fetchAndActivate().addOnCompleteListener(TaskCallback(null))
                .addOnFailureListener(TaskCallback<Boolean>(null))
        }

    }

    @JvmField
    var pendingInterAd: InterAdPair? = null

    @JvmField
    var interAd : InterAdPair? = null

    // Function to show the ad if it is loaded
    fun showInterAd(activity: BaseMediaActivity) {
     // Does nothing when no ad is set or it has not loaded yet, and the caller gets no signal
     // either way.
     interAd?.let { if (it.isLoaded())  it.showAd(activity) }
    }

}
