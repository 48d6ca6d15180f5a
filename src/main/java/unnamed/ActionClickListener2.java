/*
 * Each click reads or changes the legacy watch activity's shared state, then asks the activity to
 * reload, repaint or submit. That state is its two key sets, its two item lists, the currentMode
 * flag and the search keyword. The mode flag picks which set and list kind 2 toggles, and it picks
 * what redraw repaints.
 */
package unnamed;

import android.view.View;

import cn.ixmetec.hxhapp.settings.TeamLegacyWatchActivity;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * The buttons of the legacy watch screen: 0 loads everything again, 1 clears the selection, 2
 * selects or unselects every listed item, 3 searches the snapshot records, 4 loads their next page,
 * 5 submits the selected items.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final TeamLegacyWatchActivity activity;
    public final byte kind;

    public ActionClickListener2(TeamLegacyWatchActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        TeamLegacyWatchActivity activity = this.activity;
        switch (kind) {
            // Reloads the summary, restarts the records at 1 with the flag false as a search does,
            // and reloads the legacy list through LegacyLoadCallback kind 21.
            case 0:
                activity.loadSummary();
                activity.loadRecords(1, false);
                LegacyWatchLoader.load(activity, activity.currentTeamId, activity.deviceId, new LegacyLoadCallback(activity, (byte) 21));
                return;
            // Both sets are cleared whatever the mode, so switching modes afterwards also shows
            // nothing selected.
            case 1:
                activity.selectedKeys.clear();
                activity.currentSelectedKeys.clear();
                redraw();
                return;
            // Toggles all at once. For example, three records with one duplicate and both others
            // selected: both keys are removed. If one of them was missing, both are added. An
            // empty list makes containsAll true, so nothing changes.
            case 2: {
                Set keys = activity.currentMode ? activity.currentSelectedKeys : activity.selectedKeys;
                ArrayList items = activity.currentMode ? activity.recordsAll : activity.legacyItems;
                ArrayList<String> selectable = new ArrayList<>();
                for (Object item : items) {
                    if (!activity.currentMode || !activity.isDuplicate((Map) item)) {
                        selectable.add(TeamLegacyWatchActivity.buildItemKey((Map) item));
                    }
                }
                if (keys.containsAll(selectable)) {
                    keys.removeAll(selectable);
                } else {
                    keys.addAll(selectable);
                }
                redraw();
                return;
            }
            case 3:
                activity.keyword = activity.searchInput.getText().toString().trim();
                activity.loadRecords(1, false);
                return;
            case 4:
                activity.loadRecords(activity.pageSize + 1, true);
                return;
            default:
                activity.submitSelected();
        }
    }

    /**
     * In current mode with a result, the result is repainted; otherwise the legacy list is. The
     * submit button is updated either way to match the new selection.
     */
    public final void redraw() {
        if (activity.currentMode && activity.currentResult != null) {
            activity.renderResult(activity.currentResult);
        } else {
            activity.refreshLegacyList();
        }
        activity.updateSubmitButton();
    }
}
