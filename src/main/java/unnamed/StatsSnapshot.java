package unnamed;

import java.util.List;

/**
 * The expense screen's statistics as read in one go: the recent orders and the receipt and category
 * totals and counts.
 */
public final class StatsSnapshot {
    public List items;
    public Object receiptTotals;
    public Object receiptCounts;
    public Object categoryTotals;
    public Object categoryCounts;
}
