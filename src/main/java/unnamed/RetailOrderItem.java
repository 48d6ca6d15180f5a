package unnamed;

/**
 * One line of a retail order in the check database (a row of retail_order_items).
 */
public final class RetailOrderItem {
    public long id;
    public long orderId;
    public String orderNo;
    public String barcode;
    public String productName;
    public String specification;
    public int quantity;
    public double unitPrice;
    public double lineAmount;
    public String createdAt;
}
