/*
 * Static helpers that fit a TextView's padding and line spacing to its font metrics, wrap
 * action-mode callbacks below API 28, and gather text layout parameters. The first-baseline and
 * layout-parameter helpers hand off to ApiCompat on API 28 and above, and otherwise compute from
 * the paint. The last-baseline and line-height helpers always compute. Each sizing helper first
 * rejects negative values through Checks.
 */
package unnamed;

import android.icu.text.DecimalFormatSymbols;
import android.os.Build;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.method.PasswordTransformationMethod;
import android.view.ActionMode;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Font/text helper for compat text.
 */
public abstract class TextCompat {

    /**
     * Applies the {@code firstBaselineToTopHeight} attribute.
     *
     * @param textView TextView to set the baseline attributes
     * @param firstBaselineToTopHeight distance between the top of the view and the first line of text
     */
    public static void setFirstBaselineToTopHeight(
            TextView textView, int firstBaselineToTopHeight) {
        Checks.requireNonNegative(firstBaselineToTopHeight);

        if (Build.VERSION.SDK_INT >= 28) {
            ApiCompat.setFirstBaselineToTopHeight(textView, firstBaselineToTopHeight);
        } else {
            android.graphics.Paint.FontMetricsInt fontMetrics = textView.getPaint().getFontMetricsInt();
            int expectedDistance;
            // Font metric top and ascent are negative offsets above the baseline, so top is used
            // when font padding is on and ascent when it is off.
            if (textView.getIncludeFontPadding()) {
                expectedDistance = fontMetrics.top;
            } else {
                expectedDistance = fontMetrics.ascent;
            }

            // Padding changes only when the request exceeds that distance: with ascent -20, a
            // request of 24 sets top padding to 4, while 15 leaves it unchanged.
            if (firstBaselineToTopHeight > Math.abs(expectedDistance)) {
                textView.setPadding(
                        textView.getPaddingLeft(),
                        firstBaselineToTopHeight + expectedDistance,
                        textView.getPaddingRight(),
                        textView.getPaddingBottom());
            }
        }
    }

    /**
     * Applies the {@code lastBaselineToBottomHeight} attribute.
     *
     * @param textView TextView to set the baseline attributes
     * @param lastBaselineToBottomHeight distance between the bottom of the view and the last line of text
     */
    public static void setLastBaselineToBottomHeight(
            TextView textView, int lastBaselineToBottomHeight) {
        Checks.requireNonNegative(lastBaselineToBottomHeight);

        android.graphics.Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();

        int expectedDistance;
        if (textView.getIncludeFontPadding()) {
            expectedDistance = fontMetricsInt.bottom;
        } else {
            expectedDistance = fontMetricsInt.descent;
        }

        // Bottom and descent lie below the baseline and are positive: with descent 5, a request of
        // 12 sets bottom padding to 7, while 5 or less leaves it unchanged.
        if (lastBaselineToBottomHeight > Math.abs(expectedDistance)) {
            textView.setPadding(
                    textView.getPaddingLeft(),
                    textView.getPaddingTop(),
                    textView.getPaddingRight(),
                    lastBaselineToBottomHeight - expectedDistance);
        }
    }

    /**
     * Applies the line height attribute to the given TextView.
     *
     * @param textView TextView to set the line height on.
     * @param lineHeight A dimension to set as the line height.
     */
    public static void setLineHeight(
            TextView textView, int lineHeight) {
        Checks.requireNonNegative(lineHeight);
        // getFontMetricsInt(null) returns the font's recommended line spacing. With 20 and a
        // requested height of 24, 4 pixels of extra spacing are added at multiplier 1; a smaller
        // request gives negative extra spacing.
        int lineSpacingExtra = textView.getPaint().getFontMetricsInt(null);
        if (lineHeight != lineSpacingExtra) {
            textView.setLineSpacing(lineHeight - lineSpacingExtra, 1f);
        }
    }

    /**
     * Wraps a TextView action mode callback on API levels below 28.
     */
    public static ActionMode.Callback wrapCallback(ActionMode.Callback callback, TextView textView) {
        // Null callbacks, already wrapped callbacks and any callback on API 28+ come back
        // unchanged, so wrappers never nest.
        if (Build.VERSION.SDK_INT >= 28 || callback instanceof ActionModeCallbackWrapper || callback == null) {
            return callback;
        } else {
            return new ActionModeCallbackWrapper(callback, textView);
        }
    }

    /**
     * Unwraps the given callback if wrapped by {@link #wrapCallback(ActionMode.Callback, TextView)}.
     */
    public static ActionMode.Callback unwrapCallback(ActionMode.Callback callback)
    {
        if (!(callback instanceof ActionModeCallbackWrapper)) return callback;

        return ((ActionModeCallbackWrapper) callback).wrapped;
    }

    public static TextLayoutParams buildTextParams(AppCompatTextView textView)
    {
        if (Build.VERSION.SDK_INT >= 28) {
            return new TextLayoutParams(
                    ApiCompat.getTextMetricsParams(textView));
        }
        // The paint is copied, so the returned parameters do not share the view's TextPaint
        // object.
        TextPaint newTextPaint = new TextPaint(textView.getPaint());
        // FIRSTSTRONG_LTR is the starting direction and stays in place when the text direction is
        // 6.
        TextDirectionHeuristic textDir = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        int breakStrategy = textView.getBreakStrategy();
        int hyphenationFrequency = textView.getHyphenationFrequency();
        // Password fields always lay out left to right.
        if (textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
            textDir = TextDirectionHeuristics.LTR;
        } else if (Build.VERSION.SDK_INT < 28 || (textView.getInputType() & 15) != 3) {
            boolean isRtl;
            if (textView.getLayoutDirection() == 1) {
                isRtl = true;
            } else {
                isRtl = false;
            }
            // The cases follow View's text-direction constants: 2 any-RTL, 3 LTR, 4 RTL, 5 locale,
            // 7 first-strong RTL.
            switch (textView.getTextDirection()) {
                case 2:
                    textDir = TextDirectionHeuristics.ANYRTL_LTR;
                    break;
                case 3:
                    textDir = TextDirectionHeuristics.LTR;
                    break;
                case 4:
                    textDir = TextDirectionHeuristics.RTL;
                    break;
                case 5:
                    textDir = TextDirectionHeuristics.LOCALE;
                    break;
                case 6:
                    break;
                case 7:
                    textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                    break;
                // Any other direction, such as first-strong or inherited, picks first-strong RTL
                // only when the layout direction is 1, right to left.
                default:
                    if (isRtl) {
                        textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                        break;
                    }
                    break;
            }
        } else {
            // The first digit string of the locale decides: directionality 1 or 2, right-to-left
            // or Arabic, gives RTL, and anything else gives LTR.
            byte directionality = Character.getDirectionality(ApiCompat.getDigitStrings(DecimalFormatSymbols.getInstance(textView.getTextLocale()))[0].codePointAt(0));
            if (directionality == 1 || directionality == 2) {
                textDir = TextDirectionHeuristics.RTL;
            } else {
                textDir = TextDirectionHeuristics.LTR;
            }
        }
        return new TextLayoutParams(newTextPaint, textDir, breakStrategy, hyphenationFrequency);
    }
}
