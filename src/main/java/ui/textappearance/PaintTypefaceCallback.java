/*
 * Keeps a TextPaint in step with a fetched typeface: applyFontToPaint hands one of these to
 * fetchFont, so a delivered typeface restyles the paint before the outer callback hears of it.
 */
package ui.textappearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * {@link com.bumptech.glide.d_2} that wraps a call to {@link TextAppearance#applyTypefaceToPaint(Context ,
 * TextPaint , Typeface)} before delegating to the wrapped {@link com.bumptech.glide.d_2}.
 */
public final class PaintTypefaceCallback extends com.bumptech.glide.d_2 {

    public final TextAppearance textAppearance;
    public final Context context;
    public final TextPaint paint;
    public final com.bumptech.glide.d_2 callback;

    public PaintTypefaceCallback(
            TextAppearance textAppearance,
            Context context,
            TextPaint paint,
            com.bumptech.glide.d_2 callback) {
        super(null);
        this.textAppearance = textAppearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public void N(Typeface resultTypeface , boolean fontWasRetrievedSync) {
        // The paint is updated first, so the wrapped callback already sees a paint using the new
        // face.
        textAppearance.applyTypefaceToPaint(context, paint, resultTypeface);
        callback.N(resultTypeface, fontWasRetrievedSync);
    }

    @Override
    public void M(int reason) {
        // A failure leaves the paint on the typeface applied earlier and only passes the reason
        // on.
        callback.M(reason);
    }
}
