/*
 * Four playback speeds, each with a numeric code 1 to 4 in declaration order, a display label, the
 * rate multiplier and a text size.
 */
package app.media;

public enum PlaybackSpeed {
    SPEED_0_5(1, "0.5x", 0.5F, 18.0F),
    SPEED_1(2, "1x", 1.0F, 20.0F),
    SPEED_1_5(3, "1.5x", 1.5F, 18.0F),
    SPEED_2(4, "2x", 2.0F, 20.0F);

    public final int code;
    public final String label;
    public final float scale;
    /**
     * Text size is 18 for the fractional labels 0.5x and 1.5x and 20 for 1x and 2x.
     */
    public final float textSize;

    PlaybackSpeed(int code, String label, float scale, float textSize) {
        this.code = code;
        this.label = label;
        this.scale = scale;
        this.textSize = textSize;
    }
}
