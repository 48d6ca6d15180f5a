package unnamed;

import android.view.View;
import android.widget.EditText;

/**
 * A text field with a clear button: the button shows only while the field holds text.
 */
public final class InputFieldHolder {
    public EditText editText;
    public View clearButton;

    public void refreshState() {
        if (clearButton != null && editText != null) {
            clearButton.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
