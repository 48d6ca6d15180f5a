/*
 * Runnable that sets an error string on an EditText and puts the team fragment's create button
 * back to its idle text and enabled state. The kind byte chooses which error resource appears; the
 * button reset is the same either way.
 */
package unnamed;

import android.widget.EditText;
import android.widget.TextView;

public final class EditErrorTask implements Runnable {
    public final byte kind;
    public final TeamFragment fragment;
    public final EditText input;

    public EditErrorTask(TeamFragment fragment, EditText input, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public final void run() {
        byte kind;
        kind = this.kind;
        TeamFragment fragment = this.fragment;
        // Held as TextView because setError is declared there; the object is still the EditText
        // passed in.
        TextView view = this.input;
        // Show the error on the input and re-enable the create button
        switch (kind) {
            // Cases match by value: kind 0 picks the other error resource, and every other value
            // lands here.
            default:
                view.setError(fragment.getString(2131888336));
                fragment.btnCreate.setText(fragment.getString(2131888317));
                fragment.btnCreate.setEnabled(true);
                break;
            case 0:
                view.setError(fragment.getString(2131888424));
                fragment.btnCreate.setText(fragment.getString(2131888317));
                fragment.btnCreate.setEnabled(true);
        }

    }
}
