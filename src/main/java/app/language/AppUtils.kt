/*
 * Gathers stateless helpers used around the language screen: registering a factory with a Koin
 * module, converting between view visibility and small integer state codes, building Language
 * entries from a numeric key, and concatenating text with strings or StringBuilders. The
 * visibility helpers share one code scheme (1 removed, 2 visible, 3 gone, 4 invisible):
 * getEffectiveState produces it through mapVisibility, applyVisibilityChange applies it, and
 * stateName prints it. The language helpers share keys 1 to 23: createLanguage calls langCode,
 * languageName and flagDrawable with the same key, so all three tables must stay aligned. The
 * remaining name lookups return the text "null" for unknown values instead of throwing.
 */
package app.language

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.koin.core.instance.FactoryInstanceFactory as FactoryInstance
import org.koin.core.module.Module as FactoryRegistry
import java.util.Collections
import kotlin.jvm.internal.Intrinsics
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Language
import source.LanguageSource

object AppUtils {

    // Registers a new instance, then fails with the given names if the second registry or the instance is null.
    @JvmStatic
    fun configure(
        source: LanguageSource,
        firstRegistry: FactoryRegistry,
        secondRegistry: FactoryRegistry?,
        firstKey: String,
        secondKey: String
    ): Unit {
        // The instance is registered before the null checks run, so the first registry already
        // holds it when a later check throws.
        val instance = FactoryInstance(source)
        firstRegistry.registerFactory(instance)
        // On failure, checkNotNullParameter throws a NullPointerException whose message uses
        // firstKey as the parameter name.
        Intrinsics.checkNotNullParameter(secondRegistry, firstKey)
        Intrinsics.checkNotNullParameter(instance, secondKey)
    }

    @JvmStatic
    fun String?.concat(other: String?, other2: String?): String {
        // Kotlin's nullable plus turns each null into the text "null", so null.concat("a", null)
        // returns "nullanull".
        return this + other + other2
    }

