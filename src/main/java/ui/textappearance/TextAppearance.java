package ui.textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import fonts.FontResources;

import app.concurrent.ConnectionUtils;

import resources.ResourcesLoader;

import styleables.Styleables;

/**
 * Typography read from a text-appearance style. The typeface is resolved lazily and cached in
 * typeface. fontLoaded records that a load was attempted, even a failed one.
 */
public final class TextAppearance {

    public final float shadowRadius;
    public final float shadowDx;
    public final float shadowDy;
    public final int textStyle;
    public float textSize;
    public final int fontFamilyIndex   ;
    public ColorStateList textColor;
    public final ColorStateList textColorLink;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public final String fontFamily;
    public Typeface typeface;
    public boolean fontLoaded = false;
    public final int fontResourceId;

    public TextAppearance(Context context
            , int id) {

        TypedArray array = context.obtainStyledAttributes(id, Styleables.TEXT_APPEARANCE);
        this.textSize = array.getDimension(0, 0f);
        this.textColor = ResourcesLoader.getColorStateList(context, array, 3);
        ResourcesLoader.getColorStateList(context, array, 4);
        ResourcesLoader.getColorStateList(context, array, 5);
        this.textStyle  = array.getInt(2, 0);
        this.fontFamilyIndex =
                array.getInt(1, 1);
        // Index 12 takes precedence over 10 when both are set. The chosen index supplies both the
        // resource ID and the family name.
        int fontFamilyId = array.hasValue(12)
                ? 12
                : 10;
        // 0 means there is no font resource.
        this.fontResourceId = array.getResourceId(fontFamilyId, 0);
        this.fontFamily = array.getString(fontFamilyId);
        array.getBoolean(14, false);
        this.textColorLink = ResourcesLoader.getColorStateList(context, array, 6);
        this.shadowRadius = array.getFloat(9, 0f);
        this.shadowDx = array.getFloat(7, 0f);
        this.shadowDy = array.getFloat(8, 0f);
        array.recycle();

        array = context.obtainStyledAttributes(id, Styleables.LETTER_SPACING);
        this.hasLetterSpacing = array.hasValue(0);
        this.letterSpacing = array.getFloat(0, 0);
        array.recycle();
    }

    /**
     * Create and save a {@link Typeface} that uses the properties of this {@link TextAppearance} to
     * style the typeface.
     *
     */
    public void ensureTypeface() {
        // A named family wins over fontFamilyIndex. The fallback below runs only if no family name
        // gave a typeface.
        if (typeface == null && fontFamily != null) {
            typeface = Typeface.create(fontFamily, textStyle);
        }

        if (typeface == null) {
            // 1 (also the attribute default) selects sans serif, 2 serif and 3 monospace. Any
            // other value gives Typeface.DEFAULT. textStyle is applied afterwards.
            switch (fontFamilyIndex) {
                case 1: typeface = Typeface.SANS_SERIF;
                    break;
                case 2: typeface = Typeface.SERIF;
                    break;
                case 3:  typeface = Typeface.MONOSPACE;
                    break;
                default: typeface = Typeface.DEFAULT;
            }
            typeface = Typeface.create(typeface, textStyle);
        }
    }

