package unnamed;

import java.util.List;

/** The retail figures of a date range, as the report workbook writes them: totals and the rows. */
public final class ExportData {
    public double totalAmount;
    public int totalCount;
    public double saleAmount;
    public int saleCount;
    public double paidAmount;
    public int paidCount;
    public List saleList;
    public List paymentList;
    public List expenseList;
}
