/*
 * Heuristic whose fallback direction is fixed when it is built; with null data isRtlText returns
 * that direction. It supplies no pool items, so obtainItem always throws
 * UnsupportedOperationException.
 */
package app.text.bidi;

import app.language.UriConverter;

import pool.PoolItem;

public final class ConstantBidiHeuristic extends BidiHeuristicBase {
    public final boolean isRtl;

    public ConstantBidiHeuristic(UriConverter uriConverter, boolean isRtl) {
        super(uriConverter, 0);
        this.isRtl = isRtl;
    }

    @Override // app.text.bidi.BidiHeuristicBase
    public final boolean isRtlDefault() {
        return this.isRtl;
    }

    // This heuristic provides no pooled items.
    @Override // app.text.bidi.BidiHeuristicBase
    public final PoolItem obtainItem() {
        throw new UnsupportedOperationException();
    }
}
