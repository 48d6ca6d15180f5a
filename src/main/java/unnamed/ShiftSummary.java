package unnamed;

import java.util.List;

/**
 * The retail figures of a shift: the normal orders' total amount and count, the cash and non-cash
 * payments (saleAmount, saleCount), the voided and reversed order counts (paidAmount, paidCount),
 * the payments by method (saleList) and the sales by product (paymentList).
 */
public final class ShiftSummary {
    public double totalAmount;
    public int totalCount;
    public double saleAmount;
    public double saleCount;
    public int paidAmount;
    public int paidCount;
    public List saleList;
    public List paymentList;
}
