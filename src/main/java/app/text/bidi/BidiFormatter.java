/*
 * Wraps a piece of text so it shows with the right direction inside a surrounding LTR or RTL
 * context. unicodeWrap asks a heuristic whether the text is RTL, may prepend a mark chosen with
 * getEntryDirection, wraps text that disagrees with the context in an embedding, and appends a
 * mark chosen with getExitDirection. Both scanners walk the text with a TextScanner and return -1
 * for left-to-right, 1 for right-to-left and 0 when no strong character decides. Both shared
 * instances set flag 2, so both may add entry marks.
 */
package app.text.bidi;

import android.text.SpannableStringBuilder;

public final class BidiFormatter {
    public static final String LRM;
    public static final BidiFormatter LTR_INSTANCE;
    public static final String RLM;
    public static final BidiFormatter RTL_INSTANCE;
    /**
     * Only bit 2 is read; it turns on the entry mark in unicodeWrap.
     */
    public final int flags;
    /**
     * Direction of the surrounding context that the wrapped text is placed into.
     */
    public final boolean isRtl;
    public final BidiHeuristicBase heuristic;

    static {
        // U+200E and U+200F, the Unicode left-to-right and right-to-left marks.
        LRM = Character.toString((char) 8206);
        RLM = Character.toString((char) 8207);
        LTR_INSTANCE = new BidiFormatter(false, 2, BidiConstants.DEFAULT_LTR);
        // Uses DEFAULT_LTR like the LTR instance; only the context direction differs.
        RTL_INSTANCE = new BidiFormatter(true, 2, BidiConstants.DEFAULT_LTR);
    }

    public BidiFormatter(boolean isRtlContext, int flags, ConstantBidiHeuristic heuristic) {
        this.isRtl = isRtlContext;
        this.flags = flags;
        this.heuristic = heuristic;
    }

    /**
     * Directionality codes are Character.DIRECTIONALITY_ values: 0 left-to-right, 1 and 2
     * right-to-left, 9 boundary neutral, 14 and 15 LRE and LRO, 16 and 17 RLE and RLO, 18 PDF.
     */
    public static int getEntryDirection(CharSequence charSequence) {
        int i;
        TextScanner textScanner = new TextScanner(charSequence);
        // i2 stays 0 and is the undecided result.
        int i2 = 0;
        textScanner.index = 0;
        // i3 is the direction of the innermost open embedding, i4 the depth at which the first
        // non-formatting char was met, and i5 the current embedding depth.
        int i3 = 0;
        int i4 = 0;
        int i5 = 0;
        while (true) {
            int i6 = textScanner.index;
            // The loop also ends once a non-formatting char is met inside an embedding, which
            // makes i4 nonzero.
            if (i6 < textScanner.length && i4 == 0) {
                CharSequence text = textScanner.text;
                textScanner.currentChar = text.charAt(i6);
                if (Character.isHighSurrogate(textScanner.currentChar)) {
                    int codePointAt = Character.codePointAt(text, textScanner.index);
                    int i7 = textScanner.index;
                    textScanner.index = Character.charCount(codePointAt) + i7;
                    i = Character.getDirectionality(codePointAt);
                } else {
                    textScanner.index++;
                    char c = textScanner.currentChar;
                    // Chars below 1792 use TextScanner's cached table; other chars, and surrogate
                    // pairs above, ask Character.
                    if (c < 1792) {
                        i = TextScanner.CHAR_DIRECTIONALITY[c];
                    } else {
                        i = Character.getDirectionality(c);
                    }
                }
                // A strong char at depth 0 decides at once: in "abc" the 'a' returns -1. Code 9 is
                // skipped, and 14 to 18 change the depth and the open direction.
                if (i != 0) {
                    if (i != 1 && i != 2) {
                        if (i != 9) {
                            switch (i) {
                                case 14:
                                case 15:
                                    i5++;
                                    i3 = -1;
                                    continue;
                                case 16:
                                case 17:
                                    i5++;
                                    i3 = 1;
                                    continue;
                                case 18:
                                    i5--;
                                    i3 = 0;
                                    continue;
                            }
                        } else {
                            continue;
                        }
                    } else if (i5 == 0) {
                        return 1;
                    }
                } else if (i5 == 0) {
                    return -1;
                }
                // Neutral and weak chars, and strong chars inside an embedding, record the depth;
                // at depth 0 that keeps scanning, deeper it ends the loop.
                i4 = i5;
                continue;
            } else {
                // No decisive char was found, so empty or all-neutral text returns 0.
                if (i4 == 0) {
                    return i2;
                }
                // Example: RLE then 'a' sets i5=1 and i3=1; 'a' then sets i4=1, so the result is
                // 1.
                if (i3 != 0) {
                    return i3;
                }
                // A PDF cleared i3, so walk back to the opener at depth i4; each PDF passed going
                // backward raises the depth again.
                while (textScanner.index > 0) {
                    switch (textScanner.previousDirectionality()) {
                        case 14:
                        case 15:
                            if (i4 == i5) {
                                return -1;
                            }
                            break;
                        case 16:
                        case 17:
                            if (i4 == i5) {
                                return 1;
                            }
                            break;
                        case 18:
                            i5++;
                            continue;
                        default:
                            continue;
                    }
                    i5--;
                }
                return i2;
            }
        }
    }

