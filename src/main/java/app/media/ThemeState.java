/*
 * Lists the app's 22 themes, a default plus 21 numbered ones, pairing each with an index and the
 * style resource to apply.
 */
package app.media;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public enum ThemeState {
    DEFAULT(0, R.style.Theme_MusicPlayerX),
    THEME_1(1, R.style.Theme_MusicPlayerX_Theme_1),
    THEME_2(2, R.style.Theme_MusicPlayerX_Theme_2),
    THEME_3(3, R.style.Theme_MusicPlayerX_Theme_3),
    THEME_4(4, R.style.Theme_MusicPlayerX_Theme_4),
    THEME_5(5, R.style.Theme_MusicPlayerX_Theme_5),
    THEME_6(6, R.style.Theme_MusicPlayerX_Theme_6),
    THEME_7(7, R.style.Theme_MusicPlayerX_Theme_7),
    THEME_8(8, R.style.Theme_MusicPlayerX_Theme_8),
    THEME_9(9, R.style.Theme_MusicPlayerX_Theme_9),
    THEME_10(10, R.style.Theme_MusicPlayerX_Theme_10),
    THEME_11(11, R.style.Theme_MusicPlayerX_Theme_11),
    THEME_12(12, R.style.Theme_MusicPlayerX_Theme_12),
    THEME_13(13, R.style.Theme_MusicPlayerX_Theme_13),
    THEME_14(14, R.style.Theme_MusicPlayerX_Theme_14),
    THEME_15(15, R.style.Theme_MusicPlayerX_Theme_15),
    THEME_16(16, R.style.Theme_MusicPlayerX_Theme_16),
    THEME_17(17, R.style.Theme_MusicPlayerX_Theme_17),
    THEME_18(18, R.style.Theme_MusicPlayerX_Theme_18),
    THEME_19(19, R.style.Theme_MusicPlayerX_Theme_19),
    THEME_20(20, R.style.Theme_MusicPlayerX_Theme_20),
    THEME_21(21, R.style.Theme_MusicPlayerX_Theme_21);

    /**
     * themeIndex equals the constant's ordinal, 0 for DEFAULT up to 21 for THEME_21, so adding a
     * constant anywhere but the end breaks that match.
     */
    public final int themeIndex;
    /**
     * An Android style resource id from the generated R class, fixed at build time.
     */
    public final int styleResId;

    ThemeState(int themeIndex, int styleResId) {
        this.themeIndex = themeIndex;
        this.styleResId = styleResId;
    }

    // Names ColorUtils and BaseMediaActivity read.
    public int getIndex() { return themeIndex; }
    public int getStyleRes() { return styleResId; }
}
