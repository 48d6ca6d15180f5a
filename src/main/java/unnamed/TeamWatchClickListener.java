/*
 * Dialog button handler for TeamLegacyWatchActivity whose mode picks the action. Mode 0 rebuilds
 * the selection from scratch and submits it. Any other mode sets the initialized flag. It then
 * reloads the legacy watch data for the current team and device, with a LegacyLoadCallback of mode
 * 21.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ixmetec.hxhapp.settings.TeamLegacyWatchActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

public final class TeamWatchClickListener implements DialogInterface.OnClickListener {

    public final byte mode;
    public final TeamLegacyWatchActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        switch (this.mode)
        {
            case 0:
                int DEFAULT_FLAG = TeamLegacyWatchActivity.DEFAULT_FLAG;
                TeamLegacyWatchActivity activity = this.activity;
                HashSet selectedKeys = activity.currentSelectedKeys;
                // Clearing first discards any earlier choices, so the submitted set depends only
                // on recordsAll and isDuplicate.
                selectedKeys.clear();
                // Select every record that is not a duplicate
                for (Map record : (ArrayList<Map>) activity.recordsAll) {
                    if (!activity.isDuplicate(record)) {
                        // The set is keyed by buildItemKey, so records that share a key collapse
                        // into one entry.
                        selectedKeys.add(TeamLegacyWatchActivity.buildItemKey(record));
                    }
                }
                activity.submitSelected();
                break;

            default:

                int DEFAULT_FLAG3 = TeamLegacyWatchActivity.DEFAULT_FLAG;
                TeamLegacyWatchActivity activity3 = this.activity;
                // The status flag is set before the load starts; LegacyLoadCallback mode 21
                // clears it with the result.
                activity3.initialized = true;
                // The load is keyed by the activity's current team id and device id as they stand
                // when the button is pressed.
                LegacyWatchLoader.load(activity3, activity3.currentTeamId, activity3.deviceId,
                        new LegacyLoadCallback(activity3, (byte) 21));
                break;
        }
    }

    public TeamWatchClickListener(TeamLegacyWatchActivity activity,  byte mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }
}
