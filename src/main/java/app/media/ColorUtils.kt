/*
 * Turns stored integer codes into ThemeState and LayoutMode values, and a ThemeState into its
 * color entry by its index. Also holds a fixed language list. Most functions below are aliases
 * that only forward to these lookups.
 */
package app.media

import app.language.LanguageFactory
import queue2.QueueEntry

object ColorUtils {
    /**
     * The entry is chosen only by themeState.index, so the order of ThemeState indexes and of the
     * table from the call below must match.
     */
    fun toColors(themeState: ThemeState): QueueEntry {
        val themeColors = com.bumptech.glide.c_2.T(-1)
        return themeColors[themeState.index]
    }


    /**
     * Built once, when ColorUtils is first used. The codes are not in numeric order, so a position
     * in this list is not the code given to createLanguage.
     */
    val themeList = arrayListOf(
        LanguageFactory.createLanguage(1),
        LanguageFactory.createLanguage(23),
        LanguageFactory.createLanguage(5),
        LanguageFactory.createLanguage(4),
        LanguageFactory.createLanguage(7),
        LanguageFactory.createLanguage(2),
        LanguageFactory.createLanguage(3),
        LanguageFactory.createLanguage(13),
        LanguageFactory.createLanguage(20),
        LanguageFactory.createLanguage(8),
        LanguageFactory.createLanguage(22),
        LanguageFactory.createLanguage(19),
        LanguageFactory.createLanguage(6),
        LanguageFactory.createLanguage(12),
        LanguageFactory.createLanguage(10),
        LanguageFactory.createLanguage(11),
        LanguageFactory.createLanguage(9),
        LanguageFactory.createLanguage(14),
        LanguageFactory.createLanguage(15),
        LanguageFactory.createLanguage(16),
        LanguageFactory.createLanguage(17),
        LanguageFactory.createLanguage(21),
        LanguageFactory.createLanguage(18)
    )

    /**
     * Codes 1 to 21 pick THEME_1 to THEME_21. Any other value, such as 0, 22 or a negative, falls
     * back to DEFAULT rather than throwing.
     */
    fun themeForIndex(index: Int): ThemeState {
        return when (index) {
            1 -> ThemeState.THEME_1
            2 -> ThemeState.THEME_2
            3 -> ThemeState.THEME_3
            4 -> ThemeState.THEME_4
            5 -> ThemeState.THEME_5
            6 -> ThemeState.THEME_6
            7 -> ThemeState.THEME_7
            8 -> ThemeState.THEME_8
            9 -> ThemeState.THEME_9
            10 -> ThemeState.THEME_10
            11 -> ThemeState.THEME_11
            12 -> ThemeState.THEME_12
            13 -> ThemeState.THEME_13
            14 -> ThemeState.THEME_14
            15 -> ThemeState.THEME_15
            16 -> ThemeState.THEME_16
            17 -> ThemeState.THEME_17
            18 -> ThemeState.THEME_18
            19 -> ThemeState.THEME_19
            20 -> ThemeState.THEME_20
            21 -> ThemeState.THEME_21
            else -> ThemeState.DEFAULT
        }
    }

    /**
     * There is no fallback here. 1 gives LINEAR, 2 gives GRID, and any other value throws
     * IllegalArgumentException.
     */
    fun layoutForIndex(layoutIndex: Int): LayoutMode {
        return when (layoutIndex) {
            1 -> LayoutMode.LINEAR
            2 -> LayoutMode.GRID
            else -> throw IllegalArgumentException("Can't be other than 1 or 2")
        }
    }


    // The name BaseMediaActivity uses for themeForIndex.
    fun themeFromIndex(index: Int): ThemeState = themeForIndex(index)

    // Other names callers use for the lookups above.
    fun fromCode(index: Int): ThemeState = themeForIndex(index)
    /**
     * Each alias returns exactly what the lookup it wraps returns.
     */
    fun themeColor(themeState: ThemeState): QueueEntry = toColors(themeState)
    fun themeFor(themeState: ThemeState): QueueEntry = toColors(themeState)
    fun themeOf(themeState: ThemeState): QueueEntry = toColors(themeState)
    fun fromTheme(themeState: ThemeState): QueueEntry = toColors(themeState)
    fun themeFlags(themeState: ThemeState): QueueEntry = toColors(themeState)
    fun colorFor(themeState: ThemeState): QueueEntry = toColors(themeState)
    fun resolveTheme(themeState: ThemeState): QueueEntry = toColors(themeState)
    fun themeEntry(themeState: ThemeState): QueueEntry = toColors(themeState)
    fun layoutTypeOf(layoutIndex: Int): LayoutMode = layoutForIndex(layoutIndex)
    fun layoutTypeFromValue(layoutIndex: Int): LayoutMode = layoutForIndex(layoutIndex)
    fun toLayoutType(layoutIndex: Int): LayoutMode = layoutForIndex(layoutIndex)
    /**
     * Returns the same list instance as themeList, so a change made through one is seen through
     * the other.
     */
    val languageList get() = themeList
}
