package unnamed;

import java.util.List;

/**
 * Retail totals and order lines that the order export server serves.
 */
public final class SummaryStats {
    public int orderCount;
    public double totalSales;
    public double cashAmount;
    public double nonCashAmount;
    public int voidedCount;
    public int reversedCount;
    public List paymentTotals;
    public List productSales;
    public List itemRows;
}
