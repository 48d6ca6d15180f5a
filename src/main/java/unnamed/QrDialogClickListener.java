/*
 * Handles clicks on the invite dialog's buttons. Kind 1 dismisses the dialog; any other kind
 * copies the invite code shown in the fragment to the system clipboard and shows a message.
 */
package unnamed;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

/**
 * Buttons of the team invite dialog: kind 1 closes it, kind 2 copies the invite code.
 */
public final class QrDialogClickListener implements View.OnClickListener {
    public final TeamFragment fragment;
    public final Dialog dialog;
    public final byte kind;

    public QrDialogClickListener(TeamFragment fragment, Dialog dialog, byte kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Every kind other than 1 goes on to the copy path below.
        if (this.kind == 1) {
            this.dialog.dismiss();
            return;
        }
        // The clipboard service is looked up through the clicked view's context.
        Context context = view.getContext();
        CharSequence code = this.fragment.tvInviteCode.getText();
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(this.fragment.getString(2131888308), code));
        this.fragment.showMessage(this.fragment.getString(2131888398));
    }
}
