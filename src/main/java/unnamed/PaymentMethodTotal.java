package unnamed;

/**
 * Orders and amount paid with one payment method over normal retail orders in a period.
 */
public final class PaymentMethodTotal {
    public String paymentMethod;
    public int orderCount;
    public double totalAmount;
}
