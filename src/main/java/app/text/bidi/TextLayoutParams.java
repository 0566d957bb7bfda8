/*
 * Value object for the settings that shape text layout: a TextPaint, a direction heuristic, a
 * break strategy and a hyphenation frequency. It is built from those parts or copied from a
 * PrecomputedText.Params. equals and hashCode read the stored paint's attributes at call time, so
 * changing that paint after the object has been used as a map key changes how it matches. Several
 * checks depend on the running API level.
 */
package app.text.bidi;

import android.graphics.Typeface;
import android.os.Build;
import android.os.LocaleList;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import app.arch.core.ApiHelper;

import util.HashUtils;

public final class TextLayoutParams {
    public final int breakStrategy;
    public final TextDirectionHeuristic direction;
    public final int hyphenationFrequency;
    public final TextPaint paint;

    public TextLayoutParams(TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic, int breakStrategy, int hyphenationFrequency) {
        // On API 29 and above the values also go through a PrecomputedText.Params builder; the
        // built object is not kept, so only the fields below hold state.
        if (Build.VERSION.SDK_INT >= 29) {
            ApiHelper.ensureInitialized();
            ApiHelper.buildParams(ApiHelper.createParamsBuilder(textPaint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDirectionHeuristic));
        }
        this.paint = textPaint;
        this.direction = textDirectionHeuristic;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextLayoutParams)) {
            return false;
        }
        TextLayoutParams textLayoutParams = (TextLayoutParams) obj;
        // Below API 23, break strategy and hyphenation frequency play no part in the comparison.
        if (Build.VERSION.SDK_INT >= 23 && (this.breakStrategy != textLayoutParams.breakStrategy || this.hyphenationFrequency != textLayoutParams.hyphenationFrequency)) {
            return false;
        }
        TextPaint textPaint = this.paint;
        // Paint attributes are compared by value; font feature strings go through
        // TextUtils.equals, so two nulls match.
        if (textPaint.getTextSize() != textLayoutParams.paint.getTextSize() || textPaint.getTextScaleX() != textLayoutParams.paint.getTextScaleX() || textPaint.getTextSkewX() != textLayoutParams.paint.getTextSkewX() || textPaint.getLetterSpacing() != textLayoutParams.paint.getLetterSpacing() || !TextUtils.equals(textPaint.getFontFeatureSettings(), textLayoutParams.paint.getFontFeatureSettings()) || textPaint.getFlags() != textLayoutParams.paint.getFlags()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList textLocales = textPaint.getTextLocales();
            // On API 24 and above, a false from m_2.B for the two locale lists makes the objects
            // unequal; older versions compare the single text locale with equals.
            if (!com.vungle.ads.internal.network.m_2.B(textLayoutParams.paint.getTextLocales(), textLocales)) {
                return false;
            }
        } else if (!textPaint.getTextLocale().equals(textLayoutParams.paint.getTextLocale())) {
            return false;
        }
        TextPaint otherPaint = textLayoutParams.paint;
        boolean sameTypeface;
        // Typefaces match when both are null or when equals says so.
        if (textPaint.getTypeface() == null) {
            sameTypeface = otherPaint.getTypeface() == null;
        } else {
            sameTypeface = textPaint.getTypeface().equals(otherPaint.getTypeface());
        }
        if (!sameTypeface) {
            return false;
        }
        // Direction heuristics are compared by identity.
        return this.direction == textLayoutParams.direction;
    }

    @Override
    public final int hashCode() {
        // Hashes the paint fields that equals compares, except the font features, plus elegant
        // text height, then the direction, break strategy and hyphenation frequency; API 24 and
        // above uses the locale list, older versions the single locale.
        if (Build.VERSION.SDK_INT >= 24) {
            TextPaint textPaint = this.paint;
            float textSize = textPaint.getTextSize();
            float textScaleX = textPaint.getTextScaleX();
            float textSkewX = textPaint.getTextSkewX();
            float letterSpacing = textPaint.getLetterSpacing();
            int flags = textPaint.getFlags();
            LocaleList textLocales = textPaint.getTextLocales();
            Typeface typeface = textPaint.getTypeface();
            boolean isElegantTextHeight = textPaint.isElegantTextHeight();
            return HashUtils.hash(textSize, textScaleX, textSkewX, letterSpacing, flags, textLocales, typeface, isElegantTextHeight, this.direction, this.breakStrategy, this.hyphenationFrequency);
        }
        TextPaint textPaint = this.paint;
        return HashUtils.hash(textPaint.getTextSize(), textPaint.getTextScaleX(), textPaint.getTextSkewX(), textPaint.getLetterSpacing(), textPaint.getFlags(), textPaint.getTextLocale(), textPaint.getTypeface(), textPaint.isElegantTextHeight(), this.direction, this.breakStrategy, this.hyphenationFrequency);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("{");
        TextPaint textPaint = this.paint;
        sb.append("textSize=" + textPaint.getTextSize());
        sb.append(", textScaleX=" + textPaint.getTextScaleX());
        sb.append(", textSkewX=" + textPaint.getTextSkewX());
        sb.append(", letterSpacing=" + textPaint.getLetterSpacing());
        boolean isElegantTextHeight = textPaint.isElegantTextHeight();
        sb.append(", elegantTextHeight=" + isElegantTextHeight);
        if (Build.VERSION.SDK_INT >= 24) {
            sb.append(", textLocale=" + textPaint.getTextLocales());
        } else {
            sb.append(", textLocale=" + textPaint.getTextLocale());
        }
        sb.append(", typeface=" + textPaint.getTypeface());
        // Font variation settings appear only on API 26 and above, and equals does not compare
        // them.
        if (Build.VERSION.SDK_INT >= 26) {
            sb.append(", variationSettings=" + textPaint.getFontVariationSettings());
        }
        sb.append(", textDir=" + this.direction);
        sb.append(", breakStrategy=" + this.breakStrategy);
        sb.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Copies each value from the platform Params with no API check, so it only works where
     * PrecomputedText exists.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        this.paint = params.getTextPaint();
        this.direction = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }
}