    // State 1 removes the view from its parent; 2, 3 and 4 make it visible, gone or invisible.
    @JvmStatic
    fun applyVisibilityChange(newState: Int, view: View): Unit {
        // Codes other than 0 to 4 fall through and leave the view unchanged, while 0 throws.
        when (newState) {
            0 -> throw NullPointerException()
            1 -> {
                // The nullable cast means a view with no parent is left alone rather than causing
                // a crash.
                val parent = view.parent as ViewGroup?
                if (parent != null) {
                    // The log message is built only when FragmentManager verbose logging is on.
                    if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                        Log.v(
                            "FragmentManager",
                            "SpecialEffectsController: Removing view $view from container $parent"
                        )
                    }
                    parent.removeView(view)
                }
            }
            2 -> {
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to VISIBLE")
                }
                view.visibility = View.VISIBLE
            }
            3 -> {
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to GONE")
                }
                view.visibility = View.GONE
            }
            4 -> {
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to INVISIBLE")
                }
                view.visibility = View.INVISIBLE
            }
        }
    }

    @JvmStatic
    fun mapVisibility(visibility: Int): Int {
        return when (visibility) {
            View.VISIBLE -> 2
            View.INVISIBLE -> 4
            View.GONE -> 3
            else -> throw IllegalArgumentException("Unknown visibility $visibility")
        }
    }

    @JvmStatic
    fun View.getEffectiveState(): Int {
        // A view that is VISIBLE but fully transparent shows nothing, so it counts as invisible:
        // alpha 0f gives 4, while alpha 0.5f with VISIBLE gives 2.
        return if (this.alpha == 0f && this.visibility == View.VISIBLE) {
            4
        } else {
            mapVisibility(this.visibility)
        }
    }

    @JvmStatic
    fun Int.createLanguage(): Language = Language(
        this.langCode(),
        this.languageName(),
        this.flagDrawable()
    )

    @JvmStatic
    fun Int.langCode(): String = when (this) {
        1 -> "en"
        2 -> "ar"
        3 -> "bn"
        4 -> "zh"
        5 -> "fr"
        6 -> "de"
        7 -> "hi"
        8 -> "in"
        9 -> "it"
        10 -> "ms"
        11 -> "ko"
        12 -> "ja"
        13 -> "ru"
        14 -> "sv"
        15 -> "da"
        16 -> "nl"
        17 -> "th"
        18 -> "iw"
        19 -> "tr"
        20 -> "pt"
        21 -> "ku"
        22 -> "fa"
        23 -> "es"
        else -> throw NullPointerException()
    }

    @JvmStatic
    fun Int.languageName(): String = when (this) {
        1 -> "English"
        2 -> "\u0639\u0631\u0628\u0649"
        3 -> "বাংলা"
        4 -> "中文"
        5 -> "Français"
        6 -> "Deutsche"
        7 -> "हिन्दी"
        8 -> "Bahasa Indonesia"
        9 -> "Italiano"
        10 -> "Melayu"
        11 -> "한국인"
        12 -> "日本語"
        13 -> "РУССКИЙ"
        14 -> "SVENSKA"
        15 -> "Dansk"
        16 -> "Nederlands"
        17 -> "ไทย"
        18 -> "עברית"
        19 -> "TÜRKÇE"
        20 -> "PORTUGUÊS"
        21 -> "Kurdi"
        22 -> "\u0641\u0627\u0631\u0633\u06cc"
        23 -> "Español"
        else -> throw NullPointerException()
    }

    @JvmStatic
    fun Int.flagDrawable(): Int = when (this) {
        1 -> R.drawable.ic_flag_en
        2 -> R.drawable.ic_flag_ar
        3 -> R.drawable.ic_flag_bn
        4 -> R.drawable.ic_flag_zh
        5 -> R.drawable.ic_flag_fr
        6 -> R.drawable.ic_flag_de
        7 -> R.drawable.ic_flag_hi
        8 -> R.drawable.ic_flag_in
        9 -> R.drawable.ic_flag_it
        10 -> R.drawable.ic_flag_ms
        11 -> R.drawable.ic_flag_ko
        12 -> R.drawable.ic_flag_ja
        13 -> R.drawable.ic_flag_ru
        14 -> R.drawable.ic_flag_sv
        15 -> R.drawable.ic_flag_da
        16 -> R.drawable.ic_flag_nl
        17 -> R.drawable.ic_flag_th
        18 -> R.drawable.ic_flag_iw
        19 -> R.drawable.ic_flag_tr
        20 -> R.drawable.ic_flag_pt
        21 -> R.drawable.ic_flag_ku
        22 -> R.drawable.ic_flag_fa
        23 -> R.drawable.ic_flag_es
        else -> throw NullPointerException()
    }

    @JvmStatic
    fun appendInt(text: String, value: Int): String = StringBuilder(text)
        .append(value)
        .toString()

    @JvmStatic
    fun appendFragment(prefix: String, fragment: Fragment?, suffix: String?): String = StringBuilder(prefix)
        .append(fragment)
        .append(suffix)
        .toString()

    @JvmStatic
    fun concatPair(first: String?, second: String?): String = first + second

    @JvmStatic
    fun String.appendWith(first: String?, second: String?): String = StringBuilder(this)
        .append(first)
        .append(second)
        .toString()

    @JvmStatic
    fun finishWithLong(builder: StringBuilder, value: Long, suffix: String?): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun finishWithStrings(builder: StringBuilder, first: String?, second: String?): String {
        builder.append(first)
        builder.append(second)
        return builder.toString()
    }

    @JvmStatic
    fun finishWithThreeStrings(builder: StringBuilder, first: String?, second: String?, third: String?): String {
        builder.append(first)
        builder.append(second)
        builder.append(third)
        return builder.toString()
    }

    @JvmStatic
    fun startBuilder(initial: String?): StringBuilder = StringBuilder().append(initial)

    @JvmStatic
    fun builderWithInt(prefix: String, value: Int, suffix: String?): StringBuilder =
        StringBuilder(prefix).append(value).append(suffix)

    @JvmStatic
    fun builderWithTwoInts(prefix: String, first: Int, middle: String?, second: Int, suffix: String?): StringBuilder =
        StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)

    @JvmStatic
    fun builderWithLong(prefix: String, value: Long, suffix: String?): StringBuilder =
        StringBuilder(prefix).append(value).append(suffix)

    @JvmStatic
    fun concatToBuilder(head: String?, foot: String?): StringBuilder = StringBuilder().append(head).append(foot)

    @JvmStatic
    fun builderWithStrings(prefix: String, front: String?, back: String?): StringBuilder =
        StringBuilder(prefix).append(front).append(back)

    /**
     * Every single map call locks the map, but iterating over it still needs the caller to
     * synchronize on the returned map.
     */
    @JvmStatic
    fun makeSync(): MutableMap<Any?, Any?> = Collections.synchronizedMap(HashMap())

    @JvmStatic
    fun appendIntPair(builder: StringBuilder, first: Int, second: String?, third: Int, fourth: String?) {
        builder.append(first)
        builder.append(second)
        builder.append(third)
        builder.append(fourth)
    }

    @JvmStatic
    fun lifecycleImpactName(value: Int): String = when (value) {
        1 -> "NONE"
        2 -> "ADDING"
        3 -> "REMOVING"
        else -> "null"
    }

    @JvmStatic
    fun stateName(value: Int): String = when (value) {
        1 -> "REMOVED"
        2 -> "VISIBLE"
        3 -> "GONE"
        4 -> "INVISIBLE"
        else -> "null"
    }

    @JvmStatic
    fun backoffPolicyName(value: Int): String = when (value) {
        1 -> "EXPONENTIAL"
        2 -> "LINEAR"
        else -> "null"
    }

    @JvmStatic
    fun outOfQuotaPolicyName(value: Int): String = when (value) {
        1 -> "RUN_AS_NON_EXPEDITED_WORK_REQUEST"
        2 -> "DROP_WORK_REQUEST"
        else -> "null"
    }

    @JvmStatic
    fun mergeModeName(value: Int): String = when (value) {
        1 -> "MERGE"
        2 -> "ADD"
        3 -> "SUBTRACT"
        4 -> "INTERSECT"
        5 -> "EXCLUDE_INTERSECTIONS"
        else -> "null"
    }

    // Joins the three flags and always sets bit 0x80.
    @JvmStatic
    fun combineFlags(first: Int, second: Int, third: Int): Int = first or second or third or 0 or 0x80

    // Accepts only 1 and 2.
    @JvmStatic
    fun requireOneOrTwo(value: Int): Int = when (value) {
        1 -> 1
        2 -> 2
        else -> throw NullPointerException()
    }

    @JvmStatic
    fun throwCCE(value: Any?) {
        if (value != null) {
            throw ClassCastException()
        }
    }

    /**
     * The bodies are empty, so calls to this and the next two functions have no effect.
     */
    @JvmStatic
    fun doNothing() {
    }

    @JvmStatic
    fun doNothingg(){

    }

    @JvmStatic
    fun doNothinggg(){

    }

}
