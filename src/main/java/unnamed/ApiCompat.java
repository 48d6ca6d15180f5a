/*
 * Static wrappers over TextView and DecimalFormatSymbols methods that exist only from API 28.
 * Callers must check the SDK level first, because the methods are absent on older devices.
 */
package unnamed;

import android.icu.text.DecimalFormatSymbols;
import android.text.PrecomputedText;
import android.widget.TextView;

/**
 * The text calls that exist from API 28 on.
 */
public final class ApiCompat {
    private ApiCompat() {
    }

    public static void setFirstBaselineToTopHeight(TextView textView, int firstBaselineToTopHeight) {
        textView.setFirstBaselineToTopHeight(firstBaselineToTopHeight);
    }

    public static PrecomputedText.Params getTextMetricsParams(TextView textView) {
        return textView.getTextMetricsParams();
    }

    public static String[] getDigitStrings(DecimalFormatSymbols symbols) {
        return symbols.getDigitStrings();
    }
}