    /**
     * Returns the font for the given context. If the font load has already been attempted, return
     * the fetched typeface.
     *
     * <p>The method will also cache the Typeface so the same object can be returned in subsequent
     * calls.
     */
    public Typeface getFont(Context context) {
        // Once an attempt has been made, the cached result is returned, even if it is only the
        // fallback.
        if (fontLoaded) {
            return typeface;
        }

        // A restricted context skips loading and goes straight to the fallback.
        if (!context.isRestricted()) {
            try {
                Typeface retrievedFont = FontResources.getFont(fontResourceId, context);
                typeface = retrievedFont;
                if (typeface != null) {
                    typeface = Typeface.create(typeface, textStyle);
                }
            } catch (Resources.NotFoundException | UnsupportedOperationException e) {
                // Falls back to the default typeface below.
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + fontFamily,    e);
            }
        }
        // This changes nothing after a successful load, because typeface is then non-null. Either
        // way fontLoaded ends true, so getFont tries loading at most once.
        ensureTypeface();
        fontLoaded = true;
        return typeface;
    }

    /**
     * Fetch a {@link Typeface} for the given context and calls the appropriate {@link
     * com.bumptech.glide.d_2} method when done. If the font load has already been attempted, call
     * the delegate with the resulting Typeface.
     */
    public void fetchFont(Context context, com.bumptech.glide.d_2 callback) {
        // When the resource resolves here, getFont loads it and sets fontLoaded. The callback then
        // fires at once with true as its second argument.
        if (hasFontResource(context)) {
            getFont(context);
        } else {
            ensureTypeface();
        }

        // No font resource.
        if (fontResourceId == 0) {
            fontLoaded = true;
        }

        if (fontLoaded) {
            callback.N(typeface, true);
            return;
        }

        try {
            com.bumptech.glide.c_2 fontCallback = new FontLoadCallback(this, callback);
            // A restricted context hands -4 to fontCallback.h and returns without loading.
            if (context.isRestricted()) {
                fontCallback.h(-4);
                return;
            }
            FontResources.loadFont(
                    context,
                    fontResourceId,
                    new TypedValue(),
                    0,
                    fontCallback,
                    false,
                    false);
        } catch (Resources.NotFoundException e) {
            // Both failure paths mark the attempt finished, so later calls answer at once instead
            // of loading again.
            fontLoaded = true;
            callback.M(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + fontFamily, e);
            fontLoaded = true;
            callback.M(-3);
        }
    }

    /**
     * Returns {@code true} if {@link #fontResourceId} is a font resource ID.
     */
    public boolean hasFontResource(Context context) {
        if (fontResourceId == 0) {
            return false;
        }
        if (context.isRestricted()) {
            return false;
        }
        // Loads with no callback. Only a non-null Typeface counts, so a resource that cannot be
        // produced here gives false.
        Typeface font = FontResources.loadFont(
                context,
                fontResourceId,
                new TypedValue(),
                0,
                null,
                false,
                true);
        return font != null;
    }

    /**
     * Updates a TextPaint to be have the typography and color attributes specified by this {@link
     * TextAppearance}.
     */
    public void applyToPaint(Context context, TextPaint textPaint,
            com.bumptech.glide.d_2 callback) {
        applyFontToPaint(context, textPaint, callback);

        // A missing text color falls back to black. A missing textColorLink, used for the shadow,
        // falls back to transparent. Both colors follow textPaint.drawableState.
        ColorStateList textColor = this.textColor;
        textPaint.setColor(
                textColor != null
                        ? textColor.getColorForState(textPaint.drawableState, textColor.getDefaultColor())
                        : Color.BLACK);
        float shadowRadius = this.shadowRadius;
        float shadowDx = this.shadowDx;
        float shadowDy = this.shadowDy;
        ColorStateList shadowColor = this.textColorLink;
        textPaint.setShadowLayer(
                shadowRadius,
                shadowDx,
                shadowDy,
                shadowColor != null
                        ? shadowColor.getColorForState(textPaint.drawableState, shadowColor.getDefaultColor())
                        : Color.TRANSPARENT);
    }

    /**
     * Updates a TextPaint to be have the typography attributes specified by this {@link
     * TextAppearance}.
     */
    public void applyFontToPaint(Context context, TextPaint textPaint,
            com.bumptech.glide.d_2 callback) {
        // If the font resource resolves, the paint gets the loaded font right away and callback is
        // never called. Otherwise the paint gets the fallback now and is set again when fetchFont
        // reports.
        if (hasFontResource(context)) {
            applyTypefaceToPaint(context, textPaint, getFont(context));
        } else {
            ensureTypeface();
            applyTypefaceToPaint(context, textPaint, typeface);
            fetchFont(context, new PaintTypefaceCallback(this, context, textPaint, callback));
        }
    }

    /**
     * Updates a TextPaint to be have the typography attributes specified by this {@link
     * TextAppearance} using the specified {@link Typeface}
     */
    public void applyTypefaceToPaint(Context context, TextPaint paint,
            Typeface applyTypeface) {
        // A null result from adjustTypeface keeps the given typeface.
        Typeface adjustedTypeface =
                ConnectionUtils.adjustTypeface(context.getResources().getConfiguration(), applyTypeface);
        if (adjustedTypeface != null) {
            applyTypeface = adjustedTypeface;
        }
        paint.setTypeface(applyTypeface);

        // Style bits that the typeface lacks are synthesized. Example: textStyle BOLD_ITALIC (3)
        // on a plain typeface (0) gives fake 3, so bold is faked and skew is -0.25. On a bold
        // typeface fake is 2, so only the skew is set.
        int fake = textStyle & ~applyTypeface.getStyle();
        paint.setFakeBoldText((fake & Typeface.BOLD) != 0);
        paint.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25f : 0);
        paint.setTextSize(textSize);
        // The paint's letter spacing is left as it is unless the style sets it.
        if (!hasLetterSpacing) {
            return;
        }
        paint.setLetterSpacing(letterSpacing);
    }
}
