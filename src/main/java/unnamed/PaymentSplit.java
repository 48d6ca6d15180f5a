package unnamed;

/** One part of a retail payment: the method and the amount paid with it. */
public final class PaymentSplit {
    public final String method;
    public final double amount;

    public PaymentSplit(String method, double amount) {
        this.method = method;
        this.amount = amount;
    }
}
