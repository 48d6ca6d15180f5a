package unnamed;

import android.widget.TextView;

/**
 * Reads the text a holder or view carries; getText gives a text view's shown text, "" when it has none.
 */
public interface TextExtractor {
    Object extract(Object holder);

    static String getText(TextView view) {
        CharSequence text = view.getText();
        return text == null ? "" : text.toString();
    }
}