    /**
     * Mirror of the entry scan, walking backward from the end. i3 is the depth, raised by each PDF
     * passed; i4 is the depth of the last non-formatting char in the text.
     */
    public static int getExitDirection(CharSequence charSequence) {
        TextScanner textScanner = new TextScanner(charSequence);
        textScanner.index = textScanner.length;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        while (textScanner.index > 0) {
            byte previousDirectionality = textScanner.previousDirectionality();
            if (previousDirectionality != 0) {
                if (previousDirectionality != 1 && previousDirectionality != 2) {
                    if (previousDirectionality == 9) {
                        continue;
                    }
                    switch (previousDirectionality) {
                        case 14:
                        case 15:
                            // An opener at that depth decides: for 'x', RLE, 'a', PDF the PDF sets
                            // i3=1, 'a' sets i4=1, and then the RLE returns 1.
                            if (i4 == i3) {
                                return -1;
                            }
                            i3--;
                            continue;
                        case 16:
                        case 17:
                            if (i4 == i3) {
                                return 1;
                            }
                            i3--;
                            continue;
                        case 18:
                            i3++;
                            continue;
                        default:
                            // Neutral chars record the depth only while i4 is still 0.
                            if (i4 == 0) {
                                break;
                            }
                            continue;
                    }
                } else {
                    // A strong char at depth 0 decides: trailing spaces after "abc" are skipped
                    // and 'c' returns -1.
                    if (i3 == 0) {
                        return 1;
                    }
                    if (i4 != 0) {
                        continue;
                    }
                }
            } else {
                if (i3 == 0) {
                    return -1;
                }
                if (i4 != 0) {
                    continue;
                }
            }
            i4 = i3;
        }
        // Reaching the start without a decision gives 0.
        return i2;
    }

    /**
     * Returns null for null text. Example: LTR_INSTANCE wrapping text its heuristic judges RTL
     * yields LRM, RLE, the text, PDF, then LRM.
     */
    public final SpannableStringBuilder unicodeWrap(CharSequence charSequence, BidiHeuristicBase bidiHeuristicBase) {
        boolean addMarks;
        if (charSequence == null) {
            return null;
        }
        boolean isRtlText = bidiHeuristicBase.isRtlText(charSequence, charSequence.length());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Flag 2 enables the entry mark; the exit mark below is chosen either way.
        if ((this.flags & 2) != 0) {
            addMarks = true;
        } else {
            addMarks = false;
        }
        String rlm = RLM;
        String lrm = LRM;
        if (addMarks) {
            // The constant heuristics carry no checker, so isRtlText2 always equals isRtlText.
            if (isRtlText) {
                bidiHeuristicBase = BidiConstants.RTL;
            } else {
                bidiHeuristicBase = BidiConstants.LTR;
            }
            boolean isRtlText2 = bidiHeuristicBase.isRtlText(charSequence, charSequence.length());
            String entryMark = "";
            if (!this.isRtl && (isRtlText2 || getEntryDirection(charSequence) == 1)) {
                entryMark = lrm;
            } else if (this.isRtl && (!isRtlText2 || getEntryDirection(charSequence) == -1)) {
                entryMark = rlm;
            }
            spannableStringBuilder.append((CharSequence) entryMark);
        }
        boolean rtlContext = this.isRtl;
        if (isRtlText != rtlContext) {
            // 8235 and 8234 start an RLE or LRE embedding and 8236 is the PDF that closes it; they
            // are added only when the text direction differs from the context.
            char mark = isRtlText ? (char) 8235 : (char) 8234;
            spannableStringBuilder.append(mark);
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append((char) 8236);
        } else {
            spannableStringBuilder.append(charSequence);
        }
        if (isRtlText) {
            bidiHeuristicBase = BidiConstants.RTL;
        } else {
            bidiHeuristicBase = BidiConstants.LTR;
        }
        boolean isRtlText3 = bidiHeuristicBase.isRtlText(charSequence, charSequence.length());
        // In an RTL context RLM stays when the text is LTR or exits with -1; an LTR context gets
        // LRM when the text is RTL or exits with 1, and otherwise nothing.
        String exitMark = rlm;
        if (!rtlContext && (isRtlText3 || getExitDirection(charSequence) == 1)) {
            exitMark = lrm;
        } else if (!rtlContext || isRtlText3 && getExitDirection(charSequence) != -1) {
            exitMark = "";
        }
        spannableStringBuilder.append((CharSequence) exitMark);
        return spannableStringBuilder;
    }
}
