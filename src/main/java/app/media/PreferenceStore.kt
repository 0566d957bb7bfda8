/*
 * Wrapper over one private SharedPreferences file named after the package with a "_preferences"
 * suffix. Getters return the stored value or the given default. Every write uses apply(), so it is
 * saved in the background while later reads already see it in memory.
 */
package app.media

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import java.util.ArrayList

class PreferenceStore(
    appContext: Application,
) {
    val context: Context = appContext
    val preferences: SharedPreferences =
        appContext.getSharedPreferences(appContext.packageName + "_preferences", Context.MODE_PRIVATE)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        val value: Boolean
        value = preferences.getBoolean(key, defaultValue)
        return value
    }

    fun putBoolean2(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return preferences.getInt(key, defaultValue)
    }

    fun putInt2(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    /**
     * A list is stored as one string joined by a fixed separator, so items must not contain it. A
     * missing key gives an empty string, which splits to an empty list, and any exception also
     * gives an empty list.
     */
    fun getStringList(key: String): List<String> = try {
        TextUtils.split(preferences.getString(key, ""), "‚‗‚").asList().toMutableList()
    } catch (e: Exception) {
        ArrayList<String>()
    }

    fun putStringList(key: String, stringList: ArrayList<String>) {
        preferences.edit().putString(key, stringList.toTypedArray().let { TextUtils.join("‚‗‚", it) }).apply()
    }

    fun getString(key: String, defaultValue: String): String {
        val value: String
        value = preferences.getString(key, defaultValue) ?: defaultValue
        return value
    }

    fun putString2(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    // Callers write through these names as well as the *2 forms above.
    fun putInt(key: String, value: Int) = putInt2(key, value)

    fun putBoolean(key: String, value: Boolean) = putBoolean2(key, value)

    fun putString(key: String, value: String) = putString2(key, value)

    fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    /**
     * After removal, the getters return their defaults again.
     */
    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    /** Screen brightness of the video player, 0..1; half brightness until one is saved. */
    fun getVideoBrightness(): Float = preferences.getFloat("videoBrightness", 0.5f)

    fun setVideoBrightness(value: Float) {
        preferences.edit().putFloat("videoBrightness", value).apply()
    }
}
