/*
 * Collects settings for a StaticLayout and builds it in one step. The constructor sets defaults:
 * the whole text, normal alignment, unlimited lines, no extra spacing, hyphenation frequency 1,
 * padding on and no ellipsizing. build adjusts text, end and alignment for single-line and
 * right-to-left cases, then passes everything to StaticLayout.Builder. It writes end and alignment
 * back into the fields, so they carry over to later builds.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import com.google.android.material.textfield.TextInputLayout;

public final class TextLayoutBuilder {

    public boolean rtl;
    public Layout.Alignment alignment;

    public CharSequence text;

    public int end;

    public int maxLines;

    public float lineSpacingMultiplier = 1.0f;

    public float lineSpacingExtra = 0.0f;

    public int hyphenationFrequency;

    public final TextPaint paint;

    public final int width;

    public boolean includePadding;

    public TextUtils.TruncateAt ellipsize;

    public LayoutConfigurer callback;

    
    public TextLayoutBuilder(CharSequence text,
                                             TextPaint paint,
                                             int width) {
        this.text = text;
        this.paint = paint;
        this.width = width;
        // A null text throws here; the null check in build matters only if the field is set to
        // null later.
        this.end = text.length();
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
        this.maxLines = Integer.MAX_VALUE;
        this.lineSpacingExtra = 0.0f;
        this.lineSpacingMultiplier = 1.0f;
        this.hyphenationFrequency = 1;
        this.includePadding = true;
        this.ellipsize = null;
    }

    public final StaticLayout build() {
        if (text == null) {
            text = "";
        }
        // Negative widths are clamped to 0.
        final int textWidth = Math.max(0, width);

        CharSequence text = this.text;
        if (maxLines == 1) {
            // A single line is shortened to fit the width before layout.
            text = TextUtils.ellipsize(this.text, paint, textWidth,
                    ellipsize);
        }
        // Clamps end to the possibly shorter text. For example, end 20 with text ellipsized to 12
        // chars becomes 12, and the field keeps 12.
        end = Math.min(text.length(), end);

        if (rtl) {
            if (maxLines == 1) {
                // A right-to-left single line is aligned opposite, which overwrites the alignment
                // field.
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
            }
        }

        StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0,
                end, paint, textWidth);
        builder.setAlignment(alignment);
        builder.setIncludePad(includePadding);
        builder.setTextDirection(rtl ? TextDirectionHeuristics.RTL :
                TextDirectionHeuristics.LTR);
        if (ellipsize != null) {
            builder.setEllipsize(ellipsize);
        }
        builder.setMaxLines(maxLines);
        // Spacing is passed on only when it differs from the defaults 0 and 1.
        if (lineSpacingExtra != 0.0f || lineSpacingMultiplier != 1.0f) {
            builder.setLineSpacing(lineSpacingExtra,
                    lineSpacingMultiplier);
        }
        // Hyphenation is applied only to multi-line layouts.
        if (maxLines > 1) {
            builder.setHyphenationFrequency(hyphenationFrequency);
        }
        if (callback != null) {
            // callback must be a TargetHolder whose target is a TextInputLayout that has an edit
            // text; otherwise a cast or null error is thrown.
            TextInputLayout inputLayout = (TextInputLayout) ((TargetHolder) callback).target;
            // Break strategy is copied from the target's edit text.
            builder.setBreakStrategy(inputLayout.getEditText().getBreakStrategy());
        }
        return builder.build();
    }
}
