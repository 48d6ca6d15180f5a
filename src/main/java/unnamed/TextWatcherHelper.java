/*
 * Listens to edits in a team dialog's fields and, after each change, sets whether that dialog's
 * main button can be pressed. Only afterTextChanged acts; the other two callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Re-checks a team dialog's four fields on each edit: kind 0 the invite dialog (its confirm button
 * needs a valid inviter name), kind 1 the create-team dialog.
 */
public final class TextWatcherHelper implements TextWatcher {
    public final TeamFragment fragment;
    public final EditText first;
    public final EditText second;
    public final EditText third;
    public final EditText fourth;
    public final byte kind;

    public TextWatcherHelper(TeamFragment fragment, EditText first, EditText second, EditText third, EditText fourth, byte kind) {
        this.fragment = fragment;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    /**
     * Runs after every edit in any field the watcher is attached to, so the button state always
     * follows the latest text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            case 0:
                // The invite button may not exist yet, so it is checked for null. Only the first
                // field's trimmed text decides whether the button is on.
                if (fragment.btnInvite != null) {
                    fragment.btnInvite.setEnabled(TeamFragment.isValidName(CommonUtils.getTrimmedText(first)));
                }
                return;
            // Kind 1 and any other kind pass all four fields and the create button to the
            // fragment, which decides whether the button is on.
            default:
                fragment.validateInputs(first, second, third, fourth, fragment.btnCreate);
        }
    }
}
