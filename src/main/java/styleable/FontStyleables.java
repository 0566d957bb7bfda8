/*
 * Attribute arrays passed to obtainStyledAttributes when a font resource is parsed. The position
 * of each attribute in an array is its index in the TypedArray, so reordering an entry shifts
 * every index the parser reads. Each font array lists the framework attribute first and the app
 * attribute of the same name after it, so a font file can give its values in either namespace.
 */
package styleable;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

/**
 * Attribute sets of the {@code <font-family>} and {@code <font>} elements of a font resource, read
 * by the font-family parser in {@code com.bumptech.glide.c_2}. The index of each attribute is its
 * position here.
 */
public final class FontStyleables {

    /** 0 authority, 1 certs, 2 fetch strategy, 3 fetch timeout, 4 package, 5 query,
     *  6 system font family. */
    public static final int[] fontFamily = {
            R.attr.fontProviderAuthority,
            R.attr.fontProviderCerts,
            R.attr.fontProviderFetchStrategy,
            R.attr.fontProviderFetchTimeout,
            R.attr.fontProviderPackage,
            R.attr.fontProviderQuery,
            R.attr.fontProviderSystemFontFamily,
    };

    /** 0 android:font, 1 android:fontWeight, 2 android:fontStyle, 3 android:ttcIndex,
     *  4 android:fontVariationSettings, 5 font, 6 fontStyle, 7 fontVariationSettings,
     *  8 fontWeight, 9 ttcIndex. */
    public static final int[] fontFamilyFont = {
            android.R.attr.font,
            android.R.attr.fontWeight,
            android.R.attr.fontStyle,
            android.R.attr.ttcIndex,
            android.R.attr.fontVariationSettings,
            R.attr.font,
            R.attr.fontStyle,
            R.attr.fontVariationSettings,
            R.attr.fontWeight,
            R.attr.ttcIndex,
    };

    /**
     * Private so the class is never instantiated; it only carries its static arrays.
     */
    private FontStyleables() {
    }
}
