package unnamed;

import android.content.DialogInterface;

/**
 * Kind 2: when the join-team dialog closes, the fragment drops the references to it and its
 * fields that a scan result would otherwise fill.
 */
public final class TeamDialogDismissListener implements DialogInterface.OnDismissListener {
    public final TeamFragment fragment;
    public final AlertDialog2 dialog;
    public final byte kind;

    public TeamDialogDismissListener(TeamFragment fragment, AlertDialog2 dialog, byte kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface d) {
        TeamFragment fragment = this.fragment;
        if (fragment.dialog != dialog) {
            return;
        }
        fragment.dialog = null;
        fragment.etTeamName = null;
        fragment.etAdminName = null;
        fragment.etPassword = null;
        fragment.viewDivider = null;
        fragment.viewEmpty = null;
        fragment.tvNotice = null;
        fragment.btnJoin = null;
    }
}
