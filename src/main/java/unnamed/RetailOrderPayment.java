package unnamed;

/**
 * One payment of a retail order in the check database (a row of retail_order_payments).
 */
public final class RetailOrderPayment {
    public long id;
    public long orderId;
    public String orderNo;
    public String paymentMethod;
    public double amount;
    public String createdAt;
}
