/*
 * Attribute arrays that TextAppearance passes to obtainStyledAttributes. TypedArray index N is
 * entry N here, so reordering, inserting or removing an entry breaks every reader that uses fixed
 * positions. Font family and line height appear twice, once as the framework attribute and once as
 * the app attribute, so styles written in either namespace are read.
 */
package styleables;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

/**
 * Attribute sets read by {@link ui.textappearance.TextAppearance}. The index of each attribute is
 * its position here; the readers use those positions directly.
 */
public final class Styleables {

    /** 0 textSize, 1 typeface, 2 textStyle, 3 textColor, 4 textColorHint, 5 textColorLink,
     *  6 shadowColor, 7 shadowDx, 8 shadowDy, 9 shadowRadius, 10 android:fontFamily,
     *  11 textFontWeight, 12 fontFamily, 13 fontVariationSettings, 14 textAllCaps, 15 textLocale. */
    public static final int[] TEXT_APPEARANCE = {
            android.R.attr.textSize,
            android.R.attr.typeface,
            android.R.attr.textStyle,
            android.R.attr.textColor,
            android.R.attr.textColorHint,
            android.R.attr.textColorLink,
            android.R.attr.shadowColor,
            android.R.attr.shadowDx,
            android.R.attr.shadowDy,
            android.R.attr.shadowRadius,
            android.R.attr.fontFamily,
            android.R.attr.textFontWeight,
            R.attr.fontFamily,
            R.attr.fontVariationSettings,
            R.attr.textAllCaps,
            R.attr.textLocale,
    };

    /** 0 android:letterSpacing, 1 android:lineHeight, 2 lineHeight. */
    public static final int[] LETTER_SPACING = {
            android.R.attr.letterSpacing,
            android.R.attr.lineHeight,
            R.attr.lineHeight,
    };

    /**
     * Private so the class is never instantiated; it only carries its static arrays.
     */
    private Styleables() {
    }
}
