/*
 * Pushes a typeface into the TextLayoutHelper held in fontRequestHandler.c, unless suppressed is
 * set, and refreshes the layout only when setTypeface reports true.
 */
package ui.textappearance;

import android.graphics.Typeface;

import com.bumptech.glide.manager.m_2;

import ui.text.TextLayoutHelper;

public final class TypefaceCallback extends com.bumptech.glide.d_2 {

    public final Typeface typeface;
    /**
     * When true, both callbacks do nothing; no code in this class sets it.
     */
    public boolean suppressed;

    public final m_2 fontRequestHandler;

    public TypefaceCallback(m_2 fontRequestHandler  , Typeface typeface) {
        super(null);
        this.typeface = typeface;
        this.fontRequestHandler = fontRequestHandler;
    }

    @Override
    public void N(Typeface typeface ,
            boolean fontWasSynchronouslyRetrieved) {
        if (!suppressed) {
            TextLayoutHelper contract = (TextLayoutHelper)fontRequestHandler.c;
            if(contract.setTypeface(typeface))
                contract.refresh(false);
        }
    }

    @Override
    public void M(int reason) {
        // On failure, the typeface given at construction is applied instead of a fetched one.
        if (!suppressed) {
            TextLayoutHelper contract = (TextLayoutHelper)fontRequestHandler.c;
            if(contract.setTypeface(typeface))
                contract.refresh(false);
        }
    }
}
