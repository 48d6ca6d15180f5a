/*
 * Answers numbered runtime requests and registers one shared default instance when the class
 * loads.
 */
package unnamed;

/** The lite message of a payment item held by ReceiptMessage. */
public final class PaymentItemMessage extends ProtoMessageBase {
    private static final PaymentItemMessage DEFAULT_INSTANCE = new PaymentItemMessage();

    static {
        registerDefaultInstance(PaymentItemMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        // 1 yields byte 1, 4 a new empty message, 5 a builder over the default, 6 the default
        // itself; any other number gives null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new PaymentItemMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
