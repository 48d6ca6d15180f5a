/*
 * On a click, shows a warning dialog with a password field. Confirming takes the trimmed password,
 * dismisses the dialog this listener was made for, shows a loading dialog and hands the host, user
 * id and password to a background TaskRunnable5 of kind 11. Cancelling leaves the first dialog
 * open.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import cn.ixmetec.hxhapp.R;

/**
 * The force-reset link of the team's admin settings dialog (kind 0): asks for the admin password,
 * then deletes the team account on the server and clears the team's local data in the background.
 */
public final class ResetDataClickListener implements View.OnClickListener {
    public final TeamFragment host;
    public final AlertDialog2 dialog;
    public final String userId;
    public final byte kind;

    public ResetDataClickListener(TeamFragment host, AlertDialog2 dialog, String userId, byte kind) {
        this.host = host;
        this.dialog = dialog;
        this.userId = userId;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        TeamFragment host = this.host;
        Context context = host.getContext();
        // A null context ends the click with no dialog shown.
        if (context == null) {
            return;
        }
        EditText passwordInput = host.createInput(context, host.getString(R.string.prefs_password), true);
        AlertBuilder builder = new AlertBuilder(context, R.style.CustomAlertDialogWarning);
        ((AlertParams) builder.params).title = host.getString(R.string.force_reset_data);
        ((AlertParams) builder.params).message = host.getString(R.string.force_reset_data_confirm);
        builder.setView(passwordInput);
        builder.setPositiveButton(host.getString(R.string.confirm), (confirmDialog, which) -> {
            // The password is captured as a plain string here, so the background task gets a value
            // and not the input view.
            String password = CommonUtils.getTrimmedText(passwordInput);
            this.dialog.dismiss();
            host.showLoadingDialog(host.getString(R.string.force_reset_data));
            // The loading dialog is shown before the work is queued, so it is already visible when
            // the background task starts.
            TeamFragment.runInBackground(new TaskRunnable5(host, this.userId, (Object) password, (byte) 11));
        });
        builder.setNegativeButton(host.getString(R.string.action_cancel), null);
        AlertDialog2 confirm = builder.create();
        confirm.show();
        // Button styling runs only after the dialog has been shown.
        host.styleDialogButtons(confirm);
    }
}
