/*
 * Scores bytes against a character frequency table. feed maps each two-byte char to an order with
 * getCharLength; every nonnegative order adds to the total, and orders whose table entry is below
 * 512 also add a hit. getConfidence turns the counts into a score.
 */
package text.charset;

public abstract class CharsetProber {
    public int hitCount;
    public int[] frequencyTable;
    public float ratio;
    public int totalCount;

    public abstract int getCharLength(int i, byte[] bytes);

    public CharsetProber() {
        reset();
    }

    /**
     * Fewer than 5 hits gives 0.01, and all hits gives 0.99. Otherwise hits over misses, as a
     * float, divided by ratio, capped at 0.99.
     */
    public final float getConfidence() {
        // Example: 90 hits out of 100 with ratio 3 gives 90/(10*3)=3, capped to 0.99; 10 out of
        // 100 gives 10/270, about 0.037.
        int i;
        int i2 = this.totalCount;
        if (i2 > 0 && (i = this.hitCount) > 4) {
            if (i2 != i) {
                float f = ((float) i) / ((i2 - i) * this.ratio);
                if (f < 0.99f) {
                    return f;
                }
            }
            return 0.99f;
        }
        return 0.01f;
    }

    public final void feed(int i, int i2, byte[] bytes) {
        int charLength;
        if (i2 == 2) {
            charLength = getCharLength(i, bytes);
        } else {
            charLength = -1;
        }
        if (charLength >= 0) {
            this.totalCount++;
            // frequencyTable and ratio are never set here, so a subclass must set them before feed
            // and getConfidence are used.
            int[] table = this.frequencyTable;
            if (charLength < table.length && 512 > table[charLength]) {
                this.hitCount++;
            }
        }
    }

    public final void reset() {
        this.totalCount = 0;
        this.hitCount = 0;
    }
}
