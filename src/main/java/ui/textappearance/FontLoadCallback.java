/*
 * Carries a font load result back into a TextAppearance: either outcome sets fontLoaded, so later
 * getFont calls return the cached typeface, and then the delegate hears of it.
 */
package ui.textappearance;

import android.graphics.Typeface;

public final class FontLoadCallback extends com.bumptech.glide.c_2 {

    public final TextAppearance textAppearance;
    public final com.bumptech.glide.d_2 delegate;

    public FontLoadCallback(TextAppearance textAppearance
            , com.bumptech.glide.d_2 delegate) {
        super(0);
        this.textAppearance = textAppearance;
        this.delegate = delegate;
    }

    @Override
    public void n0(int reason) {
        textAppearance.fontLoaded = true;
        delegate.M(reason);
    }

    @Override
    public void o0(Typeface typeface) {
        // The loaded face gets the appearance's textStyle before caching, and the delegate is told
        // false because the font did not arrive synchronously.
        textAppearance.typeface = Typeface.create(typeface, textAppearance.textStyle);
        textAppearance.fontLoaded = true;
        delegate.N(textAppearance.typeface, false);
    }

}
