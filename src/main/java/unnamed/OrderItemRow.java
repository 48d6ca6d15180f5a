package unnamed;

/**
 * One retail order line joined with its order's number, time, payment and status.
 */
public final class OrderItemRow {
    public String orderNo;
    public String createdAt;
    public String paymentMethod;
    public String status;
    public String statusReason;
    public String note;
    public String barcode;
    public String productName;
    public String specification;
    public int quantity;
    public double unitPrice;
    public double lineAmount;
}
