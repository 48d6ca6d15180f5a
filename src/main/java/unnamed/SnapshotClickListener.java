package unnamed;

import android.view.View;

import cn.ixmetec.hxhapp.settings.TeamLegacyWatchActivity;

/**
 * A snapshot button of the legacy watch screen: kind 0 shows that snapshot's records from the
 * first page.
 */
public final class SnapshotClickListener implements View.OnClickListener {
    public final TeamLegacyWatchActivity activity;
    public final String snapshotId;
    public final byte kind;

    public SnapshotClickListener(TeamLegacyWatchActivity activity, String snapshotId, byte kind) {
        this.activity = activity;
        this.snapshotId = snapshotId;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.snapshotId = snapshotId;
        activity.loadRecords(1, false);
    }
}
