/*
 * Maps the two bytes at offset i to a table order, using one of two layouts picked by mode; -1
 * means the lead byte falls outside that layout. Both layouts read bytes[i+1], which feed only
 * asks for when the char length is 2.
 */
package text.charset;

public final class DoubleByteProber extends MultiByteCharsetProber {
    public final int mode;

    @Override // text.charset.CharsetProber
    public final int getCharLength(int i, byte[] bytes) {
        int i2;
        switch (mode) {
            case 0:
                // Mode 0: rows of 94 from lead byte 161; bytes 176,161 give 15*94+0=1410.
                int i3 = bytes[i] & 255;
                if (i3 >= 161) {
                    return ((bytes[i + 1] & 255) + ((i3 - 161) * 94)) - 161;
                }
                return -1;
            default:
                // Other modes: rows of 188 for lead bytes 129 to 159 and then 224 to 239 (rows
                // from 31), trail bytes from 128 shifted down one: 129,64 gives 0 and 129,128
                // gives 63.
                int i4 = bytes[i] & 255;
                if (i4 < 129 || i4 > 159) {
                    if (i4 >= 224 && i4 <= 239) {
                        i2 = (i4 - 224) + 31;
                    } else {
                        return -1;
                    }
                } else {
                    i2 = i4 - 129;
                }
                int i5 = i2 * 188;
                int i6 = bytes[i + 1] & 255;
                int i7 = (i6 - 64) + i5;
                if (i6 >= 128) {
                    return i7 - 1;
                }
                return i7;
        }
    }

    public DoubleByteProber(int i) {
        this.mode = i;
    }
}
