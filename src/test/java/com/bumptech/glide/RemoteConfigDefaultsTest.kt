/*
 * Checks that the cadence values c_2 returns match the numbers written in
 * res/xml/remote_config_defaults.xml after the same Remote Config set-up the app performs. Rather
 * than hard-coding expected numbers, it parses that XML itself. Editing a default there therefore
 * keeps the test meaningful, and the getter and the file must agree.
 */
package com.bumptech.glide

import android.app.Application
import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import musicplayer.mp3player.musicapps.music.audioplayer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigDefaultsTest {

    @Test
    fun adCadenceReadsTheXmlDefaultsAfterFetch() {
        val app = RuntimeEnvironment.getApplication()
        // What MusicPlayerApp.onCreate does (it does not compile yet).
        FirebaseRemoteConfig.getInstance().apply {
            setDefaultsAsync(R.xml.remote_config_defaults)
            // A zero minimum fetch interval lets fetchAndActivate try at once instead of being
            // throttled.
            setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build())
            fetchAndActivate()
        }
        // Runs the tasks that the async calls posted to the main looper before any value is read.
        shadowOf(Looper.getMainLooper()).idle()

        val xml = app.resources.getXml(R.xml.remote_config_defaults)
        val defaults = HashMap<String, String>()
        // Holds the most recent key text, so each value is stored under the key tag that precedes
        // it in the file.
        var key = ""
        while (xml.next() != org.xmlpull.v1.XmlPullParser.END_DOCUMENT) {
            // nextText leaves the parser on the key's END_TAG, so the value check on the next line
            // sees no START_TAG in the same pass.
            if (xml.eventType == org.xmlpull.v1.XmlPullParser.START_TAG && xml.name == "key") key = xml.nextText()
            if (xml.eventType == org.xmlpull.v1.XmlPullParser.START_TAG && xml.name == "value") defaults[key] = xml.nextText()
        }
        // Each default is held as text in the XML and converted before comparing, e.g. "3" becomes
        // 3 for the int getters.
        assertEquals(defaults["clickConfigKey"]!!.toInt(), c_2.M(app))
        assertEquals(defaults["folderClickConfigKey"]!!.toInt(), c_2.N(app))
        assertEquals(defaults["videoClickConfigKey"]!!.toInt(), c_2.O(app))
        assertEquals(defaults["stopActionClickCount"]!!.toInt(), c_2.Q(app))
        assertEquals(defaults["canShowThemeNative"]!!.toBoolean(),
            FirebaseRemoteConfig.getInstance().getBoolean(app.getString(R.string.canShowThemeNative)))
        // Requires at least the five keys compared above; a key absent from the file would already
        // have thrown at its !! above.
        assertTrue(defaults.size >= 5)
    }
}
