package unnamed;

/**
 * Sales of one product (barcode, name, specification) over normal retail orders in a period.
 */
public final class ProductSalesRow {
    public String barcode;
    public String productName;
    public String specification;
    public long totalQuantity;
    public double avgUnitPrice;
    public double totalAmount;
}
