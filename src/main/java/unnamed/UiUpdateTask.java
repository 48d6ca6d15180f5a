/*
 * Copies precomputed statistics into the fragment's views: the count texts, per-area summary
 * cards, a per-person list, a status line, the refresh time and the trend chart. It then stops the
 * pull-to-refresh spinner.
 */
package unnamed;

import android.view.View;

import cn.ixmetec.hxhapp.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Shows the statistics that TaskRunnable kind 0 built on the expense statistics screen: the
 * counts, one card per area, the per-person counts and the expiry trend. Runs on the UI thread.
 */
public final class UiUpdateTask implements Runnable {
    public final ExpenseStatsFragment fragment;
    public final List<InventoryItem> allItems;
    public final List<InventoryItem> expiringItems;
    public final List<InventoryItem> expiredItems;
    public final int selectedCount;
    public final List allBatches;
    public final int totalQuantity;
    public final int returnableCount;
    public final int nonReturnableCount;
    public final Map<String, Integer> areaStats;
    public final Map<String, Integer> contributorStats;

    public UiUpdateTask(ExpenseStatsFragment fragment, List<InventoryItem> allItems, List<InventoryItem> expiringItems,
            List<InventoryItem> expiredItems, int selectedCount, List allBatches, int totalQuantity, int returnableCount,
            int nonReturnableCount, Map<String, Integer> areaStats, Map<String, Integer> contributorStats) {
        this.fragment = fragment;
        this.allItems = allItems;
        this.expiringItems = expiringItems;
        this.expiredItems = expiredItems;
        this.selectedCount = selectedCount;
        this.allBatches = allBatches;
        this.totalQuantity = totalQuantity;
        this.returnableCount = returnableCount;
        this.nonReturnableCount = nonReturnableCount;
        this.areaStats = areaStats;
        this.contributorStats = contributorStats;
    }

    @Override
    public void run() {
        ExpenseStatsFragment f = fragment;
        // A detached fragment or unbound views end the task early, and the spinner is left as it
        // is.
        if (!f.isAdded() || f.totalCountText == null) {
            return;
        }
        // Null expired or expiring lists count as 0, but allItems, areaStats and contributorStats
        // must be non-null.
        int expired = expiredItems == null ? 0 : expiredItems.size();
        int expiring = expiringItems == null ? 0 : expiringItems.size();
        f.totalCountText.setText(String.valueOf(totalQuantity));
        f.expiredCountText.setText(String.valueOf(expired));
        f.expiringCountText.setText(String.valueOf(expiring));
        // Normal is what remains: 10 items with 2 expired and 3 expiring show 5.
        f.normalCountText.setText(String.valueOf(allItems.size() - expired - expiring));
        f.emptyText.setVisibility(allItems.isEmpty() ? View.VISIBLE : View.GONE);
        if (f.cardGrid != null) {
            // Old cards are removed first so a repeated refresh does not stack them; new cards
            // follow the map's iteration order.
            f.cardGrid.removeAllViews();
            for (Map.Entry<String, Integer> area : areaStats.entrySet()) {
                f.addSummaryCard(area.getValue(), R.color.secondary, area.getKey());
            }
        }
        StringBuilder people = new StringBuilder();
        for (Map.Entry<String, Integer> person : contributorStats.entrySet()) {
            // A newline goes before every entry except the first, so entries A with 2 and B with 1
            // read as "A: 2" and "B: 1" on two lines with no trailing break.
            if (people.length() > 0) {
                people.append('\n');
            }
            people.append(person.getKey()).append(": ").append(person.getValue());
        }
        f.detailText.setText(people.toString());
        // Shows the selected count over all items, two spaces, then returnable over
        // non-returnable, for example "3 / 10  4 / 6".
        f.statusText.setText(selectedCount + " / " + allItems.size() + "  " + returnableCount + " / " + nonReturnableCount);
        // Formats the fragment's lastRefreshTime, not the time this task runs, as year-month-day
        // hour:minute in the default locale.
        f.updatedText.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(f.lastRefreshTime)));
        f.updateTrendChart(allItems);
        if (f.refreshLayout != null) {
            f.refreshLayout.setRefreshing(false);
        }
    }
}
