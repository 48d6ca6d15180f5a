package unnamed;

import android.view.View;

/**
 * A button of a team screen dialog, chosen by kind: kind 0 confirms removing the user from the
 * current team, closing the dialog and running the removal in the background.
 */
public final class TeamDialogClickListener implements View.OnClickListener {
    public final TeamFragment fragment;
    public final AlertDialog2 dialog;
    public final byte kind;

    public TeamDialogClickListener(TeamFragment fragment, AlertDialog2 dialog, byte kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        TeamFragment.runInBackground(new TeamActionRunnable(this.fragment, (byte) 9));
    }
}
