package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * A button inside a dialog's own layout; kind 14 closes the dialog.
 */
public final class DialogButtonAction implements View.OnClickListener {
    public final Dialog dialog;
    public final byte kind;

    public DialogButtonAction(Dialog dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
