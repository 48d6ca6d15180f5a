/*
 * Value holder for text-layout settings: a paint, a direction heuristic, a break strategy and a
 * hyphenation frequency. It can be built from existing PrecomputedText.Params or from the four
 * parts. equals compares selected paint attributes instead of the TextPaint object, so distinct
 * paints set up the same way count as equal. hashCode and toString read from the same fields.
 */
package unnamed;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {
    public final TextPaint textPaint;
    public final TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;

    public TextLayoutParams(PrecomputedText.Params params) {
        this.textPaint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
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
        // The cheap int fields are compared first, so a mismatch returns before any paint getter
        // runs.
        if (this.breakStrategy != textLayoutParams.breakStrategy || this.hyphenationFrequency != textLayoutParams.hyphenationFrequency) {
            return false;
        }
        TextPaint textPaint = this.textPaint;
        TextPaint otherPaint = textLayoutParams.textPaint;
        // Compares text size, scale X, skew X, letter spacing, font feature settings (null-safe
        // through TextUtils.equals), flags, locales and elegant text height. Floats use ==, so NaN
        // never matches and 0.0 matches -0.0.
        if (textPaint.getTextSize() == otherPaint.getTextSize() && textPaint.getTextScaleX() == otherPaint.getTextScaleX() && textPaint.getTextSkewX() == otherPaint.getTextSkewX() && textPaint.getLetterSpacing() == otherPaint.getLetterSpacing() && TextUtils.equals(textPaint.getFontFeatureSettings(), otherPaint.getFontFeatureSettings()) && textPaint.getFlags() == otherPaint.getFlags() && textPaint.getTextLocales().equals(otherPaint.getTextLocales()) && textPaint.isElegantTextHeight() == otherPaint.isElegantTextHeight()) {
            // Two null typefaces match, and exactly one null typeface does not. Otherwise
            // Typeface.equals decides.
            if (textPaint.getTypeface() == null) {
                if (otherPaint.getTypeface() != null) {
                    return false;
                }
            } else if (!textPaint.getTypeface().equals(otherPaint.getTypeface())) {
                return false;
            }
            // Direction heuristics are compared by reference, not with equals.
            if (this.textDirection == textLayoutParams.textDirection) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes eleven values from the fields equals compares, leaving out font feature settings.
        // Equal objects still produce equal hashes.
        Object[] objArr = new Object[11];
        TextPaint textPaint = this.textPaint;
        objArr[0] = Float.valueOf(textPaint.getTextSize());
        objArr[1] = Float.valueOf(textPaint.getTextScaleX());
        objArr[2] = Float.valueOf(textPaint.getTextSkewX());
        objArr[3] = Float.valueOf(textPaint.getLetterSpacing());
        objArr[4] = Integer.valueOf(textPaint.getFlags());
        objArr[5] = textPaint.getTextLocales();
        objArr[6] = textPaint.getTypeface();
        objArr[7] = Boolean.valueOf(textPaint.isElegantTextHeight());
        objArr[8] = this.textDirection;
        objArr[9] = Integer.valueOf(this.breakStrategy);
        objArr[10] = Integer.valueOf(this.hyphenationFrequency);
        return Objects.hash(objArr);
    }

    @Override
    public final String toString() {
        // Prints variation settings, which equals and hashCode ignore, and leaves out font feature
        // settings and flags.
        StringBuilder sb = new StringBuilder("{");
        TextPaint textPaint = this.textPaint;
        StringBuilder sb2 = new StringBuilder("textSize=");
        sb2.append(textPaint.getTextSize());
        sb.append(sb2.toString());
        StringBuilder sb3 = new StringBuilder(", textScaleX=");
        sb3.append(textPaint.getTextScaleX());
        sb.append(sb3.toString());
        StringBuilder sb4 = new StringBuilder(", textSkewX=");
        sb4.append(textPaint.getTextSkewX());
        sb.append(sb4.toString());
        StringBuilder sb5 = new StringBuilder(", letterSpacing=");
        sb5.append(textPaint.getLetterSpacing());
        sb.append(sb5.toString());
        StringBuilder sb6 = new StringBuilder(", elegantTextHeight=");
        sb6.append(textPaint.isElegantTextHeight());
        sb.append(sb6.toString());
        StringBuilder sb7 = new StringBuilder(", textLocale=");
        sb7.append(textPaint.getTextLocales());
        sb.append(sb7.toString());
        StringBuilder sb9 = new StringBuilder(", typeface=");
        sb9.append(textPaint.getTypeface());
        sb.append(sb9.toString());
        StringBuilder sb10 = new StringBuilder(", variationSettings=");
        sb10.append(textPaint.getFontVariationSettings());
        sb.append(sb10.toString());
        StringBuilder sb11 = new StringBuilder(", textDir=");
        sb11.append(this.textDirection);
        sb.append(sb11.toString());
        StringBuilder sb12 = new StringBuilder(", breakStrategy=");
        sb12.append(this.breakStrategy);
        sb.append(sb12.toString());
        StringBuilder sb13 = new StringBuilder(", hyphenationFrequency=");
        sb13.append(this.hyphenationFrequency);
        sb.append(sb13.toString());
        sb.append("}");
        return sb.toString();
    }

    public TextLayoutParams(TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic, int i, int i2) {
        // On API 29 and above, the four values also go through PrecomputedText.Params.Builder, and
        // the built object is not kept. On every version the fields are stored as given.
        if (Build.VERSION.SDK_INT >= 29) {
            new PrecomputedText.Params.Builder(textPaint).setBreakStrategy(i).setHyphenationFrequency(i2).setTextDirection(textDirectionHeuristic).build();
        }
        this.textPaint = textPaint;
        this.textDirection = textDirectionHeuristic;
        this.breakStrategy = i;
        this.hyphenationFrequency = i2;
    }
}
