package unnamed;

import android.content.DialogInterface;

/**
 * The team tab's dialog buttons, chosen by kind: 5 cancels the running sync (as backing out of
 * the progress dialog does), 6 confirms leaving the team, 8 confirms deleting it (an admin is asked
 * once more, others are told only an admin may); other kinds close their dialog.
 */
public final class ConfirmListener implements DialogInterface.OnClickListener {
    public final TeamFragment fragment;
    public final byte kind;

    public ConfirmListener(TeamFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        TeamFragment fragment = this.fragment;
        switch (kind) {
            case 5:
                new SyncCancelListener(fragment).onCancel(dialog);
                return;
            case 6:
                TeamFragment.runInBackground(new TeamActionRunnable(fragment, (byte) 9));
                return;
            case 8:
                TeamFragment.runInBackground(new TeamActionRunnable(fragment, (byte) 4));
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
