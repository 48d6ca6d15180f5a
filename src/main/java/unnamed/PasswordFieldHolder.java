package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.widget.Checkable;
import android.widget.EditText;

/**
 * A password field with a show/hide toggle: the toggle is checked while the password shows.
 */
public final class PasswordFieldHolder {
    public EditText passwordField;
    public Checkable toggle;

    public void refreshToggleState() {
        if (toggle != null && passwordField != null) {
            toggle.setChecked(!(passwordField.getTransformationMethod() instanceof PasswordTransformationMethod));
        }
    }
}
