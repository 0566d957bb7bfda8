/*
 * Four shared direction heuristics. LTR and RTL hold no checker, so isRtlText on them always
 * returns their fixed direction; the DEFAULT pair carry UriConverter.EMPTY as their data.
 */
package app.text.bidi;

import app.language.UriConverter;

public abstract class BidiConstants {
    public static final ConstantBidiHeuristic DEFAULT_LTR;
    public static final ConstantBidiHeuristic DEFAULT_RTL;
    public static final ConstantBidiHeuristic LTR = new ConstantBidiHeuristic(null, false);
    public static final ConstantBidiHeuristic RTL = new ConstantBidiHeuristic(null, true);

    static {
        UriConverter uriConverter;
        uriConverter = UriConverter.EMPTY;
        DEFAULT_LTR = new ConstantBidiHeuristic(uriConverter, false);
        DEFAULT_RTL = new ConstantBidiHeuristic(uriConverter, true);
    }
}
