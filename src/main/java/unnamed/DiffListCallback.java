/*
 * One class plays four roles picked by kind, and each constructor fixes a role and fills the
 * shared fields differently. Kind 0 takes paged diff results for a
 * CloudProductBatchRoundDiffActivity: it drops replies whose captured request number no longer
 * matches, turns items into DiffEntry rows, then either replaces or appends them in the screen
 * list and adapter and updates paging and stats. Kind 2 posts results and errors to a
 * TeamLegacyWatchActivity on its UI thread. Kind 3 is a growable object array: add and
 * ensureCapacity fill it, build wraps it, and flag marks that the array was shared so the next
 * write copies it first.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.ixmetec.hxhapp.CloudProductBatchRoundDiffActivity;
import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.settings.TeamLegacyWatchActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class DiffListCallback implements MapCallback, ErrorCallback2 {
    // Selects which role this instance plays: 0 diff page callback, 1 button holder, 2 legacy watch callback, 3 list builder
    public final byte kind;
    public boolean flag;
    public int number;
    public Object target;

    /**
     * Only stores the button; kind 1 has no branch of its own in onResult or onError.
     */
    public DiffListCallback(FloatingActionButton floatingActionButton) {
        this.kind = (byte) 1;
        this.number = 0;
        this.flag = false;
        this.target = floatingActionButton;
    }

    /**
     * i is the request number captured when the request was sent, and z chooses replacing (true)
     * or appending (false) the loaded rows.
     */
    public DiffListCallback(CloudProductBatchRoundDiffActivity cloudProductBatchRoundDiffActivity, int i, boolean z) {
        this.kind = (byte) 0;
        this.number = i;
        this.flag = z;
        this.target = cloudProductBatchRoundDiffActivity;
    }

    public DiffListCallback(TeamLegacyWatchActivity teamLegacyWatchActivity, boolean z, int i) {
        this.kind = (byte) 2;
        this.flag = z;
        this.number = i;
        this.target = teamLegacyWatchActivity;
    }

    /**
     * Starts with room for four elements and a count of zero; flag starts false, so the first
     * writes go straight into this array.
     */
    public DiffListCallback() {
        this.kind = (byte) 3;
        this.target = new Object[4];
        this.number = 0;
    }

    /**
     * Kind 0 takes a page of cloud differences; the legacy watch kind hands its snapshot page to
     * the screen.
     */
    @Override
    public void onResult(Map map) {
        if (this.kind == 0) {
            onItems(map);
            return;
        }
        ((TeamLegacyWatchActivity) this.target).runOnUiThread(new SnapshotListUpdater(this, this.flag, map, this.number));
    }

    public void add(Object obj) {
        // Throws NullPointerException for a null element, so the array never holds null entries.
        obj.getClass();
        int i = this.number + 1;
        // ensureCapacity may swap in a new array, so target is read only after this call.
        ensureCapacity(i);
        Object[] objArr = (Object[]) this.target;
        int index = this.number;
        this.number = index + 1;
        objArr[index] = obj;
    }

    public void onItems(Map map) {
        int i = this.number;
        CloudProductBatchRoundDiffActivity cloudProductBatchRoundDiffActivity = (CloudProductBatchRoundDiffActivity) this.target;
        ArrayList arrayList = cloudProductBatchRoundDiffActivity.changes;
        // Ignore responses that belong to an outdated request
        if (i != cloudProductBatchRoundDiffActivity.requestCounter) {
            return;
        }
        cloudProductBatchRoundDiffActivity.loading = false;
        // A missing or non-list "items" gives an empty page, and list elements that are not maps
        // are skipped.
        Object obj = map.get("items");
        ArrayList newEntries = new ArrayList();
        if (obj instanceof List) {
            for (Object item : (List) obj) {
                Map currentRecord = null;
                if (item instanceof Map) {
                    Map map2 = (Map) item;
                    DiffEntry diffEntry = new DiffEntry();
                    diffEntry.kind = CloudProductBatchRoundDiffActivity.asString(map2.get("diffType"));
                    diffEntry.oldRecord = map2.get("oldRecord") instanceof Map ? (Map) map2.get("oldRecord") : null;
                    if (map2.get("currentRecord") instanceof Map) {
                        currentRecord = (Map) map2.get("currentRecord");
                    }
                    diffEntry.currentRecord = currentRecord;
                    // A missing or non-list "changes" becomes an empty list, so rows never carry a
                    // null change list.
                    diffEntry.changes = map2.get("changes") instanceof List ? (List) map2.get("changes") : new ArrayList();
                    newEntries.add(diffEntry);
                }
            }
        }
        // Refresh: the screen list and adapter are replaced wholesale and fully redrawn.
        if (this.flag) {
            arrayList.clear();
            arrayList.addAll(newEntries);
            DiffProductAdapter diffAdapter = cloudProductBatchRoundDiffActivity.diffAdapter;
            ArrayList adapterItems = diffAdapter.items;
            adapterItems.clear();
            if (arrayList != null) {
                adapterItems.addAll(arrayList);
            }
            diffAdapter.notifyDataSetChanged();
        } else {
            arrayList.addAll(newEntries);
            DiffProductAdapter diffAdapter = cloudProductBatchRoundDiffActivity.diffAdapter;
            ArrayList adapterItems = diffAdapter.items;
            // Append: only the new range is announced, e.g. 20 rows shown plus 10 new gives
            // notifyItemRangeInserted(20, 10).
            if (!newEntries.isEmpty()) {
                int size = adapterItems.size();
                adapterItems.addAll(newEntries);
                int insertedCount = newEntries.size();
                diffAdapter.notifyItemRangeInserted(size, insertedCount);
            }
        }
        // Page is kept at least 1 even when "currentPage" is absent or zero.
        cloudProductBatchRoundDiffActivity.page = Math.max(1, CloudProductBatchRoundDiffActivity.toInt(map.get("currentPage")));
        cloudProductBatchRoundDiffActivity.offset = CloudProductBatchRoundDiffActivity.toInt(map.get("totalCount"));
        // More can be loaded while fewer rows are held than the total, e.g. 20 loaded of 45 gives
        // true.
        cloudProductBatchRoundDiffActivity.hasMore = arrayList.size() < cloudProductBatchRoundDiffActivity.offset;
        // 0 is View.VISIBLE and 8 is View.GONE, so this view shows only when no rows are loaded.
        cloudProductBatchRoundDiffActivity.countView.setVisibility(arrayList.isEmpty() ? 0 : 8);
        TextView textView = cloudProductBatchRoundDiffActivity.statsView;
        Object stats = map.get("stats");
        Integer zero = 0;
        String statsText;
        // Without a stats map all three counts are shown as zero.
        if (!(stats instanceof Map)) {
            statsText = cloudProductBatchRoundDiffActivity.getString(R.string.team_diff_stats_format, zero, zero, zero);
        } else {
            Object[] statsArgs = new Object[3];
            Map statsMap = (Map) stats;
            statsArgs[0] = Integer.valueOf(CloudProductBatchRoundDiffActivity.toInt(statsMap.get("newCount")));
            statsArgs[1] = Integer.valueOf(CloudProductBatchRoundDiffActivity.toInt(statsMap.get("missingCount")));
            statsArgs[2] = Integer.valueOf(CloudProductBatchRoundDiffActivity.toInt(statsMap.get("changedCount")));
            statsText = cloudProductBatchRoundDiffActivity.getString(R.string.team_diff_stats_format, statsArgs);
        }
        textView.setText(statsText);
        View view = cloudProductBatchRoundDiffActivity.emptyView;
        if (view != null) {
            view.setVisibility(0);
            // With rows still expected the waiting text is shown, otherwise the empty text.
            cloudProductBatchRoundDiffActivity.emptyView.setText(cloudProductBatchRoundDiffActivity.hasMore ? cloudProductBatchRoundDiffActivity.getString(R.string.team_diff_waiting_missing_rows) : cloudProductBatchRoundDiffActivity.getString(R.string.team_diff_empty));
        }
    }

    public void ensureCapacity(int minCapacity) {
        Object[] objArr = (Object[]) this.target;
        int length = objArr.length;
        if (length < minCapacity) {
            // Grows by half plus one, e.g. length 4 needing 5 becomes 7.
            int newLength = length + (length >> 1) + 1;
            if (newLength < minCapacity) {
                // When that is not enough the next power of two is used, e.g. length 4 needing 20
                // gives highestOneBit(19) = 16, doubled to 32.
                int highestOneBit = Integer.highestOneBit(minCapacity - 1);
                newLength = highestOneBit + highestOneBit;
            }
            // Overflowed sizes are clamped to the largest possible length
            this.target = Arrays.copyOf(objArr, newLength < 0 ? Integer.MAX_VALUE : newLength);
            // A fresh copy is no longer shared with any built list, so later writes may go
            // straight into it.
            this.flag = false;
        } else if (this.flag) {
            // The array was handed out by build(), so copy before writing
            this.target = (Object[]) objArr.clone();
            this.flag = false;
        }
    }

    public ImmutableObjectList build() {
        // Marks the array as shared so the next add copies it before writing.
        this.flag = true;
        Object[] objArr = (Object[]) this.target;
        int i = this.number;
        ReadOnlyListIterator emptyIterator = ProtoUtil.EMPTY_ITERATOR;
        // An empty builder returns the shared EMPTY list instead of wrapping the array.
        return i == 0 ? ImmutableObjectList.EMPTY : new ImmutableObjectList(objArr, i);
    }

    @Override
    public void onError(String str) {
        switch (this.kind) {
            case (byte) 0:
                int i = this.number;
                CloudProductBatchRoundDiffActivity cloudProductBatchRoundDiffActivity = (CloudProductBatchRoundDiffActivity) this.target;
                // Errors from outdated requests are ignored, just as in onItems.
                if (i == cloudProductBatchRoundDiffActivity.requestCounter) {
                    cloudProductBatchRoundDiffActivity.loading = false;
                    View view = cloudProductBatchRoundDiffActivity.emptyView;
                    if (view != null) {
                        view.setVisibility(8);
                    }
                    ToastUtil.show(cloudProductBatchRoundDiffActivity, str);
                    break;
                }
                return;
            default:
                ((TeamLegacyWatchActivity) this.target).runOnUiThread(new TaskRunnable6(this, str, (byte) 5));
                break;
        }
    }
}
