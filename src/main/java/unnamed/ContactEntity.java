package unnamed;

/**
 * One retail order of the check database (a row of retail_orders): its number, payment, note,
 * totals, time and status.
 */
public final class ContactEntity {
    public long id;
    public String orderNo;
    public String paymentMethod;
    public String note;
    public int itemCount;
    public int totalQuantity;
    public double totalAmount;
    public String createdAt;
    public String status;
    public String statusReason;
    public String statusUpdatedAt;
}
