/*
 * Checks PreferenceStore's string-list storage against a plain Application context.
 */
package app.media

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferenceStoreTest {
    private val store = PreferenceStore(RuntimeEnvironment.getApplication())

    @Test
    fun stringListRoundTripsAndMissingKeyIsEmpty() {
        // A key never written reads as an empty list rather than null.
        assertEquals(emptyList<String>(), store.getStringList("notificationAudioUris"))
        store.putStringList("notificationAudioUris", arrayListOf("content://a", "content://b"))
        // The list reads back with the same items in the order they were written.
        assertEquals(listOf("content://a", "content://b"), store.getStringList("notificationAudioUris"))
    }
}
