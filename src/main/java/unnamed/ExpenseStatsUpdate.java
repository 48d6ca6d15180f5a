/*
 * Holds the item lists and marked count a caller has already worked out. When run, it writes them
 * into an ExpenseStatsFragment's views, shows or hides the empty message and redraws the trend
 * chart from the items. It then stops the pull-to-refresh spinner.
 */
package unnamed;

import android.view.View;

import java.util.List;

/**
 * Shows the expense statistics of one category: its total quantity, expired, expiring and normal
 * counts and how many are marked, with the expiry trend of those items. Runs on the UI thread.
 */
public final class ExpenseStatsUpdate implements Runnable {
    public final ExpenseStatsFragment fragment;
    public final List<InventoryItem> items;
    public final List<InventoryItem> expiringItems;
    public final List<InventoryItem> expiredItems;
    public final int markedCount;
    public final List batches;
    public final List<InventoryItem> normalItems;

    public ExpenseStatsUpdate(ExpenseStatsFragment fragment, List<InventoryItem> items, List<InventoryItem> expiringItems,
            List<InventoryItem> expiredItems, int markedCount, List batches, List<InventoryItem> normalItems) {
        this.fragment = fragment;
        this.items = items;
        this.expiringItems = expiringItems;
        this.expiredItems = expiredItems;
        this.markedCount = markedCount;
        this.batches = batches;
        this.normalItems = normalItems;
    }

    @Override
    public void run() {
        ExpenseStatsFragment f = fragment;
        // The fragment may be detached, or its views not yet bound, by the time this runs, so it
        // returns without touching any view. Only totalCountText is checked; the other view fields
        // are read without their own null check.
        if (!f.isAdded() || f.totalCountText == null) {
            return;
        }
        // The total adds up quantities, not items: items with quantities 3 and 4 show 7. The three
        // status counts below are list sizes.
        int totalQuantity = 0;
        for (InventoryItem item : items) {
            totalQuantity += item.getQuantity();
        }
        f.totalCountText.setText(String.valueOf(totalQuantity));
        f.expiredCountText.setText(String.valueOf(expiredItems.size()));
        f.expiringCountText.setText(String.valueOf(expiringItems.size()));
        f.normalCountText.setText(String.valueOf(normalItems.size()));
        f.emptyText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        // Marked items out of all items; 2 marked of 5 shows "2 / 5".
        f.statusText.setText(markedCount + " / " + items.size());
        f.updateTrendChart(items);
        // There may be no refresh layout, so the spinner is stopped only when there is one.
        if (f.refreshLayout != null) {
            f.refreshLayout.setRefreshing(false);
        }
    }
}
