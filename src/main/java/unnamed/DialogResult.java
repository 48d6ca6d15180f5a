package unnamed;

import android.app.Dialog;

/**
 * The retail entry screen and the product choice dialog a picked product is returned to.
 */
public final class DialogResult {
    public final ExpenseEntryFragment fragment;
    public final Dialog dialog;

    public DialogResult(ExpenseEntryFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
