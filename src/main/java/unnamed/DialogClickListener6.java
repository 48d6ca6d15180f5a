/*
 * Turns a dialog button press into one of three TeamFragment actions, chosen by the kind byte
 * fixed at construction. Kind 0 clears the pending round and kind 1 shows the round cleanup
 * confirmation, each receiving the stored Runnable. Any other kind runs that Runnable directly.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ixmetec.hxhapp.parse.ParseSyncManager;

public final class DialogClickListener6 implements DialogInterface.OnClickListener {
    public final byte kind;
    public final TeamFragment fragment;
    public final Runnable action;

    public DialogClickListener6(TeamFragment teamFragment, Runnable runnable, byte b) {
        this.kind = b;
        this.fragment = teamFragment;
        this.action = runnable;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Runnable runnable = this.action;
        TeamFragment teamFragment = this.fragment;
        // Only the exact values 0 and 1 have their own branch; every other byte, negatives
        // included, falls to the default path.
        switch (this.kind) {
            case 0:
                teamFragment.clearPendingRound(runnable, 0L);
                return;
            case 1:
                teamFragment.showRoundCleanupConfirm(runnable, 0);
                return;
            default:
                // In the default case the action always runs, whether or not the fragment has a context.
                if (teamFragment.getContext() != null) {
                    ParseSyncManager.getInstance(teamFragment.getContext()).getClass();
                }
                runnable.run();
                return;
        }
    }
}
