package unnamed;

import android.content.DialogInterface;

import cn.ixmetec.hxhapp.parse.ParseSyncManager;

public final class SyncCancelListener implements DialogInterface.OnCancelListener {
    public final TeamFragment fragment;

    public SyncCancelListener(TeamFragment teamFragment) {
        this.fragment = teamFragment;
    }

    /**
     * Any exception is dropped. If cancelSync throws, the status-6 message is never shown.
     */
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        TeamFragment teamFragment = this.fragment;
        try {
            ParseSyncManager.getInstance(teamFragment.getContext()).cancelSync(teamFragment.getString(2131888591));
            teamFragment.updateStatus(6, teamFragment.getString(2131888534));
        } catch (Exception e) {
        }
    }
}
