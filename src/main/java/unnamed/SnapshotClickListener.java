/*
 * Serves taps for two screens through one listener, with the branch chosen by kind. Each
 * constructor fills only the fields its own branch reads and leaves the rest null or zero. Kind 1
 * looks up the tapped row's map and starts the round-diff screen with team and snapshot extras.
 * Any other kind stores the snapshot on the watch activity and reloads its records.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import java.util.List;
import java.util.Map;

import cn.ixmetec.hxhapp.CloudProductBatchRoundDiffActivity;
import cn.ixmetec.hxhapp.settings.TeamLegacyWatchActivity;

/**
 * A snapshot button of the legacy watch screen: kind 0 shows that snapshot's records from the
 * first page. Kind 1 is a row of the team screen's snapshot list: it opens that snapshot's
 * differences.
 */
public final class SnapshotClickListener implements View.OnClickListener {
    public final TeamLegacyWatchActivity activity;
    public final String snapshotId;
    public final TeamFragment fragment;
    public final List<Map> snapshots;
    public final int index;
    public final byte kind;

    public SnapshotClickListener(TeamLegacyWatchActivity activity, String snapshotId, byte kind) {
        this.activity = activity;
        this.snapshotId = snapshotId;
        this.fragment = null;
        this.snapshots = null;
        this.index = 0;
        this.kind = kind;
    }

    /**
     * The index is looked up only when the row is tapped, so the list must still hold that
     * position then.
     */
    public SnapshotClickListener(TeamFragment fragment, List<Map> snapshots, int index, byte kind) {
        this.activity = null;
        this.snapshotId = null;
        this.fragment = fragment;
        this.snapshots = snapshots;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            Map snapshot = snapshots.get(index);
            Intent intent = new Intent(fragment.requireContext(), CloudProductBatchRoundDiffActivity.class);
            intent.putExtra("team_id", fragment.teamId);
            // String.valueOf turns a missing key into the text "null" rather than a null extra,
            // and the label is handled the same way.
            intent.putExtra("snapshot_id", String.valueOf(snapshot.get("snapshotId")));
            intent.putExtra("snapshot_label", String.valueOf(snapshot.get("label")));
            fragment.startActivity(intent);
            return;
        }
        // The chosen id is stored on the activity before page 1 is requested.
        activity.snapshotId = snapshotId;
        activity.loadRecords(1, false);
    }
}
