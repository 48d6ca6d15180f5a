package unnamed;

import android.app.Dialog;

/**
 * Closes a dialog once the cloud call it started has succeeded (kind 0 the webhook unbind, kind 1
 * the webhook save).
 */
public final class CompletionAction implements Runnable {
    public final Dialog dialog;
    public final byte kind;

    public CompletionAction(Dialog dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
