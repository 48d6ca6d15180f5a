/*
 * Runs one of two jobs chosen by the kind byte. Kind 0 passes text, a boolean and an int straight
 * to ToastUtil.show. Kind 1 applies a loaded page map to the TeamLegacyWatchActivity held in
 * DiffListCallback.target. It clears the in-flight flag, replaces or extends the records, updates
 * the paging fields, rebuilds the snapshot selector buttons and refreshes the list. Both jobs
 * touch UI, so run must be called on the main thread.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import cn.ixmetec.hxhapp.settings.TeamLegacyWatchActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SnapshotListUpdater implements Runnable {
   public final byte kind;
   public final Object context;
   public final Object payload;
   public final boolean append;
   public final int page;

    /**
     * For kind 0 the append and page fields are only forwarded to ToastUtil.show.
     */
    public SnapshotListUpdater(Context outerContext, String text, boolean append, int page) {
        kind = 0;
        this.context = outerContext;
        this.payload = text;
        this.append = append;
        this.page = page;
    }

    public SnapshotListUpdater(DiffListCallback diffListCallback, boolean append, Map list, int page) {
        kind = 1;
        this.context = diffListCallback;
        this.append = append;
        this.payload = list;
        this.page = page;
    }


    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ToastUtil.show((Context) context, (String) payload, append, page);
                return;
            default:
                DiffListCallback diffListCallback = (DiffListCallback) context;
                Map map = (Map) payload;
                TeamLegacyWatchActivity teamLegacyWatchActivity = (TeamLegacyWatchActivity) diffListCallback.target;
                // The in-flight flag is cleared and loading hidden before parsing. When append is
                // false, old records are dropped so this page replaces the list.
                teamLegacyWatchActivity.requestInFlight = false;
                ArrayList snapshots = teamLegacyWatchActivity.pendingList;
                ArrayList records = teamLegacyWatchActivity.legacyItems;             teamLegacyWatchActivity.setLoadingVisible(false);                 if (!append) {
                    records.clear();
                }
                // Only Map entries of a "records" list are kept; a null map or a non-list value
                // adds nothing.
                Object rawRecords = map == null ? null : map.get("records");
                if (rawRecords instanceof List) {
                    for (Object item : (List) rawRecords) {
                        if (item instanceof Map) {
                            records.add((Map) item);
                        }
                    }
                }
                // totalCount uses "total" when it is a Number, otherwise records.size(); a page
                // without "total" holding 20 records gives 20. hasMore is true only for an exact
                // Boolean TRUE.
                teamLegacyWatchActivity.pageSize = page;
                teamLegacyWatchActivity.totalCount = (map == null || !(map.get("total") instanceof Number)) ? records.size() : ((Number) map.get("total")).intValue();
                teamLegacyWatchActivity.hasMore = map != null && Boolean.TRUE.equals(map.get("hasMore"));
                // snapshotLabel changes only when "snapshot" is a Map; otherwise it keeps its
                // earlier value.
                Object snapshot = map == null ? null : map.get("snapshot");
                if (snapshot instanceof Map) {
                    teamLegacyWatchActivity.snapshotLabel = teamLegacyWatchActivity.nullToEmpty(((Map) snapshot).get("label"));
                }
                Object rawSnapshots = map == null ? null : map.get("snapshots");
                // The snapshot list is rebuilt from "snapshots" and the container emptied, and
                // buttons appear only with more than one snapshot. Each button shows its label, or
                // a fallback string when empty, and is disabled for the current snapshotId. When
                // snapshotId is empty, the first button is disabled instead, so three snapshots
                // and "" leave the first one off. Buttons sit in a horizontal row with an 8 dp
                // right margin before refreshLegacyList runs.
                snapshots.clear();         if (rawSnapshots instanceof List) {             for (Object entry : (List) rawSnapshots) {                 if (entry instanceof Map) {                     snapshots.add((Map) entry);                 }             }         }         teamLegacyWatchActivity.matchListContainer.removeAllViews();         if (snapshots.size() > 1) {             HorizontalScrollView horizontalScrollView = new HorizontalScrollView(teamLegacyWatchActivity);             horizontalScrollView.setHorizontalScrollBarEnabled(false);             LinearLayout linearLayout = new LinearLayout(teamLegacyWatchActivity);             linearLayout.setOrientation(0);             horizontalScrollView.addView(linearLayout);             for (Map snapshotMap : (ArrayList<Map>) snapshots) {                 final String id = teamLegacyWatchActivity.nullToEmpty(snapshotMap.get("snapshotId"));                 Button button = new Button(teamLegacyWatchActivity);                 button.setText(teamLegacyWatchActivity.nullToEmpty(snapshotMap.get("label")).isEmpty() ? teamLegacyWatchActivity.getString(2131888858) : teamLegacyWatchActivity.nullToEmpty(snapshotMap.get("label")));                 button.setTextSize(12.0f);                 button.setEnabled(!(id.equals(teamLegacyWatchActivity.snapshotId) || (teamLegacyWatchActivity.snapshotId.isEmpty() && snapshots.indexOf(snapshotMap) == 0)));                 button.setOnClickListener(new SnapshotClickListener(teamLegacyWatchActivity, id, (byte) 0));                 LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);                 layoutParams.rightMargin = teamLegacyWatchActivity.dpToPx(8.0f);                 linearLayout.addView(button, layoutParams);             }             teamLegacyWatchActivity.matchListContainer.addView(horizontalScrollView, new LinearLayout.LayoutParams(-1, -2));         }         teamLegacyWatchActivity.refreshLegacyList();
                return;
        }
    }
}
