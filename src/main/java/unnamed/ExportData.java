package unnamed;

import java.util.List;

/**
 * The retail figures of a date range, as the report workbook writes them: the normal orders' total
 * amount and count, the cash and non-cash payments (saleAmount, saleCount), the voided and
 * reversed order counts (paidAmount, paidCount), and the rows: payments by method, sales by product
 * and the order lines.
 */
public final class ExportData {
    public double totalAmount;
    public int totalCount;
    public double saleAmount;
    public double saleCount;
    public int paidAmount;
    public int paidCount;
    public List saleList;
    public List paymentList;
    public List expenseList;
}
