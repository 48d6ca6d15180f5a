package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Reads the text a holder or view carries; getText gives a text view's shown text, "" when it has none;
 * extractText the same for any view ("" for one that shows no text).
 */
public interface TextExtractor {
    Object extract(Object holder);

    static String getText(TextView view) {
        CharSequence text = view.getText();
        return text == null ? "" : text.toString();
    }

    static String extractText(View view) {
        return view instanceof TextView ? getText((TextView) view) : "";
    }
}
